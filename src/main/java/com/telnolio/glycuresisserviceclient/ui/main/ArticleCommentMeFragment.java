/*
 * Shows a paged list of article comments in an EasyRecyclerView and fetches each page by HTTP
 * POST. onCreate builds the adapter. initView attaches the adapter to the list, registers the
 * load-more, error-retry and refresh listeners, and requests the first page. onLoadMore requests
 * again without resetting the page number. Every request goes through loadComments, which sends
 * pageNum and pageSize as form fields and hands the reply to a CommentMeCallback along with the
 * reset flag.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleCommentMeBean;
import com.telnolio.glycuresisserviceclient.ui.fragment.BaseFragment;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ArticleCommentMeFragment extends BaseFragment
    implements com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnLoadMoreListener
{

    EasyRecyclerView commentList;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleCommentMeBean.ResultBean> commentAdapter;
    public int pageNum;
    public int pageSize;

    public ArticleCommentMeFragment()
    {
        // Requests start at page 1, with 20 comments asked for per page.
        pageNum = 1;
        pageSize = 20;
    }

    /**
     * Package-level static route into loadComments that passes the flag through unchanged.
     */
    static void access$1500(ArticleCommentMeFragment fragment, boolean flag)
    {
        fragment.loadComments(flag);
    }

    void loadComments(boolean flag)
    {
        // true means start over: page_num goes back to 1, as in the first load from initView.
        if (flag)
        {
            pageNum = 1;
        }
        Map map = new HashMap();
        map.put("role_type_ed", "2");
        // Numbers are sent as strings; with the defaults the body holds page_num "1" and page_size
        // "20".
        map.put("page_num", (new StringBuilder()).append("").append(pageNum).toString());
        map.put("page_size", (new StringBuilder()).append("").append(pageSize).toString());
        // The request is asynchronous, so comments reach the list only through CommentMeCallback,
        // which also receives the flag.
        HttpUtil.postByMap("http://api.service.example/webapp/articlemanagementindex/commentedLists", map, new CommentMeCallback(this, flag));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_article_comment_me;
    }

    @Override
    protected void initView(View view)
    {
        commentList = (EasyRecyclerView)view.findViewById(R.id.rv_comment_article);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        // commentAdapter must already exist here, because it is created in onCreate, so initView
        // relies on running after onCreate.
        commentList.setAdapterWithProgress(commentAdapter);
        commentList.setRefreshingColorResources(new int[] {
            R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring
        });
        // The view parameter is reused to hold the inflated empty-state layout, since the root
        // view is not needed after this point.
        view = LayoutInflater.from(getContext()).inflate(R.layout.no_data, null);
        ((TextView)view.findViewById(R.id.tv_empty)).setText(R.string.no_article_comment);
        commentList.setEmptyView(view);
        commentList.showProgress();
        // The more footer calls onLoadMore on this fragment, and the error footer runs
        // CommentMeRetryListener.
        commentAdapter.setMore(R.layout.view_more, this);
        commentAdapter.setNoMore(R.layout.view_nomore);
        commentAdapter.setError(R.layout.view_error, new CommentMeRetryListener(this));
        commentList.setRefreshListener(new CommentMeRefreshListener(this));
        // The first page is requested at once, with pageNum reset to 1.
        loadComments(true);
    }

    @Override
    public void onLoadMore()
    {
        // false keeps pageNum as it is rather than resetting it to 1.
        loadComments(false);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Built here, before initView, because initView hands it to the list and sets its footers.
        commentAdapter = new ArticleCommentAdapter(this, getContext());
    }

    @Override
    protected void onFirstShow()
    {
    }

    @Override
    protected void onHide()
    {
    }

}
