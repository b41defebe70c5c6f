/*
 * Shrinks the search box's bottom margin and fades the tabs of the owning NewMenuFragment as the
 * app bar collapses. Each offset change picks the normal or the text-only padding pair by
 * comparing the configured category display with AppConfig.categoryDisplayMode. It then writes
 * padding, tab alpha and space visibility back into the fragment.
 */
package menu.ui2;

import android.view.View;

import app.cart.AppCache;
import app.config.AppConfig;

import com.durratchina.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final NewMenuFragment fragment;

    public AppBarOffsetListener(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int defaultPosition = NewMenuFragment.DEFAULT_POSITION;

        try {
            int maxScroll = Math.abs(appBarLayout.getTotalScrollRange());
            int offSetAbs = Math.abs(verticalOffset);

            int searchBoxBottomPadding = this.fragment.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding);
            int searchBoxDesiredBottomPadding = this.fragment.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding);

            String configCategoryDisplay = AppCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay;
            if (!configCategoryDisplay.equalsIgnoreCase(AppConfig.categoryDisplayMode)) {
                searchBoxBottomPadding = this.fragment.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding_text_only);
                searchBoxDesiredBottomPadding = this.fragment.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding_text_only);
            }

            int ratio = searchBoxBottomPadding - searchBoxDesiredBottomPadding;

            // Integer division. With maxScroll 300, padding 40 and desired 20, ratio is 20 and
            // this is 15. A ratio of 0, or a result of 0 here, makes a division throw and sends
            // control to the catch block.
            int distanceToCertainPadding = maxScroll / ratio;
            int distanceFromTop = maxScroll - offSetAbs;

            // In that example, offset 150 leaves 150, adds 10 and gives padding 30; offset 0 gives
            // 40, the cap.
            int add = distanceFromTop / distanceToCertainPadding;
            int bottomPadding = searchBoxDesiredBottomPadding + add;
            if (bottomPadding > searchBoxBottomPadding) {
                bottomPadding = searchBoxBottomPadding;
            }
            this.fragment.selectedTabIndex = bottomPadding;
            // The remaining scroll as a fraction, 1 when expanded and 0 when collapsed; in the
            // example, 150 / 3 / 100 gives 0.5.
            this.fragment.tabAlpha = distanceFromTop / ((float) maxScroll / 100) / 100;
            this.fragment.refreshTabAlpha();
            this.fragment.setViewBottomMargin(this.fragment.searchBox, bottomPadding);

            // Fully collapsed: hide the space view
            if (offSetAbs >= maxScroll) {
                this.fragment.space.setVisibility(View.GONE);
                this.fragment.totalContainerEnabled = false;
            } else {
                this.fragment.totalContainerEnabled = true;
                this.fragment.space.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // Reapplies the padding an earlier call stored in selectedTabIndex, unless that field
            // is still -1.
            if (this.fragment.selectedTabIndex != -1) {
                this.fragment.setViewBottomMargin(this.fragment.searchBox,
                        this.fragment.selectedTabIndex);
            }
            ex.printStackTrace();
        }
    }
}
