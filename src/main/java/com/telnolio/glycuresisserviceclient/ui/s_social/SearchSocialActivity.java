/*
 * Searches friends and result entries by keyword and keeps a local history of past keywords. The
 * screen switches between a search mode, which holds the history list and a tag group, and a
 * result mode. Result mode is a ListView of entries whose header holds a four-column grid of
 * friends. Keywords are stored through a DaoMaster session opened in initDatabase and mirrored in
 * historyList, which DeleteSocialAdapter renders. search saves the keyword and posts it with
 * pageNum; setSearchResults replaces, and appendSearchResults extends, the friends and results
 * lists behind both adapters.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.DeleteSocialAdapter;
import com.telnolio.glycuresisserviceclient.adapter.SearchDynamicAdapter;
import com.telnolio.glycuresisserviceclient.adapter.SearchSocialAdapter;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.custom.EmptyRecyclerView;
import com.telnolio.glycuresisserviceclient.generate.DaoMaster;
import com.telnolio.glycuresisserviceclient.generate.DaoSession;
import com.telnolio.glycuresisserviceclient.generate.SuggerDao;
import com.telnolio.glycuresisserviceclient.generate.SuggerEntity;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.KeyboardUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

public class SearchSocialActivity extends BaseActivity implements View.OnClickListener, AdapterView
        .OnItemClickListener, SearchSocialAdapter.OnItemClickListener, ItemSelectListener {

    private Context context = this;

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.searchview)
    EditText mSearchView;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.linear_top)
    LinearLayout mLinearTop;
    @Bind(R.id.lv_history)
    ListView mLvHistory;
    @Bind(R.id.btn_clear_history)
    TextView mBtnClearHistory;
    @Bind(R.id.linear_history)
    LinearLayout mLinearHistory;
    @Bind(R.id.linear_search_mode)
    LinearLayout mLinearSearchMode;
    @Bind(R.id.lv_result)
    ListView mLvResult;
    @Bind(R.id.tv_empty)
    LinearLayout mTvEmpty;
    @Bind(R.id.linear_result_mode)
    LinearLayout mLinearResultMode;
    @Bind(R.id.empty_view)
    TextView emptyHistory;
    @Bind(R.id.to_top)
    View toTopView;
    /**
     * Inflated in initViews and added as the list header; it holds the friend grid and takes
     * position 0 of mLvResult.
     */
    View headView;
    /**
     * Footer of mLvResult at position results.size() + 1; it is removed when a response leaves
     * results empty.
     */
    View footView;
    @Bind(R.id.tag_group)
    TagGroup tag_group;
    EmptyRecyclerView recyclerView;
    TextView emptyView;
    SearchSocialAdapter friendAdapter;
    SearchDynamicAdapter resultAdapter;
    /**
     * These lists are shared with the adapters, so they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<SearchFriendBean.FriendsBean> friends = new ArrayList<>();
    List<SearchFriendBean.ResultBean> results = new ArrayList<>();
    /**
     * Indexes in this list match the adapter positions passed to onItemSelected and
     * onItemDeselected.
     */
    public List<String> historyList = new ArrayList<>();
    public DeleteSocialAdapter historyAdapter;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private SuggerDao suggerDao;
    private SQLiteDatabase database;
    private boolean searchClicked;
    /**
     * Sent as page_num by search; the search button resets it to 1 before a new search.
     */
    public int pageNum = 1;
    int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_social);
        // Binding must follow setContentView because every bound view has to exist in that layout.
        ButterKnife.bind(this);
        initViews();
        // bindListeners comes after initViews because it registers on friendAdapter, which
        // initViews creates.
        bindListeners();
    }

    @Override
    public void onDestroy() {
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnClearHistory.setOnClickListener(this);
        friendAdapter.setOnItemClickListener(this);
        mLvResult.setOnScrollListener(new SearchScrollListener(this, mLvResult));
        toTopView.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mLvResult.setOnItemClickListener(this);
        mSearchView.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initViews() {
        // The header is inflated first because recyclerView and emptyView are looked up inside it.
        headView =  View.inflate(context, R.layout.lv_head_view, null);
        updateClearButton();
        historyAdapter = new DeleteSocialAdapter(this, historyList);
        historyAdapter.setActionListener(this);
        mLvHistory.setAdapter(historyAdapter);
        recyclerView= (EmptyRecyclerView) headView.findViewById(R.id.recycler_view);
        emptyView = (TextView) headView.findViewById(R.id.tv_empty_view);
        friendAdapter = new SearchSocialAdapter(context,friends);
        recyclerView.setAdapter(friendAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setEmptyView(emptyView);
        resultAdapter = new SearchDynamicAdapter(context,results);
        mLvResult.setAdapter(resultAdapter);
        mLvResult.addHeaderView(headView);
        footView  = View.inflate(context, R.layout.foot_view, null);
        mLvResult.addFooterView(footView);
        showLoading();
        // The database has to be open before the loader thread starts, since loadHistory reads
        // through suggerDao.
        initDatabase();
        new Thread(new SearchDataLoader(this)).start();
        // Requests the hot keywords with an empty parameter map; taps on tags in tag_group go to
        // TagClickListener.
        HttpUtil.postByMap("http://api.service.example/friend/friend_search/hotKeyWords",new HashMap<String,String>(),new SearchKeywordCallback(this));
        tag_group.setOnTagClickListener(new TagClickListener(this));
        updateClearButton();
    }

    /**
     * Adds a further page to the current lists instead of replacing them, and unlike
     * setSearchResults it leaves the scroll position alone. On a parse failure the earlier pages
     * stay and result mode is still shown.
     */
    public void appendSearchResults(String response){
        try {
            SearchFriendBean friendBean = new Gson().fromJson(response,new SearchFriendTypeToken(this).getType());
            if(friendBean.getFriends()!=null)
            friends.addAll(friendBean.getFriends());
            if(friendBean.getResult()!=null)
            results.addAll(friendBean.getResult());
            // results holds every page so far, so the empty view appears only when no page has
            // returned an entry.
            if(results.size()==0){
                mLvResult.removeFooterView(footView);
                mTvEmpty.setVisibility(View.VISIBLE);
            }else{
                mTvEmpty.setVisibility(View.GONE);
            }
            friendAdapter.notifyDataSetChanged();
            resultAdapter.notifyDataSetChanged();
            mLinearResultMode.setVisibility(View.VISIBLE);
            mLinearSearchMode.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
            friendAdapter.notifyDataSetChanged();
            resultAdapter.notifyDataSetChanged();

            mLinearResultMode.setVisibility(View.VISIBLE);
            mLinearSearchMode.setVisibility(View.GONE);
        }
    }

    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "social_db", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        suggerDao = daoSession.getSuggerDao();

    }

    /**
     * Inserts key only when no SUGGER row has that NAME, so repeating a search adds no duplicate
     * entry. The cursor is closed whether or not a row was found.
     */
    private void saveHistory(String key) {
        Cursor cursor = database.query("SUGGER", new String[]{"NAME"}, "name=?", new String[]{key}, null, null, null);
        if (cursor == null || !cursor.moveToNext()) {
            SuggerEntity entity = new SuggerEntity();
            entity.setName(key);
            suggerDao.insert(entity);
        }
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Rebuilds historyList from the database. It touches no view, so SearchDataLoader can run it
     * off the main thread; the list and the clear button are refreshed on the UI thread after it.
     */
    public void loadHistory() {
        historyList.clear();
        List<SuggerEntity> suggerEntityList = suggerDao.queryBuilder().list();
        for (SuggerEntity entity : suggerEntityList) {
            String name = entity.getName();
            historyList.add(name);
        }
    }

    void updateClearButton() {
        // An empty history hides the clear button; one or more entries show it.
        if (historyList.size() == 0) {
            mBtnClearHistory.setVisibility(View.GONE);
        } else {
            mBtnClearHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the box also reloads the history from the database on the main thread
                // so the search-mode list is current.
                mSearchView.setText("");
                mSearchView.setSelection(0);
                loadHistory();
                historyAdapter.notifyDataSetChanged();
                updateClearButton();
                break;
            case R.id.btn_search:
                searchClicked=true;
                // An empty box shows a toast and returns to search mode without saving or sending
                // anything.
                if (!"".equals(mSearchView.getText().toString())) {
                    KeyboardUtil.hideKeyboard(mSearchView);
                    pageNum = 1;
                    search(mSearchView.getText().toString());
                } else {
                    ToastUtil.showToastText("请输入信息");
                    mLinearResultMode.setVisibility(View.GONE);
                    mLinearSearchMode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_clear_history:
                // The in-memory list is cleared whether or not the delete succeeds.
                try{suggerDao.deleteAll();}catch (Exception e){e.printStackTrace();}
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                updateClearButton();
                break;
            case R.id.to_top:
                // Jumping to row 1, the first entry below the header, before
                // smoothScrollToPosition(0) keeps the animated scroll to the header short however
                // far down the list is.
                mLvResult.setSelection(1);
                mLvResult.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Saving the keyword is best-effort: a database error is logged and the request is still sent.
     * Example: with pageNum 1 and key "tea" the post carries page_num=1, page_size=20,
     * role_type=2, keywords=tea, and the reply goes to SearchResultCallback.
     */
    public void search(String key) {
        try{saveHistory(key);}catch (Exception e){e.printStackTrace();}
        showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("page_num", ""+pageNum);
        map.put("page_size", "20");
        map.put("role_type", "2");
        map.put("keywords",key);
        HttpUtil.postByMap("http://api.service.example/friend/friend_search/lists", map, new SearchResultCallback(this));
    }

    /**
     * Replaces both lists with the response's content, so on a parse failure they stay empty while
     * result mode is still shown.
     */
    public void setSearchResults(String response) {
        friends.clear();
        results.clear();
        try {
            SearchFriendBean friendBean = new Gson().fromJson(response,new SearchFriendPageTypeToken(this).getType());
            if(friendBean.getFriends()!=null)
            friends.addAll(friendBean.getFriends());
            if(friendBean.getResult()!=null)
            results.addAll(friendBean.getResult());
            if(results.size()==0){
                mLvResult.removeFooterView(footView);
                mTvEmpty.setVisibility(View.VISIBLE);
            }else{
                mTvEmpty.setVisibility(View.GONE);
            }
            friendAdapter.notifyDataSetChanged();
            resultAdapter.notifyDataSetChanged();
            mLinearResultMode.setVisibility(View.VISIBLE);
            mLinearSearchMode.setVisibility(View.GONE);
            // A fresh result set is scrolled back to the header the same way as the to_top button.
            mLvResult.setSelection(1);
            mLvResult.smoothScrollToPosition(0);
        }catch (Exception e){
            e.printStackTrace();
            friendAdapter.notifyDataSetChanged();
            resultAdapter.notifyDataSetChanged();
            mLinearResultMode.setVisibility(View.VISIBLE);
            mLinearSearchMode.setVisibility(View.GONE);
        }


    }

    @Override
    public void onItemSelected(View view, int position) {
        try {
            suggerDao.queryBuilder().where(SuggerDao.Properties.name.eq(historyList.get(position))).buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
        historyList.remove(position);
        historyAdapter.notifyDataSetChanged();
        updateClearButton();
    }

    @Override
    public void onItemDeselected(View view, int position) {
        // Copies the chosen keyword into the search box and puts the cursor after its last
        // character, so "tea" leaves the cursor at 3. No search is started.
        mSearchView.setText(historyList.get(position));
        mSearchView.setSelection(historyList.get(position).length());
    }

    @Override
    public void onItemClick2(View view, int position) {
        Intent intent;
        // the fourth cell opens the full list of matching friends
        if(position==3){
            intent =new Intent(context,MoreFriendsActivity.class);
            intent.putExtra("from",100);
            intent.putExtra("keywords",mSearchView.getText().toString());
            context.startActivity(intent);
        }else{
            intent=new Intent(context,HomepageActivity.class);
            intent.putExtra("user_id",friends.get(position).getUser_id());
            intent.putExtra("role_type",friends.get(position).getRole_type());
            context.startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // skip the header view and the footer view
        if(position!=0 && position-1!=results.size()) {
            Intent intent = new Intent(context, CommentDetialActivity.class);
            // Header at 0 shifts entry i of results to position i + 1. With 20 results, positions
            // 1 to 20 open CommentDetialActivity with that entry's news_id, and position 21, the
            // footer, is ignored.
            intent.putExtra("newsId", results.get(position-1).getNews_id());
            context.startActivity(intent);
        }
    }
}
