/*
 * Binds MainFragmentSocial's thirteen @Bind fields to views in its layout using ButterKnife, and
 * clears them again. bind looks each view up by resource id and casts it to the field's type.
 * unbind sets the same thirteen fields to null. MainFragmentSocial calls ButterKnife.bind in
 * initView and ButterKnife.unbind in onDestroyView, which reach these two methods. Each id must
 * exist in the inflated layout.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.CanDisallowTouchEventRefreshLayout;
import com.telnolio.glycuresisserviceclient.custom.ConversationBanner;
import com.telnolio.glycuresisserviceclient.custom.ViewPagerIndicator;

public class MainFragmentSocial$$ViewBinder<T extends MainFragmentSocial> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused for each lookup before the cast into the target
        // field.
        View view;
        // findRequiredView throws if the id is missing. The description string names the field in
        // that error message.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        // castView converts the found view to the field's declared type, here ConversationBanner.
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        // The pull-to-refresh layout bound here is later given the fragment's PTR handler.
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        // The indicator must be bound before initView gives it the tab titles and the view pager.
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appbar'");
        target.appbar = finder.castView(view, R.id.app_bar_layout, "field 'appbar'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tv_more_conversation, "field 'mTvMoreConversation'");
        target.mTvMoreConversation = finder.castView(view, R.id.tv_more_conversation, "field 'mTvMoreConversation'");
        view = finder.findRequiredView(source, R.id.layout_ranking, "field 'mLayoutRanking'");
        target.mLayoutRanking = finder.castView(view, R.id.layout_ranking, "field 'mLayoutRanking'");
        view = finder.findRequiredView(source, R.id.layout_more_ranking, "field 'mLayoutMoreRanking'");
        target.mLayoutMoreRanking = finder.castView(view, R.id.layout_more_ranking, "field 'mLayoutMoreRanking'");
        view = finder.findRequiredView(source, R.id.relative_topbar, "field 'topbar'");
        // The top bar's height is overridden in initView right after binding.
        target.topbar = finder.castView(view, R.id.relative_topbar, "field 'topbar'");
        view = finder.findRequiredView(source, R.id.linear_search, "field 'mLayoutSearch'");
        target.mLayoutSearch = finder.castView(view, R.id.linear_search, "field 'mLayoutSearch'");
    }

    @Override
    public void unbind(T target) {
        target.banner = null;
        target.refresh = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvCenter = null;
        target.mIndicator = null;
        target.appbar = null;
        target.mViewPager = null;
        target.mTvMoreConversation = null;
        target.mLayoutRanking = null;
        target.mLayoutMoreRanking = null;
        target.topbar = null;
        target.mLayoutSearch = null;
    }
}
