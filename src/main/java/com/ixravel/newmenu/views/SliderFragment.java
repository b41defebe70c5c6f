package com.ixravel.newmenu.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.n_2;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import e4.DataSource;

import eg.SlideListener;
import eg.SlidePresenter;
import eg.SliderView;

import g4.GlideException;
import g4.l_2;

import java.util.ArrayList;

import app.cart.PriceFormatter2;

import app.ui2.BaseFragment;

import w4.RequestListener;

import x4.Target;

/**
 * Shows one slide image and routes taps according to the slide's link type. Both slide and
 * presenter must be assigned before the view is created.
 */
public class SliderFragment extends BaseFragment implements SliderView {
    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.loader)
    public FrameLayout loader;
    @BindView(R.id.image)
    public ImageView image;

    public SlideListener presenter;
    public Slide slide;

    @Override
    public void showSlidesList(ArrayList<Slide> slides) {

    }

    @Override
    public void openItem(String linkValue) {

    }

    @Override
    public void openUrl(Uri uriLink) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires presenter to be a SlidePresenter; any other SlideListener
                // throws ClassCastException on tap.
                SlidePresenter slidePresenter = (SlidePresenter) presenter;
                // Route the slide by its link type: external url, category or single item
                if (slide != null && slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
                    // getLinkType() is dereferenced without a null check, so a slide with a link
                    // value but no link type throws on tap. Unknown link types do nothing.
                    if (slide.getLinkType().equals("url")) {
                        slidePresenter.sliderView.openUrl(Uri.parse(slide.getLinkValue()));
                    } else if (slide.getLinkType().equals("category")) {
                        slidePresenter.sliderView.openCategory(slide.getLinkValue());
                    } else if (slide.getLinkType().equals("item")) {
                        slidePresenter.sliderView.openItem(slide.getLinkValue());
                    }
                }
            }
        });
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // slide is dereferenced here without a null check; a null slide throws, the catch
                // swallows it, and the loader keeps spinning.
                String baseImageUrl = PriceFormatter2.formatImageUrl(slide.getImageUri());
                ((n_2) ((n_2) ((n_2) com.bumptech.glide.c_2.c(activity).b(activity)
                        .s(baseImageUrl)
                        .d())
                        .x(false))
                        .h(l_2.a))
                        .N(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target target, boolean b) {
                                // Hides the loader on both failure and success so it never stays
                                // visible after the request finishes. Returning false lets Glide
                                // continue its default handling, such as showing any error
                                // placeholder or the loaded image.
                                loader.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object obj, Target target, DataSource dataSource, boolean b) {
                                loader.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .L(image);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void openCategory(String linkValue) {

    }

    @Override
    public void showSlides(ArrayList<Slide> slides) {

    }

    @Override
    public void onLoadingFinished() {

    }
}
