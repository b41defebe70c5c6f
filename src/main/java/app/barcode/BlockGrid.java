/*
 * Holds one row buffer per barcode row and expands them into a scaled byte matrix. Callers advance
 * currentIndex, which starts at -1, and write through getCurrentBlock; expandBlocks repeats each
 * byte scaleX times and each row scaleY times, placing block 0 at the bottom.
 */
package app.barcode;

import java.lang.reflect.Array;

import buffer.RowBuffer;

public final class BlockGrid {
    public final RowBuffer[] blocks;
    public final int width;
    public final int blockCount;
    public int currentIndex;

    public BlockGrid(int rows, int columns) {
        this.blocks = new RowBuffer[rows];
        int length = this.blocks.length;
        int i = 0;
        while (i < length) {
            // Buffer size is 17 per column plus four more columns and one extra; e.g. 3 columns
            // gives 17*7+1 = 120.
            this.blocks[i] = new RowBuffer(17 * (columns + 4) + 1, 2);
            ++i;
        }
        this.width = columns * 17;
        this.blockCount = rows;
        this.currentIndex = -1;
    }

    public final RowBuffer getCurrentBlock() {
        return this.blocks[this.currentIndex];
    }

    public final byte[][] expandBlocks(int scaleX, int scaleY) {
        RowBuffer block;
        byte[][] result = (byte[][])Array.newInstance(Byte.TYPE, scaleY * this.blockCount, this.width * scaleX);
        int rowCount = scaleY * this.blockCount;
        for (int i = 0; i < rowCount; ++i) {
            block = this.blocks[i / scaleY];
            int rowLength = scaleX * ((byte[])block.data).length;
            byte[] row = new byte[rowLength];
            for (int j = 0; j < rowLength; ++j) {
                row[j] = ((byte[])block.data)[j / scaleX];
            }
            // rows are stored from the bottom up
            result[rowCount - i - 1] = row;
        }
        return result;
    }
}
