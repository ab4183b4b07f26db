/*
 * Shows the current user's own posts: a profile header above a paged, pull-to-refresh list.
 * onCreate binds the views, registers with EventBus, builds the header and list footers, then
 * requests the profile with a GET and the first page of posts with a POST. Last, it attaches
 * click, scroll and layout listeners. Responses go to callback objects that are given this
 * activity. The profile callback can fill the header through showUserInfo. pageNum and
 * dynamicsList are package-visible state shared with those helpers and with the adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ConversationAdapter2;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.listener.ClickHelper;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 我的动态页面
*/
public class MyDynamicsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built with a reference to this activity so its messages can reach it.
     */
    Handler handler = new MyDynamicsHandler(this);
    /**
     * 1-based page index sent as page_num; every refresh resets it to 1.
     */
    int pageNum = 1;
    /**
     * Sent as page_size on every list request.
     */
    int pageSize = 10;
    /**
     * headHeight is set once in initViews to the title bar's natural height.
     */
    int scrollY, startOffset = 0, headHeight;
    /**
     * Starts empty and is handed to the adapter in initViews.
     */
    List<ConversationBean.ResultBean> dynamicsList = new ArrayList<ConversationBean.ResultBean>();
    HeadZoomBackupListView.OnListLoadMoreListener loadMoreListener;
    private String headUrl;
    ConversationAdapter2 adapter;
    private ImageView headImage;
    ImageView headerImage;
    TextView commentNumView, nameView;

    private TextView typeView, timeView, attentionNumView, byAttentionNumView;
    private View attentionView;
    private Drawable sexDrawable;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.rl_head_im)
    RelativeLayout mRlHeadIm;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    @Bind(R.id.hzlv)
    HeadZoomBackupListView mHzlv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamics);
        // Must follow setContentView so the @Bind fields can be found in the inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadUserInfo();
        loadData(0);
        // Must come after initViews, because it attaches listeners to headImage and headerImage,
        // which initViews creates from the header layout.
        bindListeners();
    }

    private void loadUserInfo() {
        addEmptyView();
        Map<String, String> params = new HashMap<String, String>();
        params.put("role_type", "2");
        // The reply is handled by UserInfoCallback, which is given this activity.
        HttpUtil.getByMap("http://api.service.example/friend/user/info", params, new UserInfoCallback(this));
    }

    /*
        * 显示用户信息
    */
    void showUserInfo(UserInfosBean userInfosBean) {
        // Fills the header from the profile result. Every header view used here was assigned in
        // initViews, so this must not run before initViews.
        UserInfosBean.ResultBean user = userInfosBean.getResult();
        headUrl = user.getHead_url();
        String name = user.getNick_name();
        int sex = user.getSex();
        String type = user.getDiabetes_type();
        String time = user.getDiagnosis_time();
        user.getIs_follow();
        user.getIs_self();
        int attentionNum = user.getFollow_num();
        int byAttentionNum = user.getFollowed_num();

        // Loads the avatar cropped to a circle. If loading fails, it shows the default head icon
        // instead.
        Glide.with(this).load(headUrl).transform(new CircleTransformation(this)).error(R.mipmap.ic_m_head_156)
                .into(headImage);
        // A null or empty diabetes type is shown as "未知" rather than left blank.
        if (TextUtils.isEmpty(type)) {
            typeView.setText("未知");
        } else {
            typeView.setText(type + "");
        }
        // A missing diagnosis time hides the view entirely instead of showing empty text.
        if (TextUtils.isEmpty(time)) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setText(time + "");
        }
        nameView.setText(name + "");
        // Sex 1 puts the male icon to the right of the name and 2 the female icon. Any other value
        // leaves the name's compound drawables as they were.
        if (sex == 1) {
            sexDrawable = getResources().getDrawable(R.mipmap.ic_m_male_alph2x);
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());//一定设置，否则不显示图片
            nameView.setCompoundDrawables(null, null, sexDrawable, null);
        } else if (sex == 2) {
            sexDrawable = getResources().getDrawable(R.mipmap.ic_m_famale_alph2x);
            sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());//一定设置，否则不显示图片
            nameView.setCompoundDrawables(null, null, sexDrawable, null);
        }

        // The follow control in the header is hidden on every call, whatever the profile says.
        attentionView.setVisibility(View.GONE);
        attentionNumView.setText(attentionNum + "");
        byAttentionNumView.setText(byAttentionNum + "");
    }

    private void bindListeners() {
        mIvLeft.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        headImage.setOnClickListener(this);
        // A click on the title bar is routed to DynamicsRefreshListener through ClickHelper.
        ClickHelper.bindListener(mRlHead, new DynamicsRefreshListener(this));
        // Kept in a field as well as registered, so other code holding this activity can reach the
        // same listener.
        loadMoreListener = new DynamicsScrollListener(this);
        mHzlv.setOnListLoadMoreListener(loadMoreListener);
        mHzlv.setOnListScrollListener(new MyDynamicsScrollListener(this));
        // The listener runs after layout passes, so it can read headerImage's real size once it
        // has been laid out.
        headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new MyDynamicsLayoutListener(this));
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // Measuring with UNSPECIFIED specs gives the bar's natural height in onCreate. At that
        // point no layout pass has happened, so getHeight would still be 0.
        mRlHead.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headHeight = mRlHead.getMeasuredHeight();
        // 添加ListView头部视图
        View contactsHead = View.inflate(this, R.layout.list_dynamics_head, null);
        // The header's child views are looked up in the inflated header, not in the activity
        // layout, because the header is not part of the content view.
        commentNumView = ((TextView) contactsHead.findViewById(R.id.tv_comment_num));
        headImage = ((ImageView) contactsHead.findViewById(R.id.circleimageview_icon_head));
        attentionView = contactsHead.findViewById(R.id.view_attention);
        nameView = ((TextView) contactsHead.findViewById(R.id.tv_name));
        typeView = ((TextView) contactsHead.findViewById(R.id.tv_type));
        timeView = ((TextView) contactsHead.findViewById(R.id.tv_time));
        attentionNumView = ((TextView) contactsHead.findViewById(R.id.attention_num));
        byAttentionNumView = ((TextView) contactsHead.findViewById(R.id.by_attention_num));
        headerImage = ((ImageView) contactsHead.findViewById(R.id.iv_header));
        mHzlv.addHeaderView(contactsHead);

        // 设置自定义样式
        View loadingView = View.inflate(this, R.layout.list_more_loading, null);
        View noMoreView = View.inflate(this, R.layout.list_more_no, null);
        View errorView = View.inflate(this, R.layout.list_more_error, null);
        View emptyView = View.inflate(this, R.layout.list_more_empty, null);
        mHzlv.setEmptyView(emptyView);
        // The loading, error and no-more footers are passed in this order to the list, which
        // switches between them as loading progresses.
        mHzlv.setFooterViews(loadingView, errorView, noMoreView);
        adapter = new ConversationAdapter2(this, dynamicsList, 1);
        mHzlv.setAdapter(adapter);
        // On first creation dynamicsList is still empty, so the empty view is removed at once. The
        // no-more footer is shown only if the list already holds items when this runs.
        if (dynamicsList.size() == 0) {
            mHzlv.removeEmptyView();
        } else {
            mHzlv.showNoMoreFooter();
        }
    }

    /**
     * 加载动态列表
     *
     * @param type 加载类型 ，0 下拉刷新 ，
     *             1 上拉加载更多
     */
    public void loadData(int type) {

        // Only 0 (refresh) and 1 (load more) do anything; any other value sends no request.
        switch (type) {
            case 0:
                requestDynamics(true);
                break;
            case 1:
                requestDynamics(false);
                break;
        }
    }

    /**
     * 请求动态列表
     *
     * @param isRefresh 刷新方式 true：刷新 ，false：加载更多
     */
    private void requestDynamics(final boolean isRefresh) {
        // On load-more, pageNum is sent unchanged, so the page to fetch must already be set before
        // this call. Example: after a refresh pageNum is 1, and a load-more without any change
        // asks for page 1 again.
        if (isRefresh) {
            pageNum = 1;
        }
        LogUtil.debug("-------pagenum" + pageNum);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page_size", pageSize + "");
        params.put("page_num", pageNum + "");
        params.put("role_type", "2");
        params.put("api_type", "home");
        // The callback receives isRefresh along with the activity, so it knows which kind of
        // request produced the reply.
        HttpUtil.postByMap("http://api.service.example/friend/lists/list", params, new MyDynamicsResponseCallback(this, isRefresh));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
            // The left arrow and the cancel icon both close the screen.
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.circleimageview_icon_head:
                Intent imageIntent = new Intent(MyDynamicsActivity.this, DetailPhotoActivity.class);
                // headUrl is null until showUserInfo has run, so tapping the avatar before the
                // profile arrives passes a null url.
                imageIntent.putExtra("url", headUrl);
                startActivity(imageIntent);
                overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
                break;
            default:
                break;
        }
    }

    /**
     * 接收EventBus 消息
     */
    @Subscribe
    public void onEventMainThread(FirstEvent first) {
        // Switching on a String throws NullPointerException if getMsg returns null. Neither
        // update_home nor any other message changes this screen.
        switch (first.getMsg()) {
            case "update_home":
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus no longer delivers events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
