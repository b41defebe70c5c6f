package app.cart.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.main.MainActivity;

import app.cart.SlideAnimations;

import java.util.ArrayList;

/**
 * Handles navigation related click events on the cart screen:
 * <ul>
 *   <li>0 — opens the promotions dialog and reloads the cart, which fills it.</li>
 *   <li>1 — opens the elvetro flow.</li>
 *   <li>default — returns to the menu or to the home screen.</li>
 * </ul>
 */
public final class CartNavClickListener implements View.OnClickListener {

    public final int kind;
    public final CartFragment cart;

    public CartNavClickListener(CartFragment cart, int kind) {
        this.kind = kind;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        CartFragment fragment = cart;
        switch (kind) {
            case 0:
                // Lets showCampaigns open the dialog again after an earlier pick closed it.
                fragment.suppressScheduleCheck = false;
                // An empty campaign list with nothing picked (-1) opens the promotions dialog,
                // which the reloaded cart's campaigns then fill.
                fragment.showCampaigns(true, new ArrayList<>(), -1);
                fragment.presenter.reloadCart();
                break;
            case 1:
                try {
                    MainActivity mainActivity = (MainActivity) fragment.getActivity();
                    if (mainActivity != null) {
                        // Makes MainActivity refresh when it returns from the elvetro flow.
                        mainActivity.forceRefresh = true;
                        // Request code 999 identifies the elvetro result in the fragment's
                        // onActivityResult.
                        fragment.startActivityForResult(new Intent(mainActivity, ElvetroActivity.class), 999);
                        fragment.requireActivity().overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MainActivity mainActivity = (MainActivity) fragment.getActivity();
                    if (mainActivity != null) {
                        // Stays empty when the back stack is empty or cannot be read, which leads
                        // to the home screen.
                        String fragmentName = "";
                        try {
                            // Inspect the back-stack to see which screen is below us.
                            FragmentManager fm = mainActivity.getSupportFragmentManager();
                            int count = fm.getBackStackEntryCount();
                            if (count > 0) {
                                // Reads the top back-stack entry; its name decides where back
                                // goes.
                                fragmentName = ((FragmentManager.BackStackEntry) mainActivity.getSupportFragmentManager()
                                        .getBackStackEntryAt(count - 1)).getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Log.e("AAAASss", "AAAA:" + fragmentName);
                            Log.e("AAAASss", "AAAA:NewMenuFragment");
                            // Coming from the menu, the back button is clicked to return there;
                            // anything else goes home.
                            if (fragmentName.equalsIgnoreCase("NewMenuFragment")) {
                                mainActivity.back.performClick();
                            } else {
                                mainActivity.showHomeScreen();
                            }
                        } catch (Exception e) {
                            // If going back fails, the home screen is the fallback.
                            mainActivity.showHomeScreen();
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
