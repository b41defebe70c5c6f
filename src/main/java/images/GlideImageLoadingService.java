/*
 * Banner slider image loader that hands each URL to Glide for its ImageView.
 */
package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ss.com.bannerslider.ImageLoadingService;

/**
 * The home slider's image loader: each slide image is loaded with Glide.
 */
public final class GlideImageLoadingService implements ImageLoadingService {
    @Override
    public void loadImage(String url, ImageView imageView) {
        // Glide.with on the view's context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
