/*
 * Shows one topic: a header with its title, read count, description and image, above a paged list
 * of conversation posts fetched by topic id. onCreate binds the views, registers with EventBus,
 * builds the header and footers, then requests the first page and the topic detail. Callbacks and
 * listeners are separate classes that receive this activity, and the static access methods let
 * them reach showTopicDetail and loadPage. The refresh icons open AddDynamicActivity for this
 * topic unless the detail marked discussion closed, and an update_topic event reloads both the
 * list and the detail.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ConversationAdapter2;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.TopicDetailBean;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView topicView;
    TextView commentNumView;
    TextView discussNumView;
    private TextView readingNumView;
    private TextView descView;
    ImageView headerImage;

    private ConversationAdapter2 adapter;
    int startPage = 0;
    /**
     * pageNum starts at 1 and a refresh resets it to 1; each list request sends it along with
     * pageSize 10.
     */
    int pageNum = 1;
    int pageSize = 10;
    List<ConversationBean.ResultBean> results = new ArrayList<>();
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    /**
     * The natural height of mRlHead, measured once in initHeader.
     */
    int headHeight;
    @Bind(R.id.hzlv)
    HeadZoomBackupListView mHzlv;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_refresh)
    ImageView mIvRefresh;
    @Bind(R.id.rl_head_im)
    RelativeLayout mRlHeadIm;
    @Bind(R.id.iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_refresh_visible)
    ImageView mIvRefreshVisible;
    @Bind(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    private String topicTitle;
    /**
     * Starts at -1 until the detail arrives, so refresh taps made before then still open the post
     * screen, because only the value 1 blocks them.
     */
    private int limitFlag = -1;    //是否可参与讨论0是 1否
    private int topicId;

    Handler handler = new TopicDetailHandler(this);
    /**
     * Package-visible, so the image loader and handler classes in this package can read and write
     * it.
     */
    Bitmap headerBitmap;

    // 供同包回调类访问私有方法
    static void access$1700(TopicDetailActivity activity, TopicDetailBean bean) {
        activity.showTopicDetail(bean);
    }

    static void access$1900(TopicDetailActivity activity, int i) {
        activity.loadPage(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);
        // Registers before any request so that an update_topic event is received from the start;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
        // initHeader must run first because it reads topicId, which both requests send, and it
        // creates the header text views that showTopicDetail writes to.
        initHeader();
        loadPage(0);
        loadTopicDetail();
        // Listeners come last because they use headerImage, which initHeader creates.
        setListeners();
    }

    /**
     * 请求话题数据
     */
    private void loadTopicDetail() {
        beforeRequest();
        Map<String, String> map = new HashMap<>();
        // Sent as a string; this is 0 when the intent carried no topic_id extra.
        map.put("id", topicId + "");
        map.put("role_type", "2");
        HttpUtil.getByMap("http://api.glucocare.example/friend/topic/detail", map, new TopicDetailCallback(this));
        afterRequest();
    }

    /**
     * 展示话题详情
     *
     * @param topicDetailBean 话题详情bean
     */
    void showTopicDetail(TopicDetailBean topicDetailBean) {
        // Every value below comes from getResult(), so a null bean or result throws here before
        // any view changes.
        int read_num = topicDetailBean.getResult().getRead_num();
        String desc = topicDetailBean.getResult().getDesc();
        String default_image = topicDetailBean.getResult().getDefault_image();
        //下载图片
        new Thread(new TopicImageLoader(this, default_image)).start();
        topicTitle = topicDetailBean.getResult().getTitle();
        // The title is wrapped in # marks, e.g. Diet shows as #Diet#.
        topicView.setText("#" + topicTitle + "#");
        readingNumView.setText(read_num + " 阅读");
        // Concatenating with an empty string makes a null description display as the text null.
        descView.setText(desc + "");
        limitFlag = topicDetailBean.getResult().getIs_limit();
    }


    /**
     * 设置监听器
     */
    private void setListeners() {
        mIvRefresh.setOnClickListener(this);
        mIvRefreshVisible.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        mHzlv.setOnListLoadMoreListener(new TopicListLoadListener(this));
        mHzlv.setOnListScrollListener(new TopicHeadZoomListener(this));
        headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new TopicDetailLayoutListener(this));
    }

    /**
     * 设置头部布局
     */
    private void initHeader() {
        topicId = getIntent().getIntExtra("topic_id", 0);
        // Measuring with unspecified specs gives the header's natural height before layout has
        // happened, when its height would still read 0.
        mRlHead.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headHeight = mRlHead.getMeasuredHeight();
        View headView = View.inflate(this, R.layout.list_view_head, null);
        topicView = (TextView) headView.findViewById(R.id.tv_topic);
        commentNumView = (TextView) headView.findViewById(R.id.tv_comment_num);
        readingNumView = (TextView) headView.findViewById(R.id.tv_reading_num);
        discussNumView = (TextView) headView.findViewById(R.id.discuss_num);
        descView = (TextView) headView.findViewById(R.id.tv_desc);
        headerImage = (ImageView) headView.findViewById(R.id.iv_header);
        // The header holds the topic text views and the image that showTopicDetail fills in later.
        mHzlv.addHeaderView(headView);
        View loading = View.inflate(this, R.layout.list_more_loading, null);
        View no = View.inflate(this, R.layout.list_more_no, null);
        View error = View.inflate(this, R.layout.list_more_error, null);
        TextView tryAgain = (TextView) error.findViewById(R.id.tv_try_again);
        tryAgain.setOnClickListener(this);
        View emptyView = View.inflate(this, R.layout.list_more_empty, null);
        mHzlv.setEmptyView(emptyView);
        // The footers are loading, no-more and error, in that order. The error footer's retry text
        // loads the next page.
        mHzlv.setFooterViews(loading, no, error);
        adapter = new ConversationAdapter2(this, results, 3);
        mHzlv.setAdapter(adapter);
        // results is still empty at this point in onCreate, so this always adds the empty view;
        // the list requests come after initHeader.
        if (results.size() == 0) {
            mHzlv.addEmptyView();
        } else {
            mHzlv.removeEmptyView();
        }
    }

    /**
     * 0 refreshes from page 1 and 1 loads more from the current pageNum; any other value sends
     * nothing, e.g. loadPage(2) does nothing.
     */
    void loadPage(int startPage) {
        switch (startPage) {
            case 0:
                loadTopicList(true);
                break;
            case 1:
                loadTopicList(false);
                break;
            default:
                break;
        }
    }

    /**
     * 根据分页信息请求话题列表数据
     *
     * @param isReffresh 是否刷新
     */
    private void loadTopicList(boolean isReffresh) {
        // Only a refresh resets pageNum. Loading more sends pageNum exactly as it stands.
        if (isReffresh) {
            pageNum = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page_size", pageSize + "");
        map.put("page_num", pageNum + "");
        // A refresh sends page_num 1, page_size 10, api_type topic and this topic_id.
        map.put("api_type", "topic");
        map.put("topic_id", topicId + "");
        HttpUtil.postByMap("http://api.glucocare.example/friend/lists/list", map, new TopicDetailLoadCallback(this, isReffresh));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_refresh:
            case R.id.iv_refresh_visible:
                // Only limitFlag 1 blocks. Both 0 and the initial -1 open the post screen with
                // this topic's id and title, and the title is null if the detail has not loaded
                // yet.
                if (limitFlag == 1) {
                    ToastUtil.showToast(this, "此话题已关闭讨论");
                } else {
                    startActivity(new Intent(this, AddDynamicActivity.class).putExtra("topicId", topicId).putExtra("topicName", topicTitle));
                }
                break;
            case R.id.tv_try_again:
                // Retry goes through load-more, so pageNum is kept instead of being reset.
                loadPage(1);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only update_topic is handled: it refreshes the list from page 1 and requests the detail
        // again. Other messages are ignored.
        switch (event.getMsg()) {
            case "update_topic":
                loadPage(0);
                loadTopicDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
