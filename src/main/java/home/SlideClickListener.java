/*
 * Forwards the position of a tapped slide to the presenter held by the home fragment, which is
 * read at the moment of the tap.
 */
package home;

import com.ixravel.home.HomeFragment;

import ss.com.bannerslider.event.OnSlideClickListener;

public final class SlideClickListener implements OnSlideClickListener {
    public final HomeFragment fragment;

    public SlideClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onSlideClick(int position) {
        fragment.presenter.onSlideClicked(position);
    }

}
