/*
 * Searches encyclopedia articles and keeps a local history of search keywords. onCreate opens the
 * local database, fills the history list from it, requests hot keywords from the server and wires
 * up the buttons. Pressing search clears the previous results, posts the keyword as a title filter
 * and stores it in history. Replies are handled by KeywordCallback and SearchResultCallback.
 * historyKeywords mirrors the ARTICLE table and is rebuilt after every insert or delete, while
 * results is shared with the result adapter and only appended to by parseArticles.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ArticleListAdapter;
import com.telnolio.glycuresisserviceclient.adapter.DeleteSocialAdapter;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.generate.ArticleDao;
import com.telnolio.glycuresisserviceclient.generate.ArticleEntity;
import com.telnolio.glycuresisserviceclient.generate.DaoMaster;
import com.telnolio.glycuresisserviceclient.generate.DaoSession;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索文章页面
 */

public class SearchArticleActivity extends com.telnolio.glycuresisserviceclient.util.BaseActivity implements View.OnClickListener, ItemSelectListener {
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.btn_search)
    TextView mBtnSearch;
    @Bind(R.id.iv_delete)
    ImageView mIvDelete;
    @Bind(R.id.searchview)
    EditText mSearchview;
    @Bind(R.id.linear_top)
    LinearLayout mLinearTop;
    @Bind(R.id.tag_group)
    TagGroup mTagGroup;
    @Bind(R.id.linear_hot_search)
    LinearLayout mLinearHotSearch;
    @Bind(R.id.lv_history)
    ListViewInScrollView mLvHistory;
    @Bind(R.id.btn_clear_history)
    Button mBtnClearHistory;
    @Bind(R.id.linear_history)
    LinearLayout mLinearHistory;
    @Bind(R.id.linear_search_mode)
    LinearLayout mLinearSearchMode;
    @Bind(R.id.lv_result)
    ListViewInScrollView mLvResult;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.linear_result_mode)
    LinearLayout mLinearResultMode;

    /**
     * The adapter reads historyKeywords, so each change to that list here is followed by
     * notifyDataSetChanged.
     */
    public DeleteSocialAdapter historyAdapter;
    ArticleListAdapter resultAdapter;
    /**
     * Backing list of resultAdapter: the search button clears it before each new search, and
     * parseArticles appends to it.
     */
    List<ArticleBean.ResultBean> results = new ArrayList<>();
    /**
     * Sent as page_num; a search started from the button always resets it to 1.
     */
    public int pageNum = 1;
    /**
     * Set to true by the search button; searchArticles shows the loading dialog only while it is
     * true.
     */
    boolean searching;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private ArticleDao articleDao;
    private ArticleEntity currentArticle;
    public List<String> historyKeywords = new ArrayList<>();
    private SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article);
        ButterKnife.bind(this);
        // The database must be open before initAdapters, which reads the history through
        // articleDao.
        initDatabase();
        initAdapters();
        loadHotKeywords();
        bindClickListeners();
    }

    /**
     * History is shown newest first, in reverse query order, as after a save or a delete.
     */
    public void initAdapters() {
        mTagGroup.setOnTagClickListener(new TagClickListener(this));//热门搜索
        List<ArticleEntity> articles = articleDao.queryBuilder().list();
        Collections.reverse(articles);
        for (ArticleEntity article : articles) {
            historyKeywords.add(article.getName());
        }
        updateClearHistoryVisibility();
        historyAdapter = new DeleteSocialAdapter(this, historyKeywords);
        historyAdapter.setActionListener(this);
        mLvHistory.setAdapter(historyAdapter);
        resultAdapter = new ArticleListAdapter(this, results);                //搜索结果
        mLvResult.setAdapter(resultAdapter);
        mLvResult.setOnItemClickListener(new SearchResultClickListener(this));
        // With no results the list is hidden and mTvEmpty is shown in its place.
        mLvResult.setEmptyView(mTvEmpty);
        mSearchview.addTextChangedListener(new SearchTextWatcher(this));

    }

    private void bindClickListeners() {
        mIvLeft.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mBtnClearHistory.setOnClickListener(this);

    }

    public void loadHotKeywords() {
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The access token is sent empty, and the reply goes to KeywordCallback.
        map.put("AccessToken", "");
        map.put("way", "1");
        map.put("role_type", "2");
        HttpUtil.postByMap("http://api.healthservice.example/webapp/Hotkeywordindex/read", map, new KeywordCallback(SearchArticleActivity.this));
    }


    public void searchArticles(String s) {
        if (searching) showLoadingDialog();
        Map<String, String> map1 = new HashMap<>();
        map1.put("keyword", s);
        resultAdapter.setKeyword(s);
        Map<String, String> map = new HashMap<>();
        map.put("page_num", pageNum + "");
        map.put("page_size", "5000");
        map.put("classification_id", "");
        // The keyword is sent as the title filter, with an empty classification filter.
        map.put("title", s);
        map.put("role_type", "2");
        HttpUtil.postByMap("http://api.healthservice.example/webapp/Articlemanagementindex/lists", map, new SearchResultCallback(SearchArticleActivity.this));
    }

    /**
     * Appends one ResultBean for each entry of the reply's result array, so a fresh search depends
     * on the caller clearing results first. If a JSONException stops parsing partway, the items
     * read so far stay, and the view still switches to result mode.
     */
    void parseArticles(String response) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(response);
            JSONArray ja = jo.getJSONArray("result");

            for (int i = 0; i < ja.length(); i++) {

                JSONObject j1 = ja.getJSONObject(i);
                int id = j1.getInt("id");
                String title = j1.getString("title");//文章标题
                int reading_number = Integer.parseInt(j1.getString("reading_number"));//阅读次数

                String iamge_url = j1.getString("image_url");
                String classification_name = j1.getString("classification_name");//文章类型
                Long add_time = j1.getLong("add_time");//添加时间
                int classification_id = j1.getInt("classification_id");
                // add_time is in seconds: here it is converted to milliseconds for the Date, and
                // below it is multiplied by 1000 for readDate. For example, 86400 becomes 86400000
                // ms, which is formatted as 1970-01-02 in a time zone at or east of UTC.
                Date date = new Date(DateUtils.secondsToMillis(j1.getString("add_time")));
                ArticleBean.ResultBean resultBean = new ArticleBean.ResultBean(date, reading_number, iamge_url, title, classification_name);
                resultBean.setClassification_id(classification_id);
                resultBean.setId(id);
                resultBean.setReadDate(dateFormat.format(add_time * 1000));
                results.add(resultBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultAdapter.notifyDataSetChanged();
        mLinearResultMode.setVisibility(View.VISIBLE);
        mLinearSearchMode.setVisibility(View.GONE);
    }

    /**
     * Ends a request the loading dialog may be up for: hides the dialog, then shows the results
     * while the search box holds a keyword, and the hot keywords and history while it is empty.
     */
    void updateModeView() {
        dismissLoadingDialog();
        boolean hasKeyword = mSearchview.getText().length() > 0;
        mLinearResultMode.setVisibility(hasKeyword ? View.VISIBLE : View.GONE);
        mLinearSearchMode.setVisibility(hasKeyword ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                mSearchview.setText("");
                mSearchview.setSelection(0);
                break;
            case R.id.btn_search:

                String s = mSearchview.getText().toString();
                // The flag is set before the empty check, so it is true even when only the toast
                // appears.
                searching = true;
                if (s.equals("")) {
                    ToastUtil.showToast(this, getString(R.string.please_input_msg));
                } else {
                    pageNum = 1;
                    // Old results must be dropped here because parseArticles only appends to the
                    // list.
                    results.clear();
                    searchArticles(s);
                    saveSearchHistory(s);
                }
                // Runs after saveSearchHistory so that the clear button appears as soon as the
                // first keyword is stored.
                updateClearHistoryVisibility();
                LogUtil.debug("mArticleDao----->" + articleDao.queryBuilder().list().size());
                break;

            case R.id.btn_clear_history:
                historyKeywords.clear();
                // Both the in-memory list and the ARTICLE table are emptied so that they stay in
                // step.
                articleDao.deleteAll();
                historyAdapter.notifyDataSetChanged();
                LogUtil.debug("mArticleDao----->" + articleDao.queryBuilder().list().size());
                updateClearHistoryVisibility();
                break;
        }
    }

    private void initDatabase() {
        // The writable database is kept in a field for the raw query in saveSearchHistory and for
        // closing in onDestroy.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "person_db", null);
        database = helper.getWritableDatabase();

        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        articleDao = daoSession.getArticleDao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * Inserts the keyword only when no ARTICLE row already has that name, then rebuilds
     * historyKeywords newest first. A repeated keyword is not moved to the top: with history [b,
     * a], a new search for a leaves it as [b, a].
     */
    private void saveSearchHistory(String s) {
        currentArticle = new ArticleEntity();
        currentArticle.setName(s);
        Cursor cursor = database.query("ARTICLE", new String[]{"NAME"}, "name=?", new String[]{s}, null, null, null);
        if (cursor == null || !cursor.moveToNext()) {
            ArticleEntity insertArticle = new ArticleEntity();
            insertArticle.setName(s);
            articleDao.insert(insertArticle);
        }
        if (cursor != null) {
            cursor.close();
        }
        List<ArticleEntity> articles = articleDao.queryBuilder().list();
        Collections.reverse(articles);
        if (articles != null) {
            historyKeywords.clear();
            for (ArticleEntity article : articles) {
                historyKeywords.add(article.getName());
            }
        }

        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The clear button is shown only while there is history to clear.
     */
    private void updateClearHistoryVisibility() {
        if (historyKeywords.size() == 0) {
            mBtnClearHistory.setVisibility(View.GONE);
        } else {
            mBtnClearHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called through the listener set on historyAdapter. Deletes every ARTICLE row whose name
     * matches the keyword at position, then reloads the list and the clear button's visibility.
     * position must index the current historyKeywords, because it is read before the list is
     * rebuilt.
     */
    @Override
    public void onItemSelected(View v, int position) {
        articleDao.queryBuilder().where(ArticleDao.Properties.name.eq(historyKeywords.get(position))).buildDelete().executeDeleteWithoutDetachingEntities();
        List<ArticleEntity> articles = articleDao.queryBuilder().list();
        Collections.reverse(articles);
        if (articles != null) {
            historyKeywords.clear();
            for (ArticleEntity article : articles) {
                historyKeywords.add(article.getName());
            }
        }

        historyAdapter.notifyDataSetChanged();
        LogUtil.debug("mArticleDao----->" + articles.size());
        updateClearHistoryVisibility();
    }


    @Override
    public void onItemDeselected(View v, int position) {
        mSearchview.setText(historyKeywords.get(position));
        mSearchview.setSelection(historyKeywords.get(position).length());
    }
}
