/*
 * Shows a chat as two tabs, a conversation page and a service-status page, titled with the other
 * user's nickname. onCreate binds views and calls loadChatInfo, which reads userId and chatType
 * from the intent. For chatType 1 the nickname comes from EaseUserUtils and the pager is built
 * right away. Any other type runs LoadPatientTask, given this activity, on a new thread.
 * initViewPager reads title, so title must be set before it runs.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.fragment.MyChatFragment;
import com.telnolio.glycuresisserviceclient.ui.fragment.ServiceSitFragment;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyChatBackupActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tablayout)
    TabLayout mTablayout;
    @Bind(R.id.vp)
    ViewPager mVp;

    private int chatType;
    String title;
    /**
     * Pages in tab order; the adapter indexes this list, so it must be filled before setAdapter.
     */
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_chat_backup);
        ButterKnife.bind(this); // 绑定到Activity
        mIvLeft.setVisibility(View.VISIBLE);
        mIvLeft.setOnClickListener(this);

        loadChatInfo();
    }

    /**
     * Serves pages from fragments; each tab label is the title argument that addTitle stored on
     * that fragment.
     */
    class ChatPagerAdapter extends FragmentPagerAdapter {
        public ChatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }

    final void initViewPager() {
        mTvCenter.setText(title);

        fragments = new ArrayList<>();
        fragments.add(addTitle(new MyChatFragment(), "对话"));
        fragments.add(addTitle(new ServiceSitFragment(), "服务情况"));

        mVp.setAdapter(new ChatPagerAdapter(getSupportFragmentManager()));
        // TabLayout makes one tab per adapter page, labelled with getPageTitle.
        mTablayout.setupWithViewPager(mVp);
        mVp.addOnPageChangeListener(new BackupPageChangeListener(this));
    }

    private Fragment addTitle(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadChatInfo() {
        String toChatUsername = getIntent().getStringExtra("userId");
        // A missing chatType counts as 1, the type handled on this thread.
        chatType = getIntent().getIntExtra("chatType", 1);
        LogUtil.info("chatType: " + chatType);
        LogUtil.info("toChatUsername: " + toChatUsername);

        if (chatType != 1) {
            new Thread(new LoadPatientTask(this, toChatUsername)).start();
        } else {
            EaseUser patient = EaseUserUtils.getUserInfo(toChatUsername);
            // If no user is found, title stays null and the title text is left empty.
            if (patient != null) {
                title = patient.getNick();
            }
            initViewPager();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            default:
                break;
        }
    }
}
