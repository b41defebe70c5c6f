/*
 * Turns text into a barcode bit matrix in the given format, guided by a hints map.
 */
package barcode.encode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public interface Encoder {

  BitMatrix encode(String contents,
                 BarcodeFormat format,
                 Map hints) throws WriterException;
}
