/*
 * Contract for a screen bound to an UpsellView that toggles loading, shows upsell menu items and a
 * subtotal, hides progress, and dismisses itself.
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.ui2.ScreenView;

public interface UpsellPresenter extends ScreenView<UpsellView> {

    void setLoading(boolean loading);

    void showMenuItems(ArrayList<MenuItem> upsellItems);

    void dismiss();

    void hideProgress3();

    void setSubtotal(double subtotal);
}
