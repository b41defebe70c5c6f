/*
 * Picks an encoder for the requested barcode format and passes the whole encode call to it, with
 * the format and hints unchanged. A new encoder is made on each call, so calls share no encoder
 * state. A format without a case raises IllegalArgumentException before any encoding starts.
 */
package barcode.encode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import matrixcode.MatrixEncoder;
import linear.CodabarEncoder;
import linear.Code128Encoder;
import linear.Code39Encoder;
import linear.Code93Encoder;
import linear.Ean13Encoder;
import linear.Ean8Encoder;
import linear.ItfEncoder;
import linear.UpcAEncoder;
import linear.UpcEEncoder;
import pdf417.Pdf417Encoder;
import qrcode.QrCodeEncoder;

public final class MultiFormatEncoder implements Encoder {

  @Override
  public final BitMatrix encode(String str, BarcodeFormat format, Map hints)
      throws WriterException {
    Encoder encoder;
    // Switching on a null format throws NullPointerException before any case is tried.
    switch (format) {
      case EAN_8:
        encoder = new Ean8Encoder();
        break;
      case UPC_E:
        encoder = new UpcEEncoder();
        break;
      case EAN_13:
        encoder = new Ean13Encoder();
        break;
      case UPC_A:
        encoder = new UpcAEncoder();
        break;
      case QR_CODE:
        encoder = new QrCodeEncoder();
        break;
      case CODE_39:
        encoder = new Code39Encoder();
        break;
      case CODE_93:
        encoder = new Code93Encoder();
        break;
      case CODE_128:
        encoder = new Code128Encoder();
        break;
      case ITF:
        encoder = new ItfEncoder();
        break;
      case PDF_417:
        encoder = new Pdf417Encoder();
        break;
      case CODABAR:
        encoder = new CodabarEncoder();
        break;
      // DATA_MATRIX and AZTEC share MatrixEncoder and differ only in the number passed to its
      // constructor.
      case DATA_MATRIX: // 11
        encoder = new MatrixEncoder(11);
        break;
      case AZTEC: // 10
        encoder = new MatrixEncoder(10);
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // Exceptions from the chosen encoder, including WriterException, reach the caller unchanged.
    return encoder.encode(str, format, hints);
  }

}
