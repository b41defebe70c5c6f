package app.onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.onboarding.views.OnboardingFragment;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public OnboardingPagerAdapter(FragmentActivity fm) {
        super(fm.getSupportFragmentManager(), fm.getLifecycle());
        {

            for (int i = 0; i < 2; i++) {
                OnboardingFragment fragment = new OnboardingFragment();
                fragment.position = i;
                fragments.add(fragment);
            }
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
