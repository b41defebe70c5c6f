// Stand-in for com.ss.bannerslider:bannerslider (not served here): the image loader given to Slider.init.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
