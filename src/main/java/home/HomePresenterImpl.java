/*
 * Home screen presenter that loads banner slides from the menu API, shows them in the fragment's
 * slider and acts on taps. The success callback of loadSlides replaces the slide list, then either
 * wires a SlideAdapter and a SlideClickListener to the slider or hides the slider when no slide
 * was parsed. A tap opens a URL, switches the main activity to a menu category, or opens an item
 * screen whose category comes from the cached menu categories. The view passed in must be a
 * HomeFragment, because the code casts it and the constructor stores this presenter on it.
 */
package home;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.ixravel.home.HomeFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.solosdk.api.models.objects.Slide;

import app.remote.MenuApiClient;
import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;
import images.GlideImageLoadingService;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ss.com.bannerslider.Slider;

public final class HomePresenterImpl implements HomePresenter {
    /**
     * Replaced as a whole on each successful load; the adapter and the click handler read it by
     * position through this presenter.
     */
    public ArrayList<Slide> slides = new ArrayList<>();
    public final HomeView view;

    @Override
    public final void onSlideClicked(final int index) {
        Slide slide;

        // With a single slide the first one is always used
        if (slides.size() == 1) {
            slide = slides.get(0);
        } else {
            slide = slides.get(index);
        }

        if (slide.getLinkValue() == null || slide.getLinkValue().isEmpty()) {
            return;
        }

        // A slide with no link type matches none of the types below and does nothing.
        if ("url".equals(slide.getLinkType())) {
            Uri uri = Uri.parse(slide.getLinkValue());
            HomeFragment fragment = (HomeFragment) view;
            // Implicit VIEW intent, so the system chooses which installed app opens the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            fragment.startActivity(intent);
            return;
        }

        if ("category".equals(slide.getLinkType())) {
            String categoryId = slide.getLinkValue();
            HomeFragment fragment = (HomeFragment) view;
            // Stores the chosen category in the shared AppCache, then asks the host activity,
            // which must be a MainActivity for the cast to succeed, to show the menu.
            AppCache.getInstance().setSliderMenuCategory(categoryId);
            ((MainActivity) fragment.getActivity()).showMenu();
            return;
        }

        if ("item".equals(slide.getLinkType())) {
            String itemId = slide.getLinkValue();
            HomeFragment fragment = (HomeFragment) view;
            Intent intent = new Intent(fragment.getActivity(), MenuItemActivity.class);
            // The category id comes from a scan of the cached menu categories; an item found in
            // none of them gets an empty string.
            intent.putExtra("menu_category_id", fragment.presenter.findCategoryForItem(itemId));
            intent.putExtra("menu_item_id", itemId);
            fragment.startActivity(intent);
        }
    }

    @Override
    public final void loadSlides() {
        // An unset SliderId preference gives an empty id, and that empty id is still sent to the
        // API.
        String sliderId = AppCache.getInstance().prefs.getString("SliderId", "");

        MenuApiClient.create().loadSliders(sliderId, new Callback2() {

            @Override
            public void onSuccess(Object obj) {
                // A fresh list is assigned before parsing, so the old slides are dropped and a
                // parse error part-way through keeps only the slides read before it.
                slides = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONObject(obj.toString()).getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Slide slide = Slide.parse(jsonArray.getJSONObject(i));
                        slides.add(slide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HomeFragment fragment = (HomeFragment) view;
                // Example: a response whose data array yields two slides shows the slider with an
                // interval of 5000; zero slides, including a failure on the first entry, hide it.
                if (slides.size() > 0) {
                    Slider.init(new GlideImageLoadingService());
                    fragment.slider.setAdapter(new SlideAdapter(fragment.presenter));
                    fragment.slider.setInterval(5000);
                    fragment.slider.setOnSlideClickListener(new SlideClickListener(fragment));
                    fragment.slider.setVisibility(View.VISIBLE);
                } else {
                    fragment.slider.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Object obj) {
                // Errors are only logged, and the slider keeps whatever state it already had.
                SharedHelpers.logError(obj);
            }
        });
    }

    public HomePresenterImpl(HomeView view) {
        // Registers itself on the fragment so that the adapter, the click listener and the item
        // lookup can reach it through fragment.presenter.
        this.view = view;
        ((HomeFragment) view).presenter = this;
    }

    @Override
    public final int getSlideCount() {
        return this.slides.size();
    }

    @Override
    public final void start() {
        // Sets up the views, shows progress, then applies translations; slides are not loaded here
        // but through the separate loadSlides call.
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }

    @Override
    public final Slide getSlide(int pos) {
        return slides.get(pos);
    }

    @Override
    public final String findCategoryForItem(String itemId) {
        // Returns the first category whose cached Pair holds the item id in its second element, a
        // Set, and skips null entries; keys are visited in the map's order, so an item in two
        // categories goes to whichever comes first.
        for (String categoryId : AppCache.getInstance().getMenuCategories().keySet()) {
            if (AppCache.getInstance().getMenuCategories().get(categoryId) != null && ((Set) ((Pair) AppCache.getInstance().getMenuCategories().get(categoryId)).second).contains(itemId)) {
                return categoryId;
            }
        }
        return "";
    }
}
