package app.menu.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import eg.SlideListener;

public final class SliderPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public SliderPagerAdapter(FragmentActivity activity, SlideListener presenter, ArrayList<Slide> slides) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());

        // Builds one fragment per slide up front; an empty slide list gives a pager with no pages.
        for (Slide slide : slides) {
            SliderFragment fragment = new SliderFragment();
            fragment.presenter = presenter;
            fragment.slide = slide;
            this.fragments.add(fragment);
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // A new page is built on every call from the prebuilt one's slide and presenter, and
        // replaces it, as the state adapter restores saved state into what it is given.
        SliderFragment prebuilt = (SliderFragment) this.fragments.get(position);
        SliderFragment fragment = new SliderFragment();
        fragment.presenter = prebuilt.presenter;
        fragment.slide = prebuilt.slide;
        this.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
