/*
 * Serves onboarding pages to a ViewPager2 through FragmentStateAdapter. The page count comes from
 * the fragments list, which the constructor fills with two prebuilt fragments. createFragment puts
 * a fresh fragment in the slot for its position.
 */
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

            // The loop bound sets the page count to 2, and createFragment can only replace slots
            // that already exist.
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
        // A new page on every call, replacing the prebuilt one, as the state adapter restores
        // saved state into what it is given.
        OnboardingFragment fragment = new OnboardingFragment();
        fragment.position = position;
        // set throws IndexOutOfBoundsException for any position beyond the prebuilt entries.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
