/*
 * Supplies a two-page fragment pager. Position 0 builds an AudioPlayerFragment titled "My
 * Creation", and any other position builds an ImageTabFragment titled "Images".
 */
package com;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The two tabs of the saved-items screen: the saved files, then the snapshots. */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        // With this behaviour only the fragment on screen is moved to resumed; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new AudioPlayerFragment() : new ImageTabFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "My Creation" : "Images";
    }
}
