// Stand-in for EasyRecyclerView's adapter.RecyclerArrayAdapter: a list adapter with a load-more /
// no-more / error footer that calls the app's listeners.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    /** View type of the footer row; app rows use the types their getViewType gives. */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 7;

    private static final int FOOTER_HIDDEN = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;
    private static final int FOOTER_ERROR = 3;

    protected List<T> mObjects;
    private final Context mContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private View moreView;
    private int moreRes;
    private OnLoadMoreListener loadMoreListener;
    private View noMoreView;
    private int noMoreRes;
    private View errorView;
    private int errorRes;
    private OnErrorListener errorListener;

    private int footerState = FOOTER_HIDDEN;
    /** True from the moment onLoadMore is called until the next page (or an error) arrives. */
    private boolean loadingMore;
    /** Set by pauseMore: the error footer's first showing after it does not call onErrorShow. */
    private boolean skipErrorShow;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.mContext = context;
        this.mObjects = objects == null ? new ArrayList<T>() : objects;
    }

    // ---- data ----

    public Context getContext() {
        return mContext;
    }

    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    /** Number of data rows (the footer not counted). */
    public int getCount() {
        return mObjects.size();
    }

    /**
     * Appends a page. An empty page ends the list (the no-more footer); a non-empty one keeps
     * the load-more footer going when a load-more listener is set.
     */
    public void addAll(Collection<? extends T> collection) {
        int added = collection == null ? 0 : collection.size();
        if (added > 0) {
            mObjects.addAll(collection);
        }
        loadingMore = false;
        if (added == 0) {
            if (loadMoreListener != null || noMoreView != null || noMoreRes != 0) {
                footerState = FOOTER_NO_MORE;
            }
        } else if (loadMoreListener != null) {
            footerState = FOOTER_MORE;
        } else if (noMoreView != null || noMoreRes != 0) {
            footerState = FOOTER_NO_MORE;
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        // Every change in this adapter calls notifyDataSetChanged, so RecyclerView rebinds all
        // rows and plays no item animations; the library's adapter notifies only the rows that
        // were inserted or removed.
        notifyDataSetChanged();
    }

    /** Drops every row and hides the footer (a refresh starts over). */
    public void clear() {
        mObjects.clear();
        footerState = FOOTER_HIDDEN;
        loadingMore = false;
        notifyDataSetChanged();
    }

    // ---- footers ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        this.moreRes = res;
        this.moreView = null;
        this.loadMoreListener = listener;
        if (footerState == FOOTER_HIDDEN && getCount() > 0) {
            footerState = FOOTER_MORE;
            notifyDataSetChanged();
        }
    }

    public void setNoMore(@LayoutRes int res) {
        this.noMoreRes = res;
        this.noMoreView = null;
        if (footerState == FOOTER_NO_MORE) {
            notifyDataSetChanged();
        }
    }

    public void setNoMore(View view) {
        this.noMoreView = view;
        this.noMoreRes = 0;
        if (footerState == FOOTER_NO_MORE) {
            notifyDataSetChanged();
        }
    }

    public void setError(@LayoutRes int res) {
        this.errorRes = res;
        this.errorView = null;
        if (footerState == FOOTER_ERROR) {
            notifyDataSetChanged();
        }
    }

    public void setError(@LayoutRes int res, OnErrorListener listener) {
        setError(res);
        this.errorListener = listener;
    }

    /** A page failed: the error footer replaces the load-more one. */
    public void pauseMore() {
        loadingMore = false;
        footerState = FOOTER_ERROR;
        skipErrorShow = true;
        notifyDataSetChanged();
    }

    /** Back to loading: the load-more footer shows again and asks for the page. */
    public void resumeMore() {
        loadingMore = false;
        footerState = FOOTER_MORE;
        notifyDataSetChanged();
    }

    /** No more pages: the no-more footer shows. */
    public void stopMore() {
        loadingMore = false;
        footerState = FOOTER_NO_MORE;
        notifyDataSetChanged();
    }

    private View footerView() {
        switch (footerState) {
            case FOOTER_MORE:
                if (moreView == null && moreRes != 0) {
                    moreView = inflate(moreRes);
                }
                return moreView;
            case FOOTER_NO_MORE:
                if (noMoreView == null && noMoreRes != 0) {
                    noMoreView = inflate(noMoreRes);
                }
                return noMoreView;
            case FOOTER_ERROR:
                if (errorView == null && errorRes != 0) {
                    errorView = inflate(errorRes);
                }
                return errorView;
            default:
                return null;
        }
    }

    private View inflate(int res) {
        return LayoutInflater.from(mContext).inflate(res, new FrameLayout(mContext), false);
    }

    private boolean hasFooter() {
        switch (footerState) {
            case FOOTER_MORE:
                return moreView != null || moreRes != 0;
            case FOOTER_NO_MORE:
                return noMoreView != null || noMoreRes != 0;
            case FOOTER_ERROR:
                return errorView != null || errorRes != 0;
            default:
                return false;
        }
    }

    // ---- item listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    // ---- what subclasses give ----

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public final int getItemCount() {
        // Counts only the data rows plus at most one state footer; the library's adapter also
        // counts the header and footer views an app adds with addHeader and addFooter, so here an
        // adapter position is always the data position.
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position >= mObjects.size()) {
            return FOOTER_TYPE;
        }
        return getViewType(position);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(container, this);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    return itemLongClickListener != null && position != RecyclerView.NO_POSITION
                            && itemLongClickListener.onItemLongClick(position);
                }
            });
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.ownerAdapter = this;
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).show(footerView());
            return;
        }
        OnBindViewHolder(holder, position);
    }

    /** The footer row: shows the view of the current footer state and calls its listener. */
    private static class FooterHolder extends BaseViewHolder<Object> {
        final RecyclerArrayAdapter<?> owner;

        FooterHolder(FrameLayout container, RecyclerArrayAdapter<?> owner) {
            super(container);
            this.owner = owner;
        }

        void show(View view) {
            FrameLayout container = (FrameLayout) itemView;
            container.removeAllViews();
            if (view == null) {
                return;
            }
            ViewParent oldParent = view.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(view);
            }
            container.addView(view);
            final int state = owner.footerState;
            if (state == FOOTER_MORE) {
                view.setOnClickListener(null);
                if (!owner.loadingMore && owner.loadMoreListener != null) {
                    owner.loadingMore = true;
                    // Called after this layout pass: the listener may change the list.
                    owner.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (owner.footerState == FOOTER_MORE && owner.loadMoreListener != null) {
                                owner.loadMoreListener.onLoadMore();
                            }
                        }
                    });
                }
            } else if (state == FOOTER_ERROR) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (owner.errorListener != null) {
                            owner.errorListener.onErrorClick();
                        }
                    }
                });
                if (owner.errorListener != null && !owner.skipErrorShow) {
                    owner.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (owner.footerState == FOOTER_ERROR && owner.errorListener != null) {
                                owner.errorListener.onErrorShow();
                            }
                        }
                    });
                }
                owner.skipErrorShow = false;
            } else {
                view.setOnClickListener(null);
            }
        }
    }
}
