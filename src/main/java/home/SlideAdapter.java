package home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import g4.l_2;

/**
 * Slider adapter that reads slide count and images from the presenter.
 */
public final class SlideAdapter extends ao.a_2 {
    public final HomePresenter presenter;

    @Override
    public final void b(int position, do_.a_2 holder) {
        String uri = presenter.getSlide(position).getImageUri();
        if (uri != null) {
            ImageView imageView = holder.a;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(imageView.getContext()).load(uri).x(true).h(l_2.a).into(imageView);
        }

        // Repeated outside the null check so slides without an image get the same scaling.
        holder.a.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public SlideAdapter(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final int a() {
        return this.presenter.getSlideCount();
    }
}
