/*
 * Shows service orders in two tabs, ongoing and ended, by joining a ViewPager and a TabLayout.
 * initViews builds the two fragments and stores each tab title in that fragment's argument bundle
 * under "title". The inner pager adapter serves pages and titles from the shared fragments list.
 * setupWithViewPager then turns those titles into tabs.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.ui.fragment.MyServiceEndFragment;
import com.telnolio.glycuresisserviceclient.ui.fragment.MyServiceOngoingFragment;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyServiceActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.frame_left)
    FrameLayout mFrameLeft;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.frame_right)
    FrameLayout mFrameRight;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.vp)
    ViewPager mVp;

    /**
     * The list order is the tab order, and the adapter's getItem, getCount and getPageTitle all
     * index into it.
     */
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service);
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
    }

    private void initViews() {
        Worker.getInstance().pullPatientNickName();
        mTvCenter.setText(R.string.my_server_order);
        fragments = new ArrayList<>();
        fragments.add(addTitledFragment(new MyServiceOngoingFragment(), "服务中"));
        fragments.add(addTitledFragment(new MyServiceEndFragment(), "已结束"));
        // The adapter is set before the tabs are linked, so setupWithViewPager builds one tab per
        // page, labelled by getPageTitle.
        mVp.setAdapter(new MyServicePagerAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mVp);
    }

    /**
     * This replaces the fragment's arguments with a bundle holding only the title, and it runs
     * before the fragment is attached.
     */
    private Fragment addTitledFragment(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * This is an inner class, so it reads the activity's fragments list directly rather than
     * keeping its own copy.
     */
    class MyServicePagerAdapter extends FragmentPagerAdapter {

        public MyServicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
            // then returns the prebuilt instance.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getArguments is non-null here because addTitledFragment gave every fragment in the
            // list a bundle.
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
