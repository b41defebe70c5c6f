package menulisteners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import backend.BackendServer;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An item image from the backend reaches its view through the app's Glide module and listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewListenerTest {

    /**
     * Polls for at most about 200 rounds of 25 ms (some 5 seconds), idling the main looper each
     * round so queued callbacks run; on timeout it returns quietly, leaving the following
     * assertEquals to fail the test.
     */
    private static void waitFor(ImageView view, int visibility) throws InterruptedException {
        for (int i = 0; i < 200 && view.getVisibility() != visibility; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void showsTheViewWhenTheImageLoadsAndHidesItWhenItFails() throws Exception {
        BackendServer backend = new BackendServer();
        String api = backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String root = api.substring(0, api.length() - "api/".length());
            ImageView image = new ImageView(app);
            // An ImageView starts VISIBLE, so without this the wait would end at once and prove
            // nothing about the listener.
            image.setVisibility(View.INVISIBLE);
            // Glide waits for a size before it loads; a row's view has one once it's laid out.
            image.layout(0, 0, 48, 48);
            Glide.with(app).load(root + "images/category-drinks.png")
                    .listener(new ImageViewListener(image)).into(image);
            waitFor(image, View.VISIBLE);
            assertEquals(View.VISIBLE, image.getVisibility());

            // This view keeps the default VISIBLE, so only the failure path can make it GONE.
            ImageView missing = new ImageView(app);
            missing.layout(0, 0, 48, 48);
            Glide.with(app).load(root + "images/no-such-image.png")
                    .listener(new ImageViewListener(missing)).into(missing);
            waitFor(missing, View.GONE);
            assertEquals(View.GONE, missing.getVisibility());
        } finally {
            backend.stop();
        }
    }
}
