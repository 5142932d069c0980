/*
 * Serves the given fragments as pages, where page n is list item n and the count is the list size.
 * The list is kept by reference and not copied. FragmentPagerAdapter's default item id is the
 * position, so a page's fragment, once created, stays tied to that position.
 */
package com.ralnolio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per given fragment, in list order.
 */
public class Viewpage extends FragmentPagerAdapter {
    private List<Fragment> list;

    public Viewpage(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
