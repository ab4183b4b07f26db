/*
 * Pages through images full screen, starting at the intent's "ID" index. When the intent carries a
 * "list" of image strings, each string is paired by index with the "bitmap" extra into
 * ListImageBean pages; otherwise the shared BitmapUtil.imageList is shown. A text indicator starts
 * at page 1 of the total, and GalleryPageListener is registered to follow page changes.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ImagePagerAdapter;
import com.telnolio.glycuresisserviceclient.bean.ListImageBean;
import com.telnolio.glycuresisserviceclient.custom.HackyViewPager;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends android.support.v7.app.AppCompatActivity {

    HackyViewPager viewPager;
    TextView indicator;
    ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides both the navigation bar and the status bar; in sticky immersive mode a swipe shows
        // them briefly and they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        int position = getIntent().getIntExtra("ID", 0);
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        ArrayList<String> stringList = getIntent().getStringArrayListExtra("list");
        if (stringList != null) {
            List<ListImageBean> listImageBeen = new ArrayList<>();
            ArrayList<Bitmap> bitmapList = getIntent().getParcelableArrayListExtra("bitmap");
            for (int i = 0; i < stringList.size(); i++) {
                // Strings past the end of the bitmap list get a null bitmap: 3 strings and 1
                // bitmap give a bitmap only to the first page.
                if (bitmapList.size() > i) {
                    listImageBeen.add(new ListImageBean(stringList.get(i), bitmapList.get(i), true));
                } else {
                    listImageBeen.add(new ListImageBean(stringList.get(i), null, true));
                }
            }
            // Pages restored from saved state are not made through newInstance, so they find
            // the list here.
            ImagePreviewFragment.images = listImageBeen;
            pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), listImageBeen);
        } else {
            pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), BitmapUtil.imageList);
        }
        viewPager.setAdapter(pagerAdapter);

        indicator = (TextView) findViewById(R.id.indicator);
        // Shows page 1 whatever the start position set below.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pagerAdapter.getCount());
        indicator.setText(text);
        viewPager.addOnPageChangeListener(new GalleryPageListener(this));

        // Set after the listener is added, so a start position other than 0 reaches
        // GalleryPageListener as a page change.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(-1, R.anim.activity_photo_exit);
    }

}
