/*
 * The social tab's main screen. It has a top bar with the user's avatar and a post button, a
 * banner of recommended topics, and a pager of three SocialFeedFragment feeds. It registers with
 * MainActivity as a touch listener in onCreate and removes itself in onDestroy, so the banner
 * pauses auto-scroll while a finger is down. initView binds the views, loads recommended topics,
 * and builds the feeds. onResume and onStop start and stop the banner. Several actions send
 * logged-out users to LoginActivity instead of their target screen.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.BadgeView;
import com.telnolio.glycuresisserviceclient.custom.CanDisallowTouchEventRefreshLayout;
import com.telnolio.glycuresisserviceclient.custom.ConversationBanner;
import com.telnolio.glycuresisserviceclient.custom.RoundedCornersTransformation;
import com.telnolio.glycuresisserviceclient.custom.ViewPagerIndicator;
import com.telnolio.glycuresisserviceclient.listener.TouchListener;
import com.telnolio.glycuresisserviceclient.ui.MainActivity;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.AddDynamicActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.ControlGlucoseRankingActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.MyCandyCircleActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicDetailActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.TopicsListActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentSocial extends BaseFragment implements View.OnClickListener, ConversationBanner.BannerItemClickListener, TouchListener {

    /**
     * One feed fragment per title, in the same order. The pager adapter reads this list.
     */
    List<SocialFeedFragment> fragments = new ArrayList<>();
    @Bind(R.id.banner)
    ConversationBanner banner;
    @Bind(R.id.refresh)
    CanDisallowTouchEventRefreshLayout refresh;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * Created in onCreate from the fragment's context.
     */
    LayoutInflater inflater;
    @Bind(R.id.indicator)
    ViewPagerIndicator mIndicator;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appbar;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_more_conversation)
    TextView mTvMoreConversation;
    @Bind(R.id.layout_ranking)
    LinearLayout mLayoutRanking;
    @Bind(R.id.layout_more_ranking)
    LinearLayout mLayoutMoreRanking;
    @Bind(R.id.relative_topbar)
    RelativeLayout topbar;
    @Bind(R.id.linear_search)
    LinearLayout mLayoutSearch;
    /**
     * Set in initView to a SocialPagerAdapter that serves the fragments list.
     */
    FragmentPagerAdapter pagerAdapter;
    /**
     * Avatar badge, created in onCreate before the view exists and attached to ivLeft in initView.
     */
    private BadgeView badge;
    /**
     * Tab titles. Their count sets how many feeds are built, and each index becomes that feed's
     * "type" argument.
     */
    private List<String> titles = Arrays.asList("广场", "推荐", "关注");


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) getActivity()).addTouchListener(this);
        badge = new BadgeView(getContext());
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Requests page 1 of 10 topics with role_type 2 and is_recommend 1, and hands the result to a
     * RankingCallback built around this fragment.
     */
    void loadTopics() {
        Map parms = new HashMap();
        parms.put("page_num", "1");
        parms.put("page_size", "10");
        parms.put("role_type", "2");
        parms.put("is_recommend", "1");
        HttpUtil.getByMap("http://api.service.example/friend/topic/lists", parms, new RankingCallback(this));
    }

    @Override
    protected void initView(View view) {
        // Views must be bound first, because every following line uses a bound field.
        ButterKnife.bind(this, view);
        ViewGroup.LayoutParams layoutParams = topbar.getLayoutParams();
        // Fixes the top bar at 46 dp, converted to pixels for the current screen density.
        layoutParams.height = DensityUtil.dpToPx(getContext(), 46);
        topbar.setLayoutParams(layoutParams);

        badge.setTargetView(ivLeft);
        badge.setBadgeGravity(Gravity.LEFT);
        badge.setBadgeMargin(25, 0, 0, 0);
        // The badge starts hidden. updateBadge shows it once the count is nonzero.
        badge.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        int padding = DensityUtil.dpToPx(getContext(), 5);
        ivLeft.setPadding(padding, padding, padding, padding);
        ivRight.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        ivRight.setImageResource(R.mipmap.edit);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvCenter.setText(getString(R.string.friend_circle));
        // Loads the current user's avatar into ivLeft with rounded corners, using the default head
        // image both while loading and on error.
        com.bumptech.glide.Glide.with(this)
                .load(Worker.getInstance().getHead_portrait())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(getContext(), 45)})
                .placeholder(R.mipmap.ic_m_head_156).error(R.mipmap.ic_m_head_156)
                .into(ivLeft);
        tvCenter.setOnClickListener(new ScrollToTopListener(this));
        // Topics are requested before the feeds are created. The request runs asynchronously
        // through its callback.
        loadTopics();
        refresh.setPtrHandler(new SocialPullToRefreshHandler(this));
        // Tells the banner which refresh layout competes with it for touch gestures.
        banner.setConflictView(refresh);
        for (int i = 0; i < titles.size(); i++) {
            SocialFeedFragment socialFeedFragment = new SocialFeedFragment();
            Bundle bundle = new Bundle();
            // Feed i gets type i, so types 0, 1 and 2 line up with the three titles in order.
            bundle.putInt("type", i);
            socialFeedFragment.setArguments(bundle);
            fragments.add(socialFeedFragment);
        }
        pagerAdapter = new SocialPagerAdapter(this, getChildFragmentManager());
        mIndicator.setTabItemTitles(titles);
        mViewPager.setAdapter(pagerAdapter);
        // The indicator must get its titles before it is bound to the pager. Page 0 is selected
        // first.
        mIndicator.bindViewPager(mViewPager, 0);
        mTvMoreConversation.setOnClickListener(this);
        banner.setOnBannerItemClickListener(this);
        mLayoutSearch.setOnClickListener(new SearchClickListener(this));
        mLayoutMoreRanking.setOnClickListener(this);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onReload() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_smain_fragment_social;
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        // ACTION_DOWN pauses the banner and ACTION_UP resumes it. Both need the view to still be
        // bound.
        if (event.getAction() == MotionEvent.ACTION_DOWN && banner != null) {
            banner.stopAutoScroll();
        }
        if (event.getAction() == MotionEvent.ACTION_UP && banner != null) {
            banner.startAutoScroll();
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).loadNewsInfo();
        // The banner is null before initView and after onDestroyView, so the calls are guarded.
        if (banner != null) {
            banner.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).removeTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // The avatar, the post button and "more conversation" each check the login state
                // first. The ranking entry below has no check.
                if (Worker.getInstance().isLogout()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyCandyCircleActivity.class));
                }
                break;
            case R.id.iv_right:
                if (Worker.getInstance().isLogout()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), AddDynamicActivity.class));
                }
                break;
            case R.id.tv_more_conversation:
                if (Worker.getInstance().isLogout()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), TopicsListActivity.class));
                }
                break;
            case R.id.layout_more_ranking:
                startActivity(new Intent(getContext(), ControlGlucoseRankingActivity.class));
                break;
        }

    }

    @Override
    public void onBannerItemClick(int position) {
        if (Worker.getInstance().isLogout()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getContext(), TopicDetailActivity.class).putExtra("topic_id",
                    ((TopicsListBean.ResultBean) banner.getPics().get(position)).getTopic_id()));
        }
    }

    /**
     * Zero hides the badge. Any other value is shown, capped at the text "99+". For example, 7
     * shows "7" and 150 shows "99+".
     */
    public void updateBadge(int num) {

        // badge can only be null before onCreate has run.
        if (badge != null) {
            if (num == 0) {
                badge.setVisibility(View.GONE);
            } else {
                badge.setBadgeCount(num > 99 ? "99+" : num + "");
                badge.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed, while the fragment instance
        // stays alive.
        ButterKnife.unbind(this);
    }
}
