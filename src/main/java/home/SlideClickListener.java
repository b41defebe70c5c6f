package home;

import com.ixravel.home.HomeFragment;

/**
 * Slide click callback tied to the home fragment that owns the slider.
 */
public final class SlideClickListener implements bo.b_2 {
    public final HomeFragment fragment;

    public SlideClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


}
