package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MyCommentActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener{
    private ImageView backButton;
    private TextView titleView;
    EasyRecyclerView recyclerView;
    RecyclerArrayAdapter<CommentListBean.ResultBean> adapter;
    Context context = this;
    public static final int FROM_CODE = 100;
    public int pageNum = 1;
    public int pageSize = 20;
    private boolean firstLoad = true;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_comment );
        EventBus.getDefault().register( this );
        initViews();
        initAdapter();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

    @Subscribe
    public void onEventMainThread( FirstEvent event ) {
        switch (event.getMsg()) {
            case "update_my_comment":
            case "update_reply":
                loadComments( true );
                break;
            default:
                break;
        }
    }

    private void loadComments( final boolean isRefresh ) {
        if(firstLoad) showLoading();
        firstLoad = false;
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, String> map = new HashMap<>();
        map.put( "page_num" , pageNum + "" );
        map.put( "page_size" , pageSize + "" );
        map.put( "role_type" , "2" );
        HttpUtil.postByMap( "http://api.sugar-circle.example/friend/Newsattindex/comment_lists" , map , new CommentListCallback( this , isRefresh ) );
    }

    private void initViews() {
        backButton = (ImageView) findViewById( R.id.iv_left );
        titleView = (TextView) findViewById( R.id.tv_center );
        recyclerView = (EasyRecyclerView) findViewById( R.id.recycler_view );
        LinearLayoutManager layoutManager = new LinearLayoutManager( context );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setRefreshingColorResources( R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring );
    }

    private void initAdapter() {
        titleView.setText( R.string.mine_comment );
        recyclerView.setAdapterWithProgress( adapter = new CommentAdapter( this , this ) );
        recyclerView.setEmptyView( R.layout.no_data );
        recyclerView.showEmpty();
        adapter.setMore( R.layout.view_more , this );
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError( R.layout.view_error,new CommentLoadMoreListener( this ));
        onRefresh();
    }

    private void bindListeners() {
        backButton.setOnClickListener( this );
        recyclerView.setRefreshListener( this );
        adapter.setOnItemClickListener( (RecyclerArrayAdapter.OnItemClickListener) this );
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadComments( false );
    }

    @Override
    public void onRefresh() {
        loadComments( true );
    }

    @Override
    public void onItemClick( int position ) {
        CommentListBean.ResultBean bean = adapter.getItem(position);
        if(bean.getNews_info().getUser_info() == null) return;
        if (bean.getParent_id() == 0) {
            Intent intent = new Intent( MyCommentActivity.this , CommentDetialActivity.class );
            intent.putExtra( "newsId" , bean.getNews_id() );
            intent.putExtra( "news_comment_id" , bean.getNews_comment_id() );
            intent.putExtra( "from" , FROM_CODE );
            startActivity( intent );
        } else {
            Intent intent = new Intent( MyCommentActivity.this , ReplyListsActivity.class );
            intent.putExtra( "position" , position );
            intent.putExtra( "add_time" , bean.getAdd_time() );
            intent.putExtra( "at_json" , (Serializable) bean.getNews_info().getAt_json() );
            intent.putExtra( "from" , FROM_CODE );
            intent.putExtra( "newsCommentId" , bean.getParent_id() );
            intent.putExtra( "headUrl" , bean.getNews_info().getUser_info().getHead_url() );
            intent.putExtra( "nick_name" , bean.getNews_info().getUser_info().getNick_name() );
            intent.putExtra( "label" , bean.getNews_info().getUser_info().getLabel() );
            intent.putExtra( "content" , bean.getNews_info().getNews() );
            intent.putExtra( "role_type_ed" , bean.getRole_type_ed() );
            intent.putExtra( "newsId" , bean.getNews_id() );
            intent.putExtra( "comment_user_id" , bean.getComment_user_id() );
            intent.putExtra( "news_comment_id" , bean.getNews_comment_id() );
            startActivity( intent );
        }
    }
}
