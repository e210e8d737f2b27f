/*
 * Feeds a ViewPager from a list of any Fragment subtype and a parallel title list, matched by
 * position.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments with the given titles; pages out of sight keep their saved state.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    /**
     * The wildcard lets a List of a specific fragment subclass be passed without copying it.
     */
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only the fragment list sets the count, so titles must be at least as long.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
