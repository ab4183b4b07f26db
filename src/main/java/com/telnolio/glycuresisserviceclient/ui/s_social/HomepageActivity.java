/*
 * Shows one user's profile page: a list header with avatar, name, diabetes type, diagnosis time
 * and follow counts, above a paged list of that user's posts. onCreate reads the user_id and
 * role_type extras, builds the header and list in initViews, requests the profile and the first
 * page of posts, then wires listeners. The page counts as the viewer's own only when user_id
 * equals the Worker singleton's id and role_type is 2. That test decides whether user_id is sent,
 * whether the follow button appears and which role_type_ed is posted. Responses arrive in callback
 * objects that receive this activity.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ConversationAdapter2;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.UserInfosBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomBackupListView;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.listener.ClickHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 友聊主页
 */
public class HomepageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.hzlv)
    HeadZoomBackupListView mHzlv;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.pb_refresh)
    ProgressBar mPbRefresh;
    TextView nameView;
    private TextView timeView;
    private TextView typeView;
    TextView commentNumView;
    private TextView followNumView;
    private TextView followedNumView;
    private LinearLayout attentionLayout;
    private LinearLayout byAttentionLayout;
    private ImageView headIcon;
    private View attentionButton;
    ConversationAdapter2 adapter;
    ImageView headerImage;
    /**
     * Natural height of the mRlHead bar, measured in initViews before any layout pass.
     */
    int headerHeight;
    /**
     * Page sent as page_num; requestDynamics(true) resets it to 1.
     */
    int pageNum = 1;
    int pageSize = 10;
    int pageOffset = 0;
    int lastFirstVisible;
    int lastScrollState;
    TwoButtonDialog scrollHelper;
    /**
     * Backing list handed to ConversationAdapter2, so the adapter and this activity share the same
     * instance.
     */
    List<ConversationBean.ResultBean> conversations = new ArrayList<>();
    private int userId;
    private int roleType;
    Handler handler = new HomepageHandler(this);
    private int focusState;
    /**
     * toggleFollow reads its is_follow flag, so it has to hold the loaded profile before the
     * follow button is tapped.
     */
    UserInfosBean userInfo;
    /**
     * Set from the profile in showUserInfo and passed to DetailPhotoActivity when the avatar is
     * tapped.
     */
    private String headUrl;
    private Drawable placeholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamics);
        // Binding must come before initViews, which measures mRlHead and adds the header to mHzlv.
        // initViews in turn must precede bindListeners, which uses the header's attentionButton,
        // attentionLayout and headerImage.
        ButterKnife.bind(this);
        // Both extras fall back to 0 when the starter did not supply them.
        userId = getIntent().getIntExtra("user_id", 0);
        roleType = getIntent().getIntExtra("role_type", 0);
        initViews();
        loadUserInfo();
        loadDynamics(0);
        bindListeners();
    }

    /**
     * 加载用户信息
     */
    final void loadUserInfo() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // role_type is always 2 for the viewer, while role_type_ed carries the profile owner's
        // role.
        params.put("role_type", "2");
        params.put("role_type_ed", roleType + "");
        // 查看他人主页时才传 user_id
        if ((userId != Worker.getInstance().getId()) || roleType != 2) {
            params.put("user_id", userId + "");
        }
        HttpUtil.getByMap("http://api.sugar-care.example/friend/user/info", params, new HomepageUserInfoCallback(this));
    }

    /**
     * 显示用户信息
     */
    void showUserInfo(UserInfosBean userInfosBean) {
        UserInfosBean.ResultBean resultBean = userInfosBean.getResult();
        headUrl = resultBean.getHead_url();
        String nick_name = resultBean.getNick_name();
        int sex = resultBean.getSex();
        String diabetes_type = resultBean.getDiabetes_type();
        String diagnosis_time = resultBean.getDiagnosis_time();
        int is_follow = resultBean.getIs_follow();
        int is_self = resultBean.getIs_self();
        int follow_num = resultBean.getFollow_num();
        int followed_num = resultBean.getFollowed_num();
        // Glide loads the avatar through CircleTransformation and shows ic_m_head_156 if loading
        // fails.
        com.bumptech.glide.Glide.with(this).load(headUrl).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(this)})
                .error(R.mipmap.ic_m_head_156).into(headIcon);
        nameView.setText("" + nick_name);
        if (TextUtils.isEmpty(diabetes_type)) {
            typeView.setText("未知");
        } else {
            typeView.setText("" + diabetes_type);
        }
        // The diagnosis time is shown only when both type and time are non-empty and the type is
        // not 未知, 其他 or 正常; every other case hides the row.
        if (TextUtils.isEmpty(diabetes_type)||TextUtils.isEmpty(diagnosis_time)) {
            timeView.setVisibility(View.GONE);
        } else {
            if (diabetes_type.equals("未知")||diabetes_type.equals("其他")||diabetes_type.equals("正常")){
                timeView.setVisibility(View.GONE);
            }else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText("" + diagnosis_time);
            }
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. Sex values other than 1 or 2 leave the name's drawables as they
        // were.
        if (sex == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_m_male_alph2x);// 性别图标
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            if (sex == 2) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_m_famale_alph2x);// 性别图标
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, drawable, null);
            }
        }
        followNumView.setText("" + follow_num);
        followedNumView.setText("" + followed_num);
        // is_follow 0 shows add_focuse2x, 1 shows focused2x, and any other value falls through to
        // each2x.
        if (is_follow == 0) {
            attentionButton.setBackgroundResource(R.mipmap.add_focuse2x);
        } else if (is_follow == 1) {
            attentionButton.setBackgroundResource(R.mipmap.focused2x);
        } else {
            attentionButton.setBackgroundResource(R.mipmap.each2x);
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // Every click on these six views goes to onClick, which dispatches on the view id.
        mIvLeft.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        attentionButton.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
        byAttentionLayout.setOnClickListener(this);
        headIcon.setOnClickListener(this);
        // Load-more, head-bar clicks, list scrolling and header-image layout passes each go to a
        // separate helper object holding this activity.
        mHzlv.setOnListLoadMoreListener(new HomepageRefreshCallback(this));
        ClickHelper.bindListener(mRlHead, new HomepageRefreshListener(this));
        mHzlv.setOnListScrollListener(new HomepageScrollListener(this));
        headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new HomepageHeadImageLayoutListener(this));
    }

    public void initViews() {
        // Measuring with UNSPECIFIED in both directions yields the bar's natural size right away
        // in onCreate, since no layout pass has run yet.
        mRlHead.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headerHeight = mRlHead.getMeasuredHeight();
        // The header is inflated without a parent and added to mHzlv, so its child views are found
        // on headerView rather than on the activity.
        View headerView = View.inflate(this, R.layout.list_dynamics_head, null);
        attentionLayout = (LinearLayout) headerView.findViewById(R.id.ll_attention);
        byAttentionLayout = (LinearLayout) headerView.findViewById(R.id.ll_by_attention);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        followNumView = (TextView) headerView.findViewById(R.id.attention_num);
        followedNumView = (TextView) headerView.findViewById(R.id.by_attention_num);
        attentionButton = headerView.findViewById(R.id.view_attention);
        // The follow button is made visible only on someone else's page; on the own page it keeps
        // its layout default.
        if ((userId != Worker.getInstance().getId()) || (roleType != 2)) {
            attentionButton.setVisibility(View.VISIBLE);
        }
        typeView = (TextView) headerView.findViewById(R.id.tv_type);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        commentNumView = (TextView) headerView.findViewById(R.id.tv_comment_num);
        headIcon = (ImageView) headerView.findViewById(R.id.circleimageview_icon_head);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_header);
        mHzlv.addHeaderView(headerView);

        View loadingView = View.inflate(this, R.layout.list_more_loading, null);
        View failedView = View.inflate(this, R.layout.list_more_no, null);
        View errorView = View.inflate(this, R.layout.list_more_error, null);
        View emptyView = View.inflate(this, R.layout.list_more_empty, null);

        // The empty view and the loading, error and list_more_no footers are registered with mHzlv
        // before the adapter is set.
        mHzlv.setEmptyView(emptyView);
        mHzlv.setFooterViews(loadingView, errorView, failedView);

        adapter = new ConversationAdapter2(this, conversations,2);
        mHzlv.setAdapter(adapter);

        // Unless the adapter fills it, conversations is still empty on this first call, so
        // addEmptyView runs.
        if (conversations.size() == 0) {
            mHzlv.addEmptyView();
        } else {
            mHzlv.removeEmptyView();
        }
        // Item clicks are wired only when user_id matches the Worker id; unlike the other own-page
        // checks, role_type is not compared here.
        if (userId == Worker.getInstance().getId()) {
            adapter.setOnItemClickListener(new HomepageItemClickListener(this));
        }
    }

    /**
     * 0 reloads from page 1, 1 requests the current pageNum unchanged, and any other value sends
     * nothing.
     */
    public void loadDynamics(int pulltoAction) {
        switch (pulltoAction) {
            case 0: // 初始化加载动态
                requestDynamics(true);
                break;
            case 1:
                requestDynamics(false);
                break;
        }
    }

    /**
     * 请求动态数据
     */
    private void requestDynamics(boolean load) {
        if (load) {
            pageNum = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_size", pageSize + "");
        /**分页页码*/
        params.put("page_num", "" + pageNum);
        params.put("api_type", "home");
        /**当前用户类型*/
        params.put("role_type", "2");
        params.put("user_id", "" + userId);
        /**自己的主页与他人主页传不同的 role_type_ed*/
        if (userId == Worker.getInstance().getId() && roleType == 2) {
            params.put("role_type_ed", "2");
        } else {
            params.put("user_id", "" + userId);
            params.put("role_type_ed", roleType + "");
        }
        HttpUtil.postByMap("http://api.sugar-care.example/friend/lists/list", params, new ConversationLoadCallback(this, load));
    }

    @Override
    public void onClick(View view) {
        // Back and cancel both close the page; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.circleimageview_icon_head:
                Intent intent = new Intent(this, DetailPhotoActivity.class);
                intent.putExtra("url", headUrl);
                startActivity(intent);
                // The transition override follows startActivity so that it applies to the photo
                // screen's entry.
                overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
                break;
            case R.id.ll_attention:
                // attention_type 1 comes from the ll_attention count and 2 from the
                // ll_by_attention count; both pass the profile owner's id and role.
                startActivity(new Intent(this, AttentionActivity.class)
                        .putExtra("followed_user_id", userId)
                        .putExtra("role_type_ed", roleType)
                        .putExtra("attention_type", 1));
                break;
            case R.id.ll_by_attention:
                startActivity(new Intent(this, AttentionActivity.class)
                        .putExtra("followed_user_id", userId)
                        .putExtra("role_type_ed", roleType)
                        .putExtra("attention_type", 2));
                break;
            case R.id.iv_refresh:
                startActivity(new Intent(this, AddDynamicActivity.class));
                break;
            case R.id.iv_refresh_visible:
                startActivity(new Intent(this, AddDynamicActivity.class));
                break;
            case R.id.view_attention:
                toggleFollow();
                break;

        }
    }

    /**
     * 关注/取消关注
     */
    private void toggleFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("followed_user_id", userId + "");
        params.put("role_type", "2");
        params.put("role_type_ed", roleType + "");
        // The choice uses the stored profile, not the button image, so any is_follow other than 0,
        // including the value drawn as each2x, sends focus 2.
        if (userInfo.getResult().getIs_follow() == 0) {
            /**原先未关注,则要关注*/
            focusState = 1;
        } else {
            /**原先是已经关注,则要取消关注*/
            focusState = 2;
        }
        params.put("focus", focusState + "");
        HttpUtil.postByMap("http://api.sugar-care.example/friend/dynamics/focus", params, new AttentionCallback(this));
    }

}
