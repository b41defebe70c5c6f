package barcode.encode;

import java.util.Map;

import matrix.EncodedMatrix;

/**
 * Turns text into a matrix for the given format; hints may carry format options.
 */
public interface Encoder {

  EncodedMatrix encode(String contents,
                 BarcodeFormat format,
                 Map hints) throws EncodeException;
}
