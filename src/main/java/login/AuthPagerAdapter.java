/*
 * Supplies two pages to a fragment pager, sign-in at position 0 and registration at position 1,
 * with tab titles translated through AppCache.
 */
package login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cart.AppCache;

import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignInFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AuthPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public AuthPagerAdapter(FragmentManager manager) {
        super(manager);
        this.fragments.add(new SignInFragment());
        this.fragments.add(new RegisterFragment());
    }

    @Override
    @NotNull
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions of 2 or more return null; with getCount fixed at 2, the pager asks only for 0
        // and 1.
        if (position < this.fragments.size()) {
            fragment = this.fragments.get(position);
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Position 1 uses the register translation with REGISTER as fallback; position 0 falls
        // through its empty case to the sign_in translation; any other position gets the
        // superclass title.
        switch (position) {
            default: {
                return super.getPageTitle(position);
            }
            case 1: {
                return AppCache.getInstance().getTranslationOrDefault("register", "REGISTER");
            }
            case 0: 
        }
        return AppCache.getInstance().getTranslation("sign_in");
    }
}
