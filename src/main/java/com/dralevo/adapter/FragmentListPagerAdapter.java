/*
 * Pages through a caller-supplied list of BaseFragment instances, returning the same fragment
 * object for a position each time the pager asks.
 */
package com.dralevo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dralevo.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter{

    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    /**
     * Replaces the list without notifying the pager, and keeps the given reference rather than
     * copying it.
     */
    public void setFragments(ArrayList<BaseFragment> fragments){
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
