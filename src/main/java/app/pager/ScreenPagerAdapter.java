/*
 * Supplies fragments to a ViewPager2 in one of two modes chosen by the constructor. For a
 * HomeFragment it pages over a caller's list of pairs, showing each pair's second element and
 * attaching to the home fragment's child fragment manager and lifecycle. For the onboarding
 * activity it builds its pages up front: three numbered onboarding pages, plus an ad page in third
 * position unless RemoteSettings reports an organic install. The mode field decides which cast
 * both overridden methods apply to items.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.dr1_draw_sketch.screen.home.HomeFragment;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingAdFragment;
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingPageFragment;

import app.settings.RemoteSettings;

import java.util.ArrayList;

import kotlin.Pair;

public final class ScreenPagerAdapter extends FragmentStateAdapter {
    // 0: home tabs backed by a list of pairs, 1: onboarding pages backed by a fragment array
    public final int mode;
    /**
     * Holds an ArrayList of Pair in mode 0 and a Fragment array in mode 1; it is untyped, so the
     * mode must match what was stored.
     */
    public final Object items;

    public ScreenPagerAdapter(HomeFragment homeFragment, ArrayList list) {
        super(homeFragment.getChildFragmentManager(), homeFragment.getLifecycle());
        this.mode = 0;
        this.items = list;
    }


    public ScreenPagerAdapter(OnBoardingActivity activity) {
        super(activity);
        this.mode = 1;
        // The non-organic order is index 0, index 1, the ad fragment, then index 2, so the page
        // with index 2 sits at position 3.
        if (!RemoteSettings.INSTANCE.isOrganic()) {
            Fragment page0 = new OnboardingPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            page0.setArguments(bundle);
            Fragment page1 = new OnboardingPageFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("index", 1);
            page1.setArguments(bundle2);
            OnboardingAdFragment adFragment = new OnboardingAdFragment();
            Fragment page2 = new OnboardingPageFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("index", 2);
            page2.setArguments(bundle3);
            this.items = new Fragment[]{page0, page1, adFragment, page2};
        } else {
            OnboardingPageFragment[] pageFragments = new OnboardingPageFragment[3];
            OnboardingPageFragment page0 = pageFragments[0] = new OnboardingPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            page0.setArguments(bundle);
            OnboardingPageFragment page1 = pageFragments[1] = new OnboardingPageFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("index", 1);
            page1.setArguments(bundle2);
            OnboardingPageFragment page2 = pageFragments[2] = new OnboardingPageFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("index", 2);
            page2.setArguments(bundle3);
            this.items = pageFragments;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            default:
                // The count is recomputed from the current setting, not taken from the array
                // length, so it matches the array built in the constructor only while isOrganic
                // keeps returning the same value.
                return RemoteSettings.INSTANCE.isOrganic() ? 3 : 4;
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                return (Fragment) ((Pair) ((ArrayList) this.items).get(position)).getSecond();
            default:
                Fragment[] fragments = (Fragment[]) this.items;
                // Out-of-range positions fall back to the first page
                return position >= 0 && position < fragments.length ? fragments[position] : fragments[0];
        }
    }
}
