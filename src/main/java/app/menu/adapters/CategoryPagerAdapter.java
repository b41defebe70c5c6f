/*
 * Supplies ViewPager2 pages and custom tab views for menu categories, both indexed by position in
 * the MenuView held in menuManager. createFragment builds a CategoryMenuFragment for each
 * position, wired to menuManager and the click listener, and records it in fragmentCache so
 * resumeFragment can later call its onResume. createTabView builds a tab from the same category:
 * its layout is picked by comparing the app's category display setting with
 * AppConfig.categoryDisplayMode, its title is in the current language, its color follows
 * selection, and its icon is loaded with Glide. menuManager must be assigned before the pager asks
 * for a count, a tab or a page, since each of those reads it.
 */
package app.menu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import menu.ui2.CategoryMenuFragment;
import slider.CategoryClickListener;
import app.menu.MenuView;

import tabs.TabItem;

// Category pager adapter class
public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public CategoryClickListener listener;
    public List<MenuCategory> categories;
    public Context context;
    public MenuView menuManager;
    /**
     * Keys are boxed Integer positions, so each position holds its most recently created fragment instance.
     */
    public HashMap fragmentCache = new HashMap();

    /**
     * Uses the host fragment's child fragment manager and lifecycle, so pages are kept and saved
     * within that fragment; menuManager is not set here.
     */
    public CategoryPagerAdapter(Fragment fragment, Context context, CategoryClickListener listener) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is created on every call and replaces the cached one; categoryIndex,
        // menuRepository and callback are assigned on every call.
        CategoryMenuFragment fragment = new CategoryMenuFragment();
        this.fragmentCache.put(position, fragment);
        fragment.categoryIndex = position;
        fragment.menuRepository = this.menuManager;
        fragment.callback = this.listener;
        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count is whatever menuManager.getRecentCount() reports; createFragment and
        // resumeFragment use the same index as their position.
        return this.menuManager.getRecentCount();
    }

    public TabItem createTabView(int position, boolean selected) {
        View inflate;
        // When the app setting equals AppConfig.categoryDisplayMode ignoring case (for example
        // "IMAGE_TEXT" against the default "image_text"), the tab_category_old layout is used; any
        // other value gets tab_category_old_text.
        if (!AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConfig.categoryDisplayMode)) {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.tab_category_old_text, null);
        } else {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.tab_category_old, null);
        }
        View tabView = inflate;
        CardView cv = (CardView) tabView.findViewById(R.id.category_image_card);
        // The card carries its position as a string tag, e.g. position 3 becomes "3".
        cv.setTag(position + "");

        TextView name = (TextView) tabView.findViewById(R.id.tab_title);
        // getCategoryAt must return a category for every tab position, since getName and getImage
        // are called on it without a null check.
        MenuCategory category = this.menuManager.getCategoryAt(position);
        name.setText(category.getName(LanguageManager.getInstance().getLanguageCode()));

        // Selected tabs get the cod_gray title color and all others silver_chalice, so the
        // selected flag must be passed again whenever a tab is rebuilt.
        if (selected) {
            int selectedColor = this.context.getResources().getColor(R.color.cod_gray);
            name.setTextColor(selectedColor);
        } else {
            int unselectedColor = this.context.getResources().getColor(R.color.silver_chalice);
            name.setTextColor(unselectedColor);
        }

        ImageView icon = (ImageView) tabView.findViewById(R.id.tab_image);

        String image = category.getImage();
        // The null test comes first so the later string calls never run on null; a missing image,
        // the text "null" in any case, an empty string or any path containing default-image.png
        // all load a transparent color instead.
        if (image == null || image.equalsIgnoreCase("null") || image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
            // Both branches use the same center crop and rounded-corner radius, so placeholder and
            // real icons keep one shape in the tab strip.
            Glide.with(this.context)
                    .load(company.tap.gosellapi.R.color.transparent)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.category_icon_rounded_corner)))
                    .into(icon);
        } else {
            // Only real image paths go through PriceFormatter2.getImageUrl before Glide loads
            // them.
            image = PriceFormatter2.getImageUrl(image);
            Glide.with(this.context)
                    .load(image)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(), new RoundedCorners(this.context.getResources().getDimensionPixelSize(R.dimen.category_icon_rounded_corner)))
                    .into(icon);
        }

        TabItem tabItem = new TabItem(5);
        tabItem.cardView = cv;
        tabItem.tabView = tabView;
        return tabItem;
    }

    /**
     * Calls onResume directly on the last fragment created for that position; a position never
     * created finds no entry and nothing happens. The int is boxed to Integer just as in
     * createFragment, so the lookup matches by value.
     */
    public final void resumeFragment(int position) {
        if (this.fragmentCache.get(position) != null) {
            CategoryMenuFragment fragment = (CategoryMenuFragment) this.fragmentCache.get(position);
            fragment.onResume();
        }
    }
}
