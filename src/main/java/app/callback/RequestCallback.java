package app.callback;

import bb.l0_2;

import app.cart.LanguageManager;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.peldalio.sdk.android.PaymentStatus;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerKt;
import com.ixravel.account.views.AccountDeleteSavedCardsAdapter;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Store;

import loyalty.LoyaltyHistoryPresenter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.callback.d_2;

import m6.h_2;
import m6.n_2;

import mc.k0_2;

import p8.f_2;
import p8.g;
import p8.k_2;
import p8.l_2;
import p8.m_2;
import p8.o_2;

/**
 * Each method casts target to the type it needs, so an instance only works for the method matching
 * the object it was built with.
 */
public final class RequestCallback implements w6.b_2.a_2, o0.d_2, p8.c_2, gc.a_2.a_3, f_2, g, k_2, androidx.activity.result.b_2, AccountDeleteSavedCardsAdapter.OnDeleteCardListener, SegmentedButtonGroup.b_2, uk.d_2, uk.b_2 {
   // Selects which behaviour the methods that switch on it perform
   public final int kind;
   public final Object target;

   public RequestCallback(Object object, int kind) {
      this.kind = kind;;
      this.target = object;
   }

   @Override
   public final void a(Exception exception) {
      RemoteConfigManager.b((RemoteConfigManager)this.target, exception);
   }

   @Override
   public final void accept(Object object) {
      ((LoyaltyHistoryPresenter)this.target).subscriptions.b((sk.b_2)object);
   }

   /**
    * Kind 9 goes to the camera screen, 10 to the image picker, and every other kind is handled as
    * a payment result.
    */
   @Override
   public final void b(Object object) {
      if (this.kind != 9) {
         if (this.kind != 10) {
            PaymentActivity payment = (PaymentActivity)this.target;
            PaymentStatus status = (PaymentStatus)object;
            int requestCode = PaymentActivity.REQUEST_CODE;
            Objects.requireNonNull(payment);
            // A null status is ignored; any status other than Success counts as a failure.
            if (status != null) {
               if (status instanceof PaymentStatus.Success) {
                  payment.presenter.onPaymentSuccess();
                  return;
               }

               payment.onPaymentFailure();
            }

            return;
         }
         ImagePickerKt.a((hm.l_2)this.target, (androidx.activity.result.a_2)object);
         return;
      }

      CameraActivity.U2((CameraActivity)this.target, (androidx.activity.result.a_2)object);
   }

   @Override
   public final void c(int position) {
      SignInFragment fragment = (SignInFragment)this.target;
      int requestCode = SignInFragment.REQUEST_CODE;
      y.c_2.i(fragment, "this$0");
      SignInFragment.Listener listener;
      String language;
      // Position 0 asks for "ar" and 1 for "en", each only when that language is not already
      // active, so tapping the current language sends nothing; other positions are ignored.
      if (position != 0) {
         if (position != 1 || LanguageManager.getInstance().isEnglish()) {
            return;
         }
         listener = fragment.listener;
         y.c_2.e(listener);
         language = "en";
      } else {
         if (!LanguageManager.getInstance().isEnglish()) {
            return;
         }
         listener = fragment.listener;
         y.c_2.e(listener);
         language = "ar";
      }
      listener.onLanguageSelected(language);
   }

   @Override
   public final void d(gc.b_2 dataStore) {
      vb.c_2 cart = (vb.c_2)this.target;
       synchronized (cart) {
                // cart.c is assigned before e is incremented and d notified, all under the cart
                // lock.
                cart.c = (va.a_2) dataStore.get();
           // Re-entering a monitor already held is allowed, so this nested block cannot deadlock.
           synchronized (cart) {
                ++cart.e;
               final dc.k_2<vb.d_2> d = cart.d;
               if (d != null) {
                   d.b(cart.U());
               }
           }
           cart.c.c();
       }
   }

   @Override
   public final boolean e(Object object) {
      // Compares the decimal text of the Integer, so 42 matches an id of "42" but not "042"; a
      // null object throws.
      return ((Integer)object).toString().equals(((Store)this.target).getId());
   }

   @Override
   public final Object execute() {
      return ((v6.c_2)this.target).z();
   }

   /**
    * Posts the gzip-compressed JSON body and maps the outcome to a status code, an optional
    * redirect URL and a wait value.
    */
   public final Object f(Object object) throws IOException {
      d_2 backend = (d_2)this.target;

      d_2.a_2 request = (d_2.a_2) object;
      Objects.requireNonNull(backend);
      s6.a_2.e("Making request to: %s", request.a);

      InputStream responseStream;
      HttpURLConnection response;
      response = (HttpURLConnection) request.a.openConnection();
      // 30 * 1000 = 30000 ms to connect; the read timeout comes from backend.g_3.
      response.setConnectTimeout(30 * 1000);
      response.setReadTimeout(backend.g_3);
      response.setDoOutput(true);
      // Redirects are not followed here; 301, 302 and 307 are returned with their Location so the
      // caller decides.
      response.setInstanceFollowRedirects(false);
      response.setRequestMethod("POST");
      response.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
      // Matches the GZIPOutputStream wrapped around the body below.
      response.setRequestProperty("Content-Encoding", "gzip");
      response.setRequestProperty("Content-Type", "application/json");
      response.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = request.c;
      if (apiKey != null) {
         response.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Closes zipped, then output, adding close failures as suppressed; closing zipped also
      // writes the gzip trailer.
      try {
         OutputStream output = response.getOutputStream();

         try {
            OutputStream zipped = new GZIPOutputStream(output);

            try {
               BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(zipped));
               backend.a.a(request.b, writer);
            } catch (Throwable writeError) {
               try {
                  zipped.close();
               } catch (Throwable closeError) {
                  writeError.addSuppressed(closeError);
               }
               throw writeError;
            }

            zipped.close();
         } catch (Throwable streamError) {
            if (output != null) {
               try {
                  output.close();
               } catch (Throwable closeError) {
                  streamError.addSuppressed(closeError);
               }
            }

            throw streamError;
         }

         if (output != null) {
            output.close();
         }
      } catch (UnknownHostException | ConnectException connectError) {
         s6.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
         return new d_2.b_2(500, null, 0L);
      } catch (pb.b_2 | IOException encodeError) {
         s6.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
         return new d_2.b_2(400, null, 0L);
      }

      // An IOException here is not caught and propagates to the caller.
      int responseCode = response.getResponseCode();
      s6.a_2.e("Status Code: %d", responseCode);
      s6.a_2.a("CctTransportBackend", "Content-Type: %s", response.getHeaderField("Content-Type"));
      s6.a_2.a("CctTransportBackend", "Content-Encoding: %s", response.getHeaderField("Content-Encoding"));
      // Other 3xx codes such as 308 take the non-200 path and return no URL.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new d_2.b_2(responseCode, null, 0L);
         }

         responseStream = response.getInputStream();

         try {
            InputStream inputStream = responseStream;
            // The body is decompressed only when the server labelled it gzip.
            if ("gzip".equals(response.getHeaderField("Content-Encoding"))) {
               inputStream = new GZIPInputStream(responseStream);
            }

            long waitMillis;
            try {
               waitMillis = ((h_2)n_2.a(new BufferedReader(new InputStreamReader(inputStream)))).a;
            } catch (Throwable parseError) {
               if (inputStream != null) {
                  try {
                     inputStream.close();
                  } catch (Throwable closeError) {
                     parseError.addSuppressed(closeError);
                  }
               }

               throw parseError;
            }

            if (inputStream != null) {
               inputStream.close();
            }

            return new d_2.b_2(responseCode, null, waitMillis);
         } catch (Throwable readError) {
            if (responseStream != null) {
               try {
                  responseStream.close();
               } catch (Throwable closeError) {
                  readError.addSuppressed(closeError);
               }
            }

            throw readError;
         }
      } else {
         String location = response.getHeaderField("Location");
         // A missing Location header makes the URL constructor throw.
         return new d_2.b_2(responseCode, new URL(location), 0L);
      }
   }

   @Override
   public final void onComplete(l_2 task) {
      mc.l0_2.a_2 callback = (mc.l0_2.a_2)this.target;
      int value = k0_2.b;
      callback.a();
   }

   @Override
   public final Object then(l_2 completedTask) {
      m_2 task = (m_2)this.target;
      ExecutorService executor = l0_2.a;
      if (completedTask.s()) {
         task.d(completedTask.o());
      } else {
         Exception e = completedTask.n();
         Objects.requireNonNull(e);
         task.c(e);
      }

      return null;
   }

   @Override
   public final l_2 then(Object object) {
      com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3)this.target;
      ed.d_2 tokenResult = (ed.d_2)object;
      int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
      return o_2.e(fetchResponse);
   }

}
