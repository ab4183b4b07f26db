package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telnolio.glycuresisserviceclient.listener.ListScrollHeightListener;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.KeyboardUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches scrolling on the search result list. It shows a back-to-top button once the list has
 * scrolled more than two screen heights. When scrolling stops at the end of the loaded results, it
 * requests the next page of friend search results, and SearchFriendCallback handles that page.
 */
class SearchScrollListener extends ListScrollHeightListener {
    final SearchSocialActivity activity;

    SearchScrollListener(SearchSocialActivity activity, ListView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    protected void onScrollChanged(int scrollY, int mMinTopViewHeight) {
        // For example, on a 1920-pixel-high screen the button appears once scrollY passes 3840.
        if (scrollY > KeyboardUtil.getScreenHeight(activity) * 2) {
            activity.toTopView.setVisibility(View.VISIBLE);
        } else {
            activity.toTopView.setVisibility(View.GONE);
        }
        // pageCount is the value passed in by ListScrollHeightListener minus 2.
        // onScrollStateChanged compares it with the adapter count to detect the end of the list.
        activity.pageCount = mMinTopViewHeight - 2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once the last item is reached and scrolling stops
        if (activity.pageCount == activity.resultAdapter.getCount()
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // pageNum is raised before the request is sent. SearchTextWatcher resets it to 1 when
            // the query changes.
            activity.pageNum++;
            activity.showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("page_num", activity.pageNum + "");
            // Pages are requested 20 at a time, with role_type 0 and the current text of the
            // search box.
            map.put("page_size", "20");
            map.put("role_type", "0");
            String keywords = activity.mSearchView.getText().toString();
            map.put("keywords", keywords);
            HttpUtil.postByMap("http://api.service.example/friend/friend_search/lists", map,
                    new SearchFriendCallback(this));
        }
    }
}
