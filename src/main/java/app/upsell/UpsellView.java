/*
 * Startable contract for an indexed list of upsells that counts, removes, checks and binds them,
 * refreshes them, and shows an empty state.
 */
package app.upsell;

import com.ixravel.upsell.UpsellViewHolder;

import app.ui2.Startable;

public interface UpsellView extends Startable {

    int getUpsellCount();

    boolean hasUpsells();

    void removeUpsell(int index);

    void refreshUpsells();

    void bindUpsell(int index, UpsellViewHolder holder);

    void setUpsellChecked(int index, boolean checked);

    void showEmptyState();
}
