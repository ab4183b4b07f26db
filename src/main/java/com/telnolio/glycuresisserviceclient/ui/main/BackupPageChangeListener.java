/*
 * Page-change listener that holds its backup chat activity but ignores every ViewPager event,
 * since scrolling, page selection and scroll-state changes all have empty bodies.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.support.v4.view.ViewPager;

class BackupPageChangeListener implements ViewPager.OnPageChangeListener{

    final MyChatBackupActivity activity;

    BackupPageChangeListener(MyChatBackupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
