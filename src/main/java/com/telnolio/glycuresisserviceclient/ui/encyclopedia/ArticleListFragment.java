/*
 * Shows one classify's article list, page by page, with pull-to-refresh, load-more and an error
 * footer. onCreate rebuilds the classify from the arguments. onCreateView then runs initViews,
 * which sets up the list and asks for page 1, and then setupAdapter, which creates the adapter,
 * attaches the footers and empty view, and refreshes again. loadArticles posts the page request,
 * and ArticleListCallback writes the reply into the articles and adapter fields. The fragment
 * shares pageNum, articles and adapter with its callbacks and listeners, and they read and change
 * these fields directly.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;
import com.telnolio.glycuresisserviceclient.bean.ArticleClassifyBean;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章列表
 */
public class ArticleListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private RelativeLayout topBar;
    List<ArticleBean.ResultBean> articles;

    private String title;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleBean.ResultBean> adapter;
    /**
     * Page number of the last request: reset to 1 by a refresh and increased by 1 for each
     * load-more, which gives it back when it fails.
     */
    int pageNum = 1;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ArticleClassifyBean classifyBean;

    /**
     * The system makes a restored fragment with this constructor; onCreate reads the title and
     * the classify's count back from the arguments.
     */
    public ArticleListFragment() {
    }

    public ArticleListFragment(String title, ArticleClassifyBean classifyBean) {
        this.title = title;
        this.classifyBean = classifyBean;
        Bundle args = new Bundle();
        args.putString("title", title);
        // The "classifyId" argument holds the classify's count. That same value is sent as
        // classification_id, and 0 selects the recommended list.
        args.putInt("classifyId", classifyBean.getCount());
        setArguments(args);
    }

    /**
     * Rebuilds the classify from the arguments, so a restored fragment loads the same list. Each
     * classify is titled as its tab.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        classifyBean = new ArticleClassifyBean(title, getArguments().getInt("classifyId"));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_topics_list, null);
        initViews(view);
        setupAdapter();
        return view;
    }

    protected void initViews(View view) {
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.recyclerview_toplic);
        topBar = (RelativeLayout) view.findViewById(R.id.relative_topbar);
        topBar.setVisibility(View.GONE);
        recyclerView.setRefreshListener(this); //设置刷新
        recyclerView.setRefreshingColorResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2,
                R.color.green_ring); //设置进度条的颜色主题
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider uses colour #d4d4d4 and is 1 dp high, converted to pixels for the screen
        // density, with zero insets on both sides.
        com.jude.easyrecyclerview.decoration.DividerDecoration decoration = new com.jude.easyrecyclerview.decoration.DividerDecoration(Color.parseColor("#d4d4d4"), DensityUtil.dip2px(getContext(), 1.0F), 0, 0);
        // No divider is drawn after the last row or around the header and footer, so the load-more
        // footer gets no line of its own.
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        recyclerView.addItemDecoration(decoration);
        loadArticles(true);
    }

    public void setupAdapter() {

        // The field is assigned inside this call, so it is already set when the listener and
        // footers are attached and when holders and callbacks read fragment.adapter.
        recyclerView.setAdapterWithProgress(adapter = new ArticleListAdapter(this, getActivity()));
        adapter.setOnItemClickListener(this);

        //设置更多
        adapter.setMore(R.layout.view_more, new LoadMoreListener(this));
        //设置没有更多
        adapter.setNoMore(R.layout.view_nomore);
        //设置错误
        adapter.setError(R.layout.view_error, new ErrorRetryListener(this));
        // The empty view shows the no_article text until a reply adds rows.
        recyclerView.setEmptyView(R.layout.view_none_attention);
        TextView tvNone = (TextView) recyclerView.getEmptyView().findViewById(R.id.tv_none);
        tvNone.setText(R.string.no_article);
        recyclerView.showEmpty();
        onRefresh();
    }

    /**
     * pageNum is set before the request. A refresh gives 1, and two load-mores after it give 2 and
     * then 3. If the load for 3 fails, the callback sets it back to 2, so the next load-more asks
     * for 3 again.
     */
    void loadArticles(final boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_num", pageNum + "");
        params.put("page_size", "20");
        // A count of 0 asks for recommended articles instead of filtering by classify. A count of
        // 5, for example, sends classification_id "5".
        if (classifyBean.getCount() == 0) {
            params.put("is_recommended", "1");// 是否推荐
        } else {
            params.put("classification_id", classifyBean.getCount() + "");
        }
        // The callback keeps isRefresh, so only a refresh clears the adapter before the new page
        // is added.
        HttpUtil.postByMap("http://api.articles.example/webapp/Articlemanagementindex/lists", params, new ArticleListCallback(this, isRefresh));
    }

    @Override
    public void onRefresh() {
        loadArticles(true);
    }

    @Override
    public void onLoadMore() {
        loadArticles(false);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's full data. The articles field holds only the last
        // page received.
        ArticleBean.ResultBean articleBean = adapter.getAllData().get(position);
        Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
        intent.putExtra("titleStr", articleBean.getTitle());
        intent.putExtra("imgUrl", articleBean.getImage_url());
        intent.putExtra("articleId", articleBean.getId() + "");
        // This passes the list's classify count, not the article's own classification id.
        intent.putExtra("classifyId", classifyBean.getCount() + "");
        // add_time is in seconds; DateFormat.format(Object) reads a Number as milliseconds.
        intent.putExtra("dateStr", dateFormat.format(Long.valueOf(articleBean.getAdd_time()) * 1000));
        intent.putExtra("readingNumStr", getString(R.string.time_with_unit_renyuedu, articleBean.getReading_number() + ""));
        startActivity(intent);
    }
}
