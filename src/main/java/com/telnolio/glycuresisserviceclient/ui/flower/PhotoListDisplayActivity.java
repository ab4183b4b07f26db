/*
 * Shows a swipeable pager of images whose URLs come from the intent's "imagelist" extra, opening
 * on the page given by the "position" extra, with a dot indicator under it. onCreate sets the
 * layout, initViews copies the extras and finds the pager and indicator, and setupPager attaches
 * the adapter, links the indicator and moves to the start page.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.TabFragmentAdapter;
import com.telnolio.glycuresisserviceclient.custom.PhotoViewPager;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class PhotoListDisplayActivity extends FragmentActivity {


    private PhotoViewPager viewPager;
    private TabFragmentAdapter adapter;
    private CircleIndicator indicator;
    private ArrayList<String> imageUrls;
    private int position;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_photolist_display);
        initViews();
        setupPager();
    }

    private void initViews(){
        imageUrls=new ArrayList<>();
        // The intent must carry an imagelist extra, because addAll of a null list throws.
        imageUrls.addAll(getIntent().getStringArrayListExtra("imagelist"));
        position=getIntent().getIntExtra("position",0);
        viewPager = (PhotoViewPager) findViewById(R.id.pager);
        indicator = (CircleIndicator) findViewById(R.id.circle_indicator);
    }

    private void setupPager() {
        adapter = new TabFragmentAdapter(getSupportFragmentManager(),imageUrls,position);
        viewPager.setAdapter(adapter);
        // Linked after the adapter is set, since the indicator takes its page count from the
        // pager's adapter.
        indicator.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }


}
