package login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.h0_2;

import app.cart.AppCache;

import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignInFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class AuthPagerAdapter extends h0_2 {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public AuthPagerAdapter(a0_2 manager) {
        super(manager);
        this.fragments.add(new SignInFragment());
        this.fragments.add(new RegisterFragment());
    }

    @Override
    @NotNull
    public final Fragment a(int position) {
        Fragment fragment = null;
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
