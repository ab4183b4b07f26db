/*
 * Pager adapter that serves pages straight from a fragment list given by the caller, with tab
 * titles from a matching list.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter{
private List<Fragment> fragments;//Fragment对象的列表
    //页面标题,由构造函数赋初值
    List<String> titles;
    /**
     * titles needs at least as many entries as fragments, since getPageTitle indexes it with the
     * same positions getCount allows.
     */
    public FragmentTabAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }
    //返回当前位置的Fragment
    @Override
   public Fragment getItem(int position){
       return fragments.get(position);
    }
    //用于显示总共有多少个Fragment
    @Override
    public int getCount(){
       return fragments.size();
    }
    //返回Fragment的title
    @Override
    public CharSequence getPageTitle(int position){
       return titles.get(position);
    }
}
