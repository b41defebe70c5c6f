/*
 * Ticks once a second until the promised time. It splits the milliseconds left into minutes and
 * seconds and writes them into the screen's countdown text through a translated template. The
 * template's (x) and (y) are replaced with localized digits.
 */
package orderdetails;

import android.os.CountDownTimer;

import com.ixravel.history.views.OrderActivity;

import app.cart.AppCache;
import app.cart.PriceFormatter2;

/**
 * Counts down to the promised time, showing the minutes and seconds left once a second.
 */
public final class PromisedTimeCountdown extends CountDownTimer {
    public final OrderActivity activity;

    public PromisedTimeCountdown(OrderActivity activity, long millisInFuture) {
        // One tick per second, matching the seconds shown.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example 125,400 ms left gives 125 s, shown as 2 m 5 s; the leftover milliseconds are
        // dropped.
        long seconds = millisUntilFinished / 1000;
        showLeft(seconds / 60, seconds % 60);
    }

    @Override
    public final void onFinish() {
        // The last tick can come before zero, so the finish call sets the text to 0 m 0 s.
        showLeft(0, 0);
    }

    // Same text as the screen shows when the promised time has already passed.
    public final void showLeft(long minutes, long seconds) {
        // The English default is used when no translation is cached.
        String countdown = AppCache.getInstance().getTranslationOrDefault("minutes_seconds_left", "(x)m (y)s left");
        countdown = countdown.replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(minutes)));
        countdown = countdown.replace("(y)", PriceFormatter2.localizeDigits(String.valueOf(seconds)));
        activity.cyriTix.setText(countdown);
    }
}
