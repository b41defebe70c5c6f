// Stand-in for com.ss.bannerslider:bannerslider (not served here): the image view of the shown slide.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
