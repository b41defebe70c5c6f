/*
 * Holder for one category tab: its kind, plus the tab and card views, which are assigned after
 * construction and stay null until then.
 */
package tabs;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A category tab built by CategoryPagerAdapter.createTabView: the tab's root view and the card
 * around its image, which the menu screens collect to fade together.
 */
public final class TabItem {
    public final int kind;
    public CardView cardView;
    public View tabView;

    public TabItem(int kind) {
        this.kind = kind;
    }
}
