/*
 * Hosts the patient history screen: creation inflates the layout, binds the views, then builds six
 * titled fragments and pages them through a ViewPager whose tabs come from a TabLayout. Each
 * fragment's title travels in its arguments bundle, and the adapter reads it back to label the
 * tabs. The back image finishes the activity. Fragments report the start and end of loading
 * through onToggle, which drives the activity's loading indicator.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordActivity extends BaseActivity implements View.OnClickListener,ToggleCallback {
   @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.vp)
    ViewPager mVp;
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record);
        // Binding must come before setupViews, because setupViews dereferences the bound views.
        ButterKnife.bind(this);
        setupViews();
    }
   /**
    * Stores the title under the "title" key that getPageTitle reads, and replaces any arguments
    * bundle the fragment already had.
    */
   private Fragment attachTitle(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        fragments = new ArrayList<>();
        fragments.add(attachTitle(new HistoryGlucoseFragment(), "血糖"));
        fragments.add(attachTitle(new HistoryEattingFragment(), "饮食"));
        fragments.add(attachTitle(new HistorySportFragment(), "运动"));
        fragments.add(attachTitle(new BloodPressFragment(), "血压"));
        fragments.add(attachTitle(new GlycatedHemoglobinFragment(), "糖化血红蛋白"));
        fragments.add(attachTitle(new CheckListFragment(), "检查单"));
        // The list is filled before the adapter is set because getCount and getItem read it.
        // setupWithViewPager runs afterwards so the tabs are built from the adapter's titles.
        mVp.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mVp);
        mTvCenter.setText("历史记录");
        mIvLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;

            default:
                break;
        }
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        // 不销毁页面，保留已创建的 fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Returns the same pre-built instance for a position rather than creating a new fragment.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Relies on every fragment carrying arguments with a title, which attachTitle ensures for
         * all six.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }
    /**
     * 每个fragment 的进度条都需要在这里显示
     */
    @Override
    public void onToggle(boolean draw) {
        if (draw)
            showLoading();
        else
            hideLoading();
    }
}
