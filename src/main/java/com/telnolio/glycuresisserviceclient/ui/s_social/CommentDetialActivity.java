/*
 * Shows one social post in full and lets the user comment on it, reply, like it and type emoji.
 * onCreate binds the views, builds the emoji panel, reads the intent extras and requests the post;
 * the load callback passes the result to showDetail, which fills the header views and rebuilds the
 * comment/like pager. EventBus events reload the post, attach scroll listeners once the comment
 * list exists, or record the role type used for replies. showCommentInput stores a reply target
 * that sendComment reads back, choosing reply or top-level mode from the input hint. The content
 * area's height is locked and unlocked as the emoji panel and soft keyboard trade places, and on
 * back an update event is posted when either change flag is set.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.FragmentPagerAdapter2;
import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.custom.CommentScrollView;
import com.telnolio.glycuresisserviceclient.custom.CustomViewPager;
import com.telnolio.glycuresisserviceclient.custom.HoveringScrollView;
import com.telnolio.glycuresisserviceclient.custom.NineGridTestLayout;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.KeyboardUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetialActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher,
        View.OnClickListener, View.OnTouchListener, EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    public static final String TAG = "CommentDetialActivity";
    /**
     * Default for the "from" extra; it matches none of the FROM_* cases, so onBackPressed falls to
     * its default branch and posts "update_home".
     */
    private static final int FROM_NONE = -1;
    EditText commentInput;
    private ImageView emojiButton;
    private TextView sendButton;
    CommentScrollView commentListView;
    HoveringScrollView scrollView;
    private TextView textCountView;
    private LinearLayout clickLayout;
    private View topBar;
    /**
     * Starts as the "newsId" extra and is replaced by the server's news_id in showDetail; it is
     * used as the post id by loading, commenting and liking.
     */
    int newsId;
    int commentCount;
    int likeCount;
    /**
     * The post author's id from the last load; top-level comments and likes are addressed to this
     * user.
     */
    int userId;
    Context context = this;
    private TextView cityView;
    private ImageView leftIcon;
    private TextView centerText;
    private ImageView headIcon;
    private TextView nameView;
    private ImageView sexIcon;
    private TextView jobView;
    private TextView normalView;
    private TextView locationView;
    TextView weiboView;
    private TextView timeView;
    private TextView commentNumView;
    private TextView likeNumView;
    NineGridTestLayout ninePhotoView;
    RefreshLayout refreshLayout;
    private TextView typeTimeView;
    private ImageView likeIcon;
    private LinearLayout likeLayout;
    private LinearLayout topicLayout;
    private TextView topicView;
    private TextView topView;
    private TextView goodView;
    private TextView recommendView;
    private TextView attentionView;
    private TextView deleteView;
    private ImageView locationIcon;
    private EmojiconsFragment emojiconFragment;
    private RelativeLayout emojiconsLayout;
    private LinearLayout contentLayout;
    private LinearLayout rootLayout;
    /**
     * Set from the measured keyboard height each time showEmojiPanel runs, so the panel takes the
     * keyboard's place at the same size.
     */
    private int emojiconsLayoutHeight;
    private int unusedCount;
    private boolean unusedFlag;
    /**
     * parentId, parentCommentId and commentedUserId hold the reply target passed to
     * showCommentInput; sendComment reads them only when the hint marks a reply.
     */
    private int parentId;
    private int parentCommentId;
    /**
     * Filled by the "role_type_ed" EventBus event and sent as role_type_ed for replies, unlike
     * roleType, which comes from the intent and is only sent when loading.
     */
    private int roleTypeEd;
    FragmentPagerAdapter2 commentAdapter;
    private int commentedUserId = -1;

    private int roleType = -1;
    int newsCommentId;
    CommentDetailBean commentDetail;
    int position = -1;
    /**
     * Either flag being true makes onBackPressed post an update event to the screen named by
     * "from".
     */
    boolean commentChanged;
    boolean needRefresh;
    private int from;
    /**
     * The FROM_* values are matched against the "from" extra in onBackPressed to choose which
     * event to post; FROM_COMMENT_DETAIL posts none.
     */
    public static final int FROM_COMMENT_DETAIL = 600;
    private static final int FROM_MY_COMMENT = 100;
    private static final int FROM_LIKE_ME = 200;
    private static final int FROM_COMMENT_ME = 300;
    private static final int FROM_AT_ME = 400;
    private static final int FROM_MY_LIKE = 500;
    boolean fromCircle;
    TwoButtonDialog customView;
    int type;
    TabLayout tabLayout;
    CustomViewPager viewPager;
    /**
     * lastClickTime and clickTime are the previous and latest top-bar tap times in milliseconds,
     * compared to tell a double tap from a single one.
     */
    long lastClickTime = 0;
    long clickTime = 0;
    /**
     * Receives the top-bar tap messages and the delayed comment runnable; onDestroy clears
     * everything queued on it.
     */
    private Handler handler = new ScrollToTopHandler(this);
    /**
     * One transition shared by the root layout: initEmojiPanel sets its animators and
     * showEmojiPanel changes its duration before each show.
     */
    private final LayoutTransition layoutTransition = new LayoutTransition();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detial);
        // Registered before the first load so events posted while loading are received; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // initView must come first, because the later init steps use the fields it assigns
        // (rootLayout, centerText, the listener targets).
        initView();
        initEmojiPanel(savedInstanceState);
        initData();
        initListener();
    }

    private void initEmojiPanel(Bundle savedInstanceState) {
        // Slides the panel along translationY from the screen height to emojiconsLayoutHeight;
        // both values are taken now, when the animator is built, and the duration is the
        // transition's default for that change type.
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(null, "translationY", KeyboardUtil.getScreenHeight(this), emojiconsLayoutHeight)
                .setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        layoutTransition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(null, "translationY", emojiconsLayoutHeight, KeyboardUtil.getScreenHeight(this))
                .setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);
        rootLayout.setLayoutTransition(layoutTransition);
        // On a fresh start the emoji fragment is added; after recreation the fragment manager has
        // already restored it, so it is looked up by the same tag to avoid adding a second copy.
        if (savedInstanceState == null) {
            emojiconFragment = EmojiconsFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction().add(R.id.emojicons_layout, emojiconFragment, "EmotionFragemnt").commit();
        } else {
            emojiconFragment = (EmojiconsFragment) getSupportFragmentManager()
                    .findFragmentByTag("EmotionFragemnt");
        }
    }

    private void initView() {
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        centerText = (TextView) findViewById(R.id.tv_center);
        headIcon = (ImageView) findViewById(R.id.iv_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
        sexIcon = (ImageView) findViewById(R.id.iv_sex);
        jobView = (TextView) findViewById(R.id.tv_job);
        normalView = (TextView) findViewById(R.id.tv_normal);
        locationView = (TextView) findViewById(R.id.tv_location);
        weiboView = (TextView) findViewById(R.id.tv_weibo);
        timeView = (TextView) findViewById(R.id.tv_time);
        commentNumView = (TextView) findViewById(R.id.tv_num_comment);
        likeNumView = (TextView) findViewById(R.id.tv_num_like);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (CustomViewPager) findViewById(R.id.vp_pager);
        commentInput = (EditText) findViewById(R.id.et_input_comment);
        textCountView = (TextView) findViewById(R.id.tv_text_num);
        emojiButton = (ImageView) findViewById(R.id.iv_emoji);
        sendButton = (TextView) findViewById(R.id.tv_send);
        scrollView = (HoveringScrollView) findViewById(R.id.scrollview);
        clickLayout = (LinearLayout) findViewById(R.id.layout_click);
        topBar = findViewById(R.id.relative_topbar);
        emojiconsLayout = (RelativeLayout) findViewById(R.id.emojicons_layout);
        contentLayout = (LinearLayout) findViewById(R.id.linear_content);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        cityView = (TextView) findViewById(R.id.tv_city);
        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        likeLayout = (LinearLayout) findViewById(R.id.layout_like);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        topicLayout = (LinearLayout) findViewById(R.id.layout_topic);
        topicView = (TextView) findViewById(R.id.tv_topic);
        ninePhotoView = (NineGridTestLayout) findViewById(R.id.nine_photo_view);
        typeTimeView = (TextView) findViewById(R.id.tv_type_time);
        topView = (TextView) findViewById(R.id.tv_top);
        goodView = (TextView) findViewById(R.id.tv_good);
        recommendView = (TextView) findViewById(R.id.tv_recommend);
        attentionView = (TextView) findViewById(R.id.tv_attention);
        locationIcon = (ImageView) findViewById(R.id.iv_location);
        deleteView = (TextView) findViewById(R.id.tv_delete);
    }

    private void initData() {
        centerText.setText(R.string.detial_comment);
        // Missing int extras default to -1; newsCommentId is passed to the pager adapter in
        // showDetail.
        newsCommentId = getIntent().getIntExtra("news_comment_id", -1);
        newsId = getIntent().getIntExtra("newsId", -1);
        boolean doComment = getIntent().getBooleanExtra("comment", false);
        from = getIntent().getIntExtra("from", FROM_NONE);
        roleType = getIntent().getIntExtra("role_type_ed", -1);
        position = getIntent().getIntExtra("position", -1);
        fromCircle = getIntent().getBooleanExtra("from_circle", false);
        type = getIntent().getIntExtra("type", -1);
        // When the caller asked to comment right away, SendCommentRunnable runs 500 ms later on
        // the handler, so onDestroy drops it if the screen closes first.
        if (doComment) {
            handler.postDelayed(new SendCommentRunnable(this), 500);
        }
        loadCommentDetail(false);
    }

    private void initListener() {
        leftIcon.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        // onTouch returns true, so every touch on this layout is consumed there and never reaches
        // the views below.
        clickLayout.setOnTouchListener(this);
        topBar.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        commentInput.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new CommentDetailPageListener(this));
        likeLayout.setOnClickListener(this);
        commentNumView.setOnClickListener(this);
        // Pull-to-refresh calls onRefresh, which reloads without the loading dialog.
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.green_topbar);
    }

    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        switch (event.getMsg()) {
            case "update_comment_list":
                loadCommentDetail(false);
                break;
            case "update_reply":
                loadCommentDetail(false);
                break;
            case "success":
                // Assumes the scroll view's first child is a CommentScrollView; the listeners are
                // attached only after this event, so the comment list gets no scroll handling
                // until it arrives.
                commentListView = (CommentScrollView) scrollView.getChildAt(0);
                commentListView.getViewTreeObserver().addOnScrollChangedListener(new CommentDetailScrollListener(this));
                commentListView.setOnScrollListener(new CommentDetailRetryCallback(this));
                break;
            case "role_type_ed":
                // This case has no break and falls into default, which only breaks.
                roleTypeEd = event.getValue();
                Log.d(TAG, "onEventMainThread: " + roleTypeEd);
            default:
                break;
        }
    }

    /**
     * isRefresh is true only for the swipe gesture, whose own spinner stands in for the loading
     * dialog; every other call shows the dialog.
     */
    public void loadCommentDetail(boolean isRefresh) {
        if (!isRefresh) {
            showLoadingDialog();
        }
        Map<String, String> params = new HashMap<>();
        params.put("news_id", "" + newsId);
        // role_type is always "2" here, while role_type_ed is the "role_type_ed" extra, or -1 when
        // it was not passed.
        params.put("role_type", "2");
        params.put("role_type_ed", roleType + "");
        HttpUtil.getByMap("http://api.social-service.example/friend/dynamics/read", params, new CommentDetailLoadCallback(this));
    }

    /**
     * The parameter shadows the commentDetail field, so everything below reads the response passed
     * in, not whatever the field holds.
     */
    void showDetail(CommentDetailBean commentDetail) {
        CommentDetailBean.ResultBean commentDetailResultBean = commentDetail.getResult();
        headIcon.setOnClickListener(new CommentDetailAvatarClickListener(this, commentDetailResultBean));
        nameView.setOnClickListener(new CommentDetailNickClickListener(this, commentDetailResultBean));
        commentCount = commentDetailResultBean.getComment_count();
        likeCount = commentDetailResultBean.getLike_count();
        userId = commentDetailResultBean.getUser_id();
        newsId = commentDetailResultBean.getNews_id();
        // Tab titles carry the counts, e.g. a comment_count of 3 gives the comment string, a space
        // and "3"; the adapter is rebuilt on every load, so the titles follow the latest counts.
        String comment = getString(R.string.comment) + " " + commentCount;
        String praise = getString(R.string.praise) + " " + likeCount;
        String[] titles = new String[]{comment, praise};
        commentAdapter = new FragmentPagerAdapter2(
                getSupportFragmentManager(), Arrays.asList(titles), viewPager, commentInput, userId, newsId, newsCommentId);
        viewPager.setAdapter(commentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.resetHeight(0);
        // A count of zero shows the label text instead of "0".
        if (commentCount == 0) {
            commentNumView.setText(getString(R.string.comment));
        } else {
            commentNumView.setText(commentCount + "");
        }
        if (likeCount == 0) {
            likeNumView.setText(getString(R.string.praise));
        } else {
            likeNumView.setText(likeCount + "");
        }
        // The pin icon is hidden only when province and city are both empty; one of them is enough
        // to show it.
        if (TextUtils.isEmpty(commentDetailResultBean.getPro()) && TextUtils.isEmpty(commentDetailResultBean.getCity())) {
            locationIcon.setVisibility(View.GONE);
        } else {
            locationIcon.setVisibility(View.VISIBLE);
        }
        locationView.setText(commentDetailResultBean.getPro());
        cityView.setText(commentDetailResultBean.getCity());
        com.bumptech.glide.Glide.with(context).load(commentDetailResultBean
                .getHead_url())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                .crossFade(1000)
                .error(R.mipmap.ic_m_head_156)
                .placeholder(R.mipmap.ic_m_head_156)
                .into(headIcon);
        nameView.setText(commentDetailResultBean.getNick_name());
        // Sex 1 and 2 choose the two circle icons; any other value hides the icon.
        if (commentDetailResultBean.getSex() == 1) {
            sexIcon.setImageResource(R.mipmap.mancircle);
            sexIcon.setVisibility(View.VISIBLE);
        } else if (commentDetailResultBean.getSex() == 2) {
            sexIcon.setImageResource(R.mipmap.womancircle);
            sexIcon.setVisibility(View.VISIBLE);
        } else {
            sexIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(commentDetailResultBean.getLabel())) {
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(commentDetailResultBean.getLabel());
            // Only the exact label "官方" gets the alternative background; every other non-empty
            // label uses the normal one.
            if ("官方".equals(commentDetailResultBean.getLabel())) {
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        // An empty diabetes type is shown as the literal "未知", which the check below then treats
        // as having no diagnosis time.
        if (TextUtils.isEmpty(commentDetailResultBean.getDiabetes_type())) {
            normalView.setText("未知");
        } else {
            normalView.setText(commentDetailResultBean.getDiabetes_type());
        }
        String normal = normalView.getText().toString();
        // The diagnosis time appears only for a non-empty type that is none of the three literals
        // "未知", "正常" and "其他".
        if (!TextUtils.isEmpty(commentDetailResultBean.getDiabetes_type()) && !"未知".equals(normal) && !"正常".equals(normal) && !"其他".equals(normal)) {
            typeTimeView.setVisibility(View.VISIBLE);
            typeTimeView.setText(commentDetailResultBean.getDiagnosis_time());
        } else {
            typeTimeView.setVisibility(View.GONE);
        }
        weiboView.addTextChangedListener(new CommentDetailInputWatcher(this));
        // This plain text is overwritten by setNewsText a few lines below with the version holding
        // the @-mention spans.
        weiboView.setText(commentDetailResultBean.getNews());
        // add_time is in seconds and is turned into milliseconds in long arithmetic; an int
        // product would overflow for any value above 2,147,483 seconds.
        timeView.setText(TimeFormatUtils.formatRelativeTime(commentDetailResultBean.getAdd_time() * 1000L));
        // like_status 1 means the current user has liked the post: green text and the selected
        // thumb; any other value shows the plain state.
        if (commentDetailResultBean.getLike_status() == 1) {
            likeIcon.setImageResource(R.mipmap.choose_thumbs);
            likeNumView.setTextColor(context.getResources().getColor(R.color.green_tab));
        } else {
            likeIcon.setImageResource(R.mipmap.thumbs);
            likeNumView.setTextColor(context.getResources().getColor(R.color.gray_313131));
        }
        setNewsText(commentDetail.getResult());
        if (commentDetail.getResult().getIs_top() == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }
        if (commentDetail.getResult().getIs_essence() == 0) {
            goodView.setVisibility(View.GONE);
        } else {
            goodView.setVisibility(View.VISIBLE);
        }
        if (commentDetail.getResult().getIs_recommend() == 0) {
            recommendView.setVisibility(View.GONE);
        } else {
            recommendView.setVisibility(View.VISIBLE);
        }
        // Uses INVISIBLE rather than GONE for the user's own post, so the follow button keeps its
        // space in the row.
        if (commentDetail.getResult().getIs_self() == 1) {
            attentionView.setVisibility(View.INVISIBLE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
        }
        // focus_status 0 and 1 get their own backgrounds; any other value falls to the third,
        // mutual-follow background.
        if (commentDetail.getResult().getFocus_status() == 0) {
            attentionView.setBackgroundResource(R.mipmap.add_attention2x);
        } else if (commentDetail.getResult().getFocus_status() == 1) {
            attentionView.setBackgroundResource(R.mipmap.attention2x);
        } else {
            attentionView.setBackgroundResource(R.mipmap.each_attention2x);
        }
        attentionView.setOnClickListener(new CommentFocusClickListener(this, commentDetail));
        // Two parallel lists with matching indexes: the resized URLs fill the grid, and the
        // originals go to the click listener so a tap on grid cell i can open original i.
        List<CommentDetailBean.ResultBean.ImageBean> images = commentDetail.getResult().getImage();
        List<String> resizeUrls = new ArrayList<>();
        final ArrayList<String> originUrls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            resizeUrls.add(images.get(i).getImage_url_resize());
            originUrls.add(images.get(i).getImage_url());
        }
        ninePhotoView.setOnClickImageListener(new NineGridImageClickListener(this, originUrls));
        ninePhotoView.reset();
        ninePhotoView.setUrlList(resizeUrls);
        // A topic of "0" is treated the same as an empty one; otherwise it is shown wrapped in
        // '#', e.g. "sugar" becomes "#sugar#".
        if ("0".equals(commentDetail.getResult().getTopic()) || TextUtils.isEmpty(commentDetail.getResult().getTopic())) {
            topicLayout.setVisibility(View.GONE);
        } else {
            topicLayout.setVisibility(View.VISIBLE);
            topicView.setText("#" + commentDetail.getResult().getTopic() + "#");
        }
        topicView.setOnClickListener(new TopicClickListener(this, commentDetail));
        // The delete option is shown only for the user's own post, the reverse of the follow
        // button above.
        if (commentDetail.getResult().getIs_self() == 1) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new DeleteDynamicClickListener(this, commentDetail));
    }

    public void setNewsText(CommentDetailBean.ResultBean commentDetailResultBean) {
        String news = commentDetailResultBean.getNews();
        // LinkMovementMethod is what delivers taps to the clickable spans; without it the @-names
        // would render but not respond.
        weiboView.setMovementMethod(LinkMovementMethod.getInstance());
        weiboView.setText(buildAtUserText(news, commentDetailResultBean), TextView.BufferType.SPANNABLE);
    }

    /**
     * Makes every occurrence of an @-mentioned user's nick name clickable.
     */
    private SpannableStringBuilder buildAtUserText(String oldString, CommentDetailBean.ResultBean commentBean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(oldString);
        List<CommentDetailBean.ResultBean.AtUserIdBean> userList = commentBean.getAt_user_id();
        // With no @-users the text is returned as a builder without spans.
        if (userList == null || userList.size() <= 0) {
            return builder;
        }
        for (int i = 0; i < userList.size(); i++) {
            String userName = userList.get(i).getNick_name();
            // An empty nick name gives -1 and skips the loop; indexOf of an empty string would
            // return the same index every time and never end.
            int start = TextUtils.isEmpty(userName) ? -1 : oldString.indexOf(userName, 0);
            while (start != -1) {
                // Each span gets the whole user list and the index i, so it can tell which
                // mentioned user it belongs to.
                builder.setSpan(new AtUserSpan(this, userList, i), start, start + userName.length(), 0);
                // The search resumes after the current match, so matches never overlap; for
                // example "hi Bob and Bob" with nick "Bob" gets spans at 3–6 and 11–14.
                start = oldString.indexOf(userName, start + userName.length());
            }
        }
        return builder;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending comment runnable and any queued tap messages so none run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.et_input_comment:
                // Tapping the input swaps the emoji panel for the keyboard; hideEmojiPanel does
                // nothing if the panel is not shown.
                commentInput.setFocusable(true);
                hideEmojiPanel(true);
                break;
            case R.id.layout_like:
                // The like request is sent with type 0; doLike decides whether it likes or unlikes
                // from the loaded like_status.
                doLike(0);
                break;
            case R.id.iv_emoji:
                if (emojiconsLayout.isShown()) {
                    hideEmojiPanel(true);
                } else {
                    Log.d("", "0000: " + KeyboardUtil.isKeyboardShown(this));
                    // Whether the keyboard is up decides in showEmojiPanel if the panel animates
                    // in 200 ms or appears at once.
                    showEmojiPanel(KeyboardUtil.isKeyboardShown(this));
                }
                break;
            case R.id.relative_topbar:
                // A second tap within 300 ms replaces the pending single-tap message
                lastClickTime = clickTime;
                clickTime = System.currentTimeMillis();
                // Taps at 1000 and 1200 ms differ by 200, a double tap; resetting both times to 0
                // makes a third tap compare against 0 and count as a new single tap.
                if (clickTime - lastClickTime < 300) {
                    clickTime = 0;
                    lastClickTime = 0;
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(2);
                } else {
                    // The 310 ms delay is just over the 300 ms window, so message 1 is still
                    // queued when a qualifying second tap arrives to remove it.
                    handler.sendEmptyMessageDelayed(1, 310);
                }
                break;
            case R.id.tv_num_comment:
                // Starts a top-level comment: the zero ids clear any reply target left from an
                // earlier reply.
                showCommentInput(getString(R.string.send_comemnts), 0, 0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel without bringing up the keyboard and stays on this
        // screen.
        if (emojiconsLayout.isShown()) {
            hideEmojiPanel(false);
        } else {
            super.onBackPressed();
            // Nothing is posted unless the comment list or the post changed while this screen was
            // open.
            if (!commentChanged && !needRefresh) {
                return;
            }
            switch (from) {
                case FROM_MY_COMMENT:
                    EventBus.getDefault().post(new FirstEvent("update_my_comment"));
                    break;
                case FROM_LIKE_ME:
                    EventBus.getDefault().post(new FirstEvent("update_like_me"));
                    break;
                case FROM_COMMENT_ME:
                    EventBus.getDefault().post(new FirstEvent("update_comment_me"));
                    break;
                case FROM_AT_ME:
                    EventBus.getDefault().post(new FirstEvent("update_at_me"));
                    break;
                case FROM_MY_LIKE:
                    EventBus.getDefault().post(new FirstEvent("update_my_like"));
                    break;
                case FROM_COMMENT_DETAIL:
                    break;
                // Covers FROM_NONE and any unlisted value.
                default:
                    EventBus.getDefault().post(new FirstEvent("update_home"));
                    break;
            }
        }
    }

    private void sendComment() {
        String text = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToastText("不能发送空消息");
        } else {
            // The hint set by showCommentInput picks the mode: one containing "回复" sends the
            // stored reply target, any other sends a top-level comment.
            String hint = commentInput.getHint().toString();
            Map<String, String> params = new HashMap<>();
            params.put("news_id", "" + newsId);
            if (hint.contains("回复")) {
                params.put("commented_user_id", "" + commentedUserId);
                params.put("parent_comment_id", "" + parentCommentId);
                params.put("role_type_ed", roleTypeEd + "");
                Log.d(TAG, "sendComment: " + roleTypeEd);
                params.put("parent_id", parentId + "");
            } else {
                // A top-level comment targets the post's author with parent ids 0, and reads
                // role_type from the commentDetail field, which must already hold a loaded post.
                params.put("commented_user_id", userId + "");
                params.put("parent_comment_id", 0 + "");
                params.put("parent_id", 0 + "");
                params.put("role_type_ed", commentDetail.getResult().getRole_type() + "");
            }
            params.put("role_type", 2 + "");
            params.put("content", "" + text);
            HttpUtil.getByMap("http://api.social-service.example/friend/dynamics/doComment", params, new CommentErrorCallback(this));
            // The input is cleared as soon as the request is issued, without waiting for the
            // response, which CommentErrorCallback handles.
            commentInput.clearFocus();
            commentInput.setText("");
            hideEmojiPanel(false);
        }
    }

    public void doLike(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("nc_id", "" + newsId);
        params.put("liked_user_id", "" + userId);
        params.put("role_type", "2");
        params.put("role_type_ed", commentDetail.getResult().getRole_type() + "");
        params.put("type", type + "");
        // The request flips the loaded state: like_status 1 sends is_like 0, any other value sends
        // 1.
        params.put("is_like", (commentDetail.getResult().getLike_status() == 1 ? 0 : 1) + "");
        HttpUtil.getByMap("http://api.social-service.example/friend/dynamics/doLike", params, new CommentStatusCallback(this));
    }

    /**
     * Stores the reply target for sendComment, then focuses the input and asks for the soft
     * keyboard; the hint it sets is what sendComment later checks.
     */
    public void showCommentInput(final String hint, final int parent, int commentedUserId, int parentCommentId) {
        this.parentCommentId = parentCommentId;
        this.parentId = parent;
        this.commentedUserId = commentedUserId;
        commentInput.setFocusable(true);
        commentInput.requestFocus();
        commentInput.setHint(hint);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentInput, 0);
    }

    /**
     * No effect when the panel is hidden. With showKeyboard the content is fixed at the panel's
     * top edge before the keyboard opens, so it does not jump while the keyboard takes the panel's
     * place; RefreshRunnable then runs 200 ms later. Without it the panel just hides and the
     * content is unlocked at once.
     */
    private void hideEmojiPanel(boolean showKeyboard) {
        if (emojiconsLayout.isShown()) {
            if (showKeyboard) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                params.height = emojiconsLayout.getTop();
                params.weight = 0.0f;
                emojiconsLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                KeyboardUtil.showKeyboard(commentInput);
                commentInput.postDelayed(new RefreshRunnable(this), 200);
            } else {
                emojiconsLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                unlockContentHeight();
            }
        }
    }

    private void showEmojiPanel(boolean typing) {
        if (typing) {
            // The panel slides in over 200 ms only when it replaces an open keyboard; otherwise
            // the transition has no duration and the panel appears at once.
            layoutTransition.setDuration(200);
        } else {
            layoutTransition.setDuration(0);
        }
        KeyboardUtil.hideKeyboard(getWindow().getDecorView());
        // The keyboard height is read between the two hide calls, and the panel is sized to it so
        // the layout keeps the same split between content and bottom area.
        emojiconsLayoutHeight = KeyboardUtil.getKeyboardHeight(this);
        KeyboardUtil.hideKeyboard(commentInput);
        ViewGroup.LayoutParams params = emojiconsLayout.getLayoutParams();
        params.height = emojiconsLayoutHeight;
        emojiconsLayout.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The content is fixed at its current height so it does not grow into the space the
        // closing keyboard leaves.
        int lockHeight = KeyboardUtil.getContentHeight(this);
        Log.d("", "0000: lockHeight:" + lockHeight);
        lockContentHeight(lockHeight);
    }

    /**
     * Edits the existing params in place; the values apply on the next layout pass, which the
     * callers here trigger by changing the panel's visibility in the same step.
     */
    private void lockContentHeight(int lockHeight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.height = lockHeight;
        params.weight = 0.0f;
    }

    /**
     * Restores weight 1 so the content again shares the LinearLayout's leftover space; the height
     * set by lockContentHeight stays in the params.
     */
    public void unlockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.weight = 1.0f;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Both emoji callbacks edit commentInput, so the text watcher below also sees emoji input
        // and backspace.
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentInput, emojicon);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The API 16 target covers View.setBackground used below.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit is 200 characters, and the counter shows from 190: 195 shows "5" left; 205
        // shows "超出" followed by 5 and disables send; below 190 the counter hides but keeps its
        // space.
        int length = s.length();
        if (length >= 190) {
            textCountView.setVisibility(View.VISIBLE);
            if (length > 200) {
                textCountView.setText("超出" + (length - 200));
                sendButton.setClickable(false);
                sendButton.setBackground(getResources().getDrawable(R.drawable.bg_no_send_text));
            } else {
                textCountView.setText(200 - length + "");
                sendButton.setClickable(true);
                sendButton.setBackground(getResources().getDrawable(R.drawable.bg_send_text));
            }
        } else {
            textCountView.setVisibility(View.INVISIBLE);
            sendButton.setClickable(true);
            sendButton.setBackground(getResources().getDrawable(R.drawable.bg_send_text));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on clickLayout, so nothing under it receives
        // touches.
        return true;
    }

    @Override
    public void onRefresh() {
        // Reloads without the loading dialog, because the swipe spinner is already showing.
        loadCommentDetail(true);
    }
}
