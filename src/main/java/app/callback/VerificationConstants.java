package app.callback;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import app.libversion.f_2;

import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.verification.views.CodeActivity;

import db.a0_2;
import db.q;

import dc.k_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import k6.e;
import k6.h_2;

import mc.v_2;

import p8.g;

import transport.store.r_2;

/**
 * One class serving many callback interfaces; only a and apply vary by kind, and the other methods
 * behave the same for every instance.
 */
public final class VerificationConstants implements h_2, f_2.a_2, eb.a_2.a_3, e, kb.c_2.a_2.a_3, k_2, p8.h_2, g, uk.c_2 {
  public static final VerificationConstants KIND_1 = new VerificationConstants(1);
  public static final VerificationConstants KIND_2 = new VerificationConstants(2);
  public static final VerificationConstants KIND_3 = new VerificationConstants(3);
  public static final VerificationConstants KIND_4 = new VerificationConstants(4);
  public static final VerificationConstants KIND_5 = new VerificationConstants(5);
  public static final VerificationConstants KIND_6 = new VerificationConstants(6);
  public static final VerificationConstants KIND_7 = new VerificationConstants(7);
  public static final VerificationConstants KIND_8 = new VerificationConstants(8);
  public static final VerificationConstants KIND_9 = new VerificationConstants(9);
  public static final VerificationConstants KIND_10 = new VerificationConstants(10);
  public static final VerificationConstants KIND_11 = new VerificationConstants(11);
  // Selects which behaviour the methods that switch on it perform
  public final int kind;

  @Override
  public final void a(Exception exception) {
    switch (this.kind) {
      default: {
        int requestCode = CodeActivity.REQUEST_CODE;
        break;
      }
      case 9: {
        int requestCode = GuestActivity.REQUEST_CODE;
      }
    }

    String message = exception.getMessage();
  }

  @Override
  public final void b(Object object) {
    String value = (String)object;
  }

  @Override
  public final String d(Object object) {
    Context context = (Context)object;
    int sdkInt = Build.VERSION.SDK_INT;
    // Checks run in order and the first match wins, so a device reporting both television and
    // watch features yields "tv". Automotive is checked only from API 23 and embedded only from
    // 26; anything else yields an empty string.
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    } else {
      return sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }
  }

  @Override
  public final void e(Exception e) {
  }

  @Override
  public final void onSuccess(Object object) {
    Void result = (Void)object;
    int requestCode = AuthActivity.REQUEST_CODE;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.kind) {
        case 7: {
            final nc.b_2 event = (nc.b_2) object;
            Objects.requireNonNull(event);
            final sb.g encoder = v_2.a;
            Objects.requireNonNull(encoder);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                encoder.a(event, byteArrayOutputStream);
            }
            catch (IOException ex) {}
            return byteArrayOutputStream.toByteArray();
        }
        default: {
            // Any kind other than 4 and 7 expects an Integer; another type throws
            // ClassCastException and null throws NullPointerException.
            return ((Integer)object).toString();
        }
        case 4: {
            final a0_2 report = (a0_2) object;
            return hb.a_2.b.h(report).getBytes(Charset.forName("UTF-8"));
        }
    }
  }

  @Override
  public final Object c(JsonReader jsonReader) throws IOException {
    final rb.d_2 encoder = eb.a_2.a;
    final q.b_2 builder = new q.b_2();
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      final String nextName = jsonReader.nextName();
      Objects.requireNonNull(nextName);
      final String name = nextName;
      switch (name) {
          default: {
              jsonReader.skipValue();
              continue;
          }
          case "name": {
              final String nextString = jsonReader.nextString();
              Objects.requireNonNull(nextString, "Null name");
              builder.a = nextString;
              continue;
          }
          case "importance": {
              builder.b = jsonReader.nextInt();
              continue;
          }
          case "frames": {
              builder.c = eb.a_2.c(jsonReader, r_2.v);
              continue;
          }
      }
    }
    jsonReader.endObject();
    // The object is built only after endObject has consumed the closing brace.
    return builder.a();
  }

  public VerificationConstants(int kind) {
    this.kind = kind;
  }
}
