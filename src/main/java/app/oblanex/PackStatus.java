/*
 * Pack event that adds a version number, size and checksum to the status and error code kept by
 * PackEvent. The error code is a String here.
 */
package app.oblanex;

public final class PackStatus extends PackEvent {
    public final int packVersion;
    public final long size;
    
    public final String checksum;

    public PackStatus(int status, String errorCode, int packVersion, long size, String checksum) {
        super(status, errorCode);
        this.packVersion = packVersion;
        this.size = size;
        this.checksum = checksum;
    }
}
