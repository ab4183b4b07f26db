/*
 * Shows who liked a post as a list page inside a CustomViewPager. initView wires likeAdapter to
 * likeList, requests the likes through loadLikes, sizes the list to its rows and registers the
 * view as page 1 of the pager, while LikeListCallback fills likeList asynchronously. setViewPager
 * and setNewsAndUser must be called before the view is built, because initView uses the pager and
 * the request uses both ids. Tapping a row opens that user's homepage.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.LikeAdapter;
import com.telnolio.glycuresisserviceclient.bean.LikeBean;
import com.telnolio.glycuresisserviceclient.custom.CustomViewPager;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = "LikeFragment";
    public int userId;
    public int roleType;
    public int likedUserId;
    LikeAdapter likeAdapter;
    /**
     * LikeListCallback adds to and clears this same list, which the adapter was built with, so the
     * reference must not be reassigned.
     */
    List<LikeBean.ResultBean> likeList = new ArrayList<>();
    public boolean loaded = false;
    private ListViewInScrollView listView;
    private CustomViewPager viewPager;
    private View emptyView;
    private TextView emptyText;
    private int newsId;
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected void initView(View inflate) {
        listView = (ListViewInScrollView) inflate.findViewById(R.id.lv_like_fragment);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_empty_view);
        likeAdapter = new LikeAdapter(getContext(), likeList);
        listView.setAdapter(likeAdapter);
        listView.setEmptyView(textView);
        textView.setOnTouchListener(new LikeListTouchBlocker(this));
        loadLikes();
        fitListViewHeight(listView);
        viewPager.addPageView(inflate, 1);
        listView.setOnItemClickListener(this);
    }

    public void loadLikes() {
        Map hashMap = new HashMap();
        hashMap.put("news_id", newsId + "");
        hashMap.put("liked_user_id", likedUserId + "");
        // Page size and number are sent as fixed strings, so only the first 20 likes are
        // requested.
        hashMap.put("page_size", "20");
        hashMap.put("page_num", "1");
        HttpUtil.getByMap("http://api.service.example/friend/dynamics/praiseList", hashMap, new LikeListCallback(this));
    }

    public void setViewPager(CustomViewPager customViewPager) {
        this.viewPager = customViewPager;
    }

    /**
     * The first argument is the liked user id and the second the news id.
     */
    public void setNewsAndUser(int i, int i2) {
        likedUserId = i;
        newsId = i2;
    }

    @Override
    protected void onPrepare() {
    }

    @Override
    protected void onRelease() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.like_fragment;
    }

    /**
     * Sets the list's height to the sum of its rows plus dividers, measuring each inflated row
     * unconstrained. For example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304
     * px. Without an adapter the layout is left unchanged.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int i = 0;
            for (int i2 = 0; i2 < adapter.getCount(); i2++) {
                View view = adapter.getView(i2, null, listView);
                view.measure(0, 0);
                i += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = (listView.getDividerHeight() * (adapter.getCount() - 1)) + i;
            listView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(getContext(), HomepageActivity.class);
        // Position i indexes likeList directly. The extras use the same user_id and role_type keys
        // as the other HomepageActivity launches.
        intent.putExtra("user_id", likeList.get(i).getLike_user_id());
        intent.putExtra("role_type", likeList.get(i).getRole_type());
        getContext().startActivity(intent);
    }
}
