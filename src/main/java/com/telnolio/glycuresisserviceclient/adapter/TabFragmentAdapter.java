/*
 * Makes one tab page per title and asks TabFragmentFactory for the fragment that matches the title
 * at each position. The page count is the number of titles. FragmentPagerAdapter calls getItem
 * only when the manager has no fragment for that position yet.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnolio.glycuresisserviceclient.ui.fragment.TabFragmentFactory;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    List<String> titles;
    int tabCount;


    public TabFragmentAdapter(FragmentManager fm, List titles,int tabCount) {
        super(fm);
        this.titles = titles;
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        return TabFragmentFactory.create(titles.get(position));
    }


    @Override
    public int getCount() {
        return titles.size();
    }
}
