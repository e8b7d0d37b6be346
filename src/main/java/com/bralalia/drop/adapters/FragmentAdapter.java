/*
 * Pager adapter over a fixed fragment array given at construction: page i is element i, and the
 * page count is the array length.
 */
package com.bralalia.drop.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentAdapter extends FragmentPagerAdapter {
    private Fragment[] arrayFragment;

    public FragmentAdapter(FragmentManager fm, Fragment[] arrayFragment) {
        super(fm);

        this.arrayFragment = arrayFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call for a position.
        return arrayFragment[position];
    }

    @Override
    public int getCount() {
        return arrayFragment.length;
    }
}
