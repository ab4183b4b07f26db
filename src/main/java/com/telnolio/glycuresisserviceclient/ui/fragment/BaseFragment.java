/*
 * Runs the subclass hooks in a fixed order in onCreateView: onPrepare, then the layout, then
 * initView, setupViews, setupListeners and setupData. Three events can make the fragment visible:
 * onResume, onHiddenChanged and setUserVisibleHint. Each of them goes through show, which runs
 * onFirstShow and lazyLoad only once per instance, because nothing resets shown, not even after
 * the view is destroyed. onHide runs on every hide, and onRelease runs while the view still
 * exists.
 */
package com.telnolio.glycuresisserviceclient.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.Map;

/**
 * The tabs' and pages' base: inflates the subclass's layout, hands the view to its set-up hooks,
 * and tells it when it is first shown and when it is hidden.
 */
public class BaseFragment extends Fragment {

    public View rootView;

    private boolean shown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        onPrepare();
        // A nonzero getLayoutId is used first; both return 0 by default, and inflating id 0 fails,
        // so a subclass must override one of them.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        // Passing false means the view is not attached here; the fragment manager adds the
        // returned view to the container.
        rootView = inflater.inflate(layoutId, container, false);
        initView(rootView);
        setupViews(rootView);
        setupListeners();
        setupData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed, so that a hidden fragment or an unselected pager page does not
        // count as shown.
        if (!isHidden() && getUserVisibleHint()) {
            show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is resumed; in that case onResume calls show
        // later.
        if (isVisibleToUser && isResumed()) {
            show();
        }
    }

    private void show() {
        if (!shown) {
            shown = true;
            onFirstShow();
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // onRelease is called before super, so the subclass can still reach its views.
        onRelease();
        super.onDestroyView();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView(View view) {
    }

    public void initView() {
    }

    protected void setupViews(View view) {
    }

    protected void setupListeners() {
    }

    protected void setupData() {
    }

    public void refreshData() {
    }

    protected void onPrepare() {
    }

    protected void onRelease() {
    }

    protected void onFirstShow() {
    }

    protected void onHide() {
    }

    protected void lazyLoad() {
    }

    protected void onReload() {
    }

    protected void showErrorView() {
    }

    protected void hideErrorView() {
    }

    public void hideLoading() {
        // Only a BaseActivity host has a loading view to hide; with any other host, this does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void onError(String url, Throwable ex, Map params) {
        // The error is logged with its URL and params, and then the host's loading view is hidden.
        LogUtil.error("onError " + url + " " + params + " " + ex);
        hideLoading();
    }
}
