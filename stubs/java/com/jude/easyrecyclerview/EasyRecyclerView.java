// Stand-in for EasyRecyclerView's EasyRecyclerView: a pull-to-refresh RecyclerView that shows a
// progress or empty view in its place while it has no rows.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    protected SwipeRefreshLayout mPtrLayout;
    protected RecyclerView mRecycler;
    protected FrameLayout mProgressView;
    protected FrameLayout mEmptyView;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // This view never reads attrs, so a layout's layout_empty, layout_progress or layout_error
        // attribute has no effect here, unlike the library's view, which inflates them. Empty and
        // progress views come only from setEmptyView and setProgressView.
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mProgressView = new FrameLayout(context);
        mEmptyView = new FrameLayout(context);
        addView(mProgressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(context);
        mProgressView.addView(progressBar, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    /** Shows the list at once. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        showRecycler();
    }

    /** Shows the progress view until the adapter's data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        showProgress();
    }

    private void attach(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    /** The data changed: stop the refresh spinner, show the rows or the empty view. */
    private void update() {
        mPtrLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        int count;
        if (adapter instanceof RecyclerArrayAdapter) {
            count = ((RecyclerArrayAdapter) adapter).getCount();
        } else {
            count = adapter == null ? 0 : adapter.getItemCount();
        }
        if (count == 0 && mEmptyView.getChildCount() > 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        mPtrLayout.setColorSchemeResources(colorResIds);
    }

    public void setEmptyView(View view) {
        replace(mEmptyView, view);
    }

    public void setEmptyView(@LayoutRes int res) {
        replace(mEmptyView, LayoutInflater.from(getContext()).inflate(res, mEmptyView, false));
    }

    public View getEmptyView() {
        return mEmptyView.getChildCount() > 0 ? mEmptyView.getChildAt(0) : null;
    }

    public void setProgressView(View view) {
        replace(mProgressView, view);
    }

    private static void replace(FrameLayout container, View view) {
        container.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    private void showOnly(View shown) {
        mProgressView.setVisibility(shown == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? VISIBLE : GONE);
        mRecycler.setVisibility(shown == mRecycler ? VISIBLE : INVISIBLE);
    }

    public void showRecycler() {
        showOnly(mRecycler);
    }

    public void showProgress() {
        showOnly(mProgressView);
    }

    public void showEmpty() {
        if (mEmptyView.getChildCount() > 0) {
            showOnly(mEmptyView);
        } else {
            showRecycler();
        }
    }
}
