/*
 * Slider adapter that takes its slide count and image URIs from the home presenter and loads each
 * slide's image into its view with Glide.
 */
package home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public final class SlideAdapter extends SliderAdapter {
    public final HomePresenter presenter;

    @Override
    public final void onBindImageSlide(int position, ImageSlideViewHolder holder) {
        String uri = presenter.getSlide(position).getImageUri();
        if (uri != null) {
            ImageView imageView = holder.imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Skips Glide's memory cache but caches on disk, so later binds read the image from
            // disk rather than from memory.
            Glide.with(imageView.getContext()).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        // FIT_XY is set even when a slide has no image URI, so every holder ends up with the same
        // scale type.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public SlideAdapter(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getSlideCount();
    }
}
