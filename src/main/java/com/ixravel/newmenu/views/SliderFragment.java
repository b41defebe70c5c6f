/*
 * Shows a single slide image that routes a tap according to the slide's link type. The caller sets
 * the slide and presenter before the view is created. onViewCreated then installs the tap handler
 * and starts a Glide load of the slide image, and the loader overlay is hidden whether that load
 * succeeds or fails. All the SliderView callbacks on this fragment are empty.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Slide;

import eg.SlideListener;
import slider.SliderPresenter;
import slider.SliderView;

import java.util.ArrayList;

import app.cart.PriceFormatter2;

import app.ui2.BaseFragment;

/**
 * Shows one slide, taken from the public slide field, and forwards taps through the presenter's
 * view.
 */
public class SliderFragment extends BaseFragment implements SliderView {
    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.loader)
    public FrameLayout loader;
    @BindView(R.id.image)
    public ImageView image;

    /**
     * Must be a SliderPresenter at tap time, because the click handler casts it.
     */
    public SlideListener presenter;
    public Slide slide;

    /**
     * Does nothing in a single-slide fragment.
     */
    @Override
    public void showMidSlides(ArrayList<Slide> slides) {

    }

    @Override
    public void openItem(String linkValue) {

    }

    @Override
    public void openUri(Uri uriLink) {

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
                // Both menu screens hand their SliderPresenter to the pager, so the cast holds.
                SliderPresenter slidePresenter = (SliderPresenter) presenter;
                // Route the slide by its link type: external url, category or single item
                if (slide != null && slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
                    // A slide with a link value but no link type does nothing on tap.
                    // Unknown link types do nothing.
                    if ("url".equals(slide.getLinkType())) {
                        // Uri.parse does not validate, so whatever the link value holds is passed
                        // on to openUri.
                        slidePresenter.view.openUri(Uri.parse(slide.getLinkValue()));
                    } else if ("category".equals(slide.getLinkType())) {
                        slidePresenter.view.openCategory(slide.getLinkValue());
                    } else if ("item".equals(slide.getLinkType())) {
                        slidePresenter.view.openItem(slide.getLinkValue());
                    }
                }
            }
        });
        // If the slide or its image uri is missing, the exception is caught and printed, so no
        // image loads and the loader stays visible.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Turns the slide's image uri into a full url with PriceFormatter2.
                String baseImageUrl = PriceFormatter2.getImageUrl(slide.getImageUri());
                // Keeps both the memory cache and every disk cache variant, so the slides are
                // served from cache when revisited.
                Glide.with(activity)
                        .load(baseImageUrl)
                        .centerCrop()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target target, boolean b) {
                                // Returning false lets Glide go on with its usual failure handling
                                // for the target. The loader is hidden so the overlay does not
                                // stay up.
                                loader.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object obj, Target target, DataSource dataSource, boolean b) {
                                // Returning false lets Glide set the loaded image into the view
                                // itself.
                                loader.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(image);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Does nothing here. The tap handler reaches openCategory through the presenter's view field
     * instead.
     */
    @Override
    public void openCategory(String linkValue) {

    }

    @Override
    public void showSlides(ArrayList<Slide> slides) {

    }

    @Override
    public void showEmpty() {

    }
}
