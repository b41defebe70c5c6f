/*
 * Decides whether a string is flagged by passing it to d_2.f, together with a row of thirty zero
 * features, and returns true unless the first prediction is "none". A true result from a_2.b(this)
 * returns false, and so does a throw in most steps.
 */
package app.integrity;

import n5.d_2;

import org.jetbrains.annotations.NotNull;

import x5.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class IntegrityCheck {
  public static boolean enabled;
  public static boolean detectionEnabled;
  @NotNull public static final IntegrityCheck INSTANCE;
  static {
    IntegrityCheck instance = new IntegrityCheck();
    INSTANCE = instance;
  }

  public final boolean checkIntegrity(String string) {
    boolean result;
    // A true result returns false without running any prediction.
    if (a_2.b(this)) {
      result = false;
    } else {
      boolean crashing;
      try {
        // If this call throws, the error goes to a_2.a and the method returns false.
        crashing = a_2.b(this);
      } catch (Throwable error) {
        a_2.a(error, this);
        return false;
      }

      // Stays null when the prediction is skipped or fails, which is then reported as detected
      String integrityType = null;

      if (!crashing) {
        try {
          float[] features = new float[30];

          for (int i = 0; i < 30; ++i) {
            features[i] = 0.0F;
          }

          String[] predictions = d_2.f(d_2.a_2.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{string});
          String prediction;
          // A null array or a null first entry becomes "none", which gives false; an empty array
          // throws at index 0 and is caught below.
          if (predictions != null) {
            prediction = predictions[0];
          } else {
            prediction = null;
          }

          if (prediction != null) {
            integrityType = prediction;
          } else {
            integrityType = "none";
          }
        } catch (Throwable error) {
          // After a prediction error, integrityType stays null and the method goes on to return
          // true, unless a_2.a itself throws, which returns false.
          try {
            a_2.a(error, this);
          } catch (Throwable handlerError) {
            a_2.a(handlerError, this);
            return false;
          }
        }
      }

      try {
        // XOR with true negates the equality, so "none" gives false and any other label gives
        // true.
        result = Intrinsics.areEqual("none", integrityType) ^ true;
      } catch (Throwable error) {
        a_2.a(error, this);
        return false;
      }
    }

    return result;
  }
}
