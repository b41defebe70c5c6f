// Stand-in for com.ss.bannerslider:bannerslider (not served here): shows one slide at a time, moving on every interval.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.event.OnSlideClickListener;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Unlike the library's Slider, which pages its slides in a list the user can swipe, with
 * indicators, this stub rebinds one ImageView in place, so slides change only on the timer.
 */
public class Slider extends FrameLayout {
    private static ImageLoadingService imageLoadingService;

    private final ImageSlideViewHolder holder;
    private final Runnable nextSlide = this::showNextSlide;
    private SliderAdapter adapter;
    private OnSlideClickListener onSlideClickListener;
    private int interval;
    private int position;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ImageSlideViewHolder(imageView);
        imageView.setOnClickListener(v -> {
            if (onSlideClickListener != null && adapter != null) {
                onSlideClickListener.onSlideClick(position);
            }
        });
    }

    // The real slider needs a loader before any slide is shown.
    public static void init(ImageLoadingService service) {
        // Only stored: no code here reads the field, whereas the library loads each slide's image
        // through this service.
        imageLoadingService = service;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        if (adapter.getItemCount() > 0) {
            adapter.onBindImageSlide(position, holder);
        }
        scheduleNextSlide();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        scheduleNextSlide();
    }

    public void setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void scheduleNextSlide() {
        removeCallbacks(nextSlide);
        if (interval > 0 && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(nextSlide, interval);
        }
    }

    private void showNextSlide() {
        position = (position + 1) % adapter.getItemCount();
        adapter.onBindImageSlide(position, holder);
        scheduleNextSlide();
    }
}
