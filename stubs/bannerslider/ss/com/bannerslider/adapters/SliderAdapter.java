// Stand-in for com.ss.bannerslider:bannerslider (not served here): gives a Slider its slide count and binds each slide.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder viewHolder);
}
