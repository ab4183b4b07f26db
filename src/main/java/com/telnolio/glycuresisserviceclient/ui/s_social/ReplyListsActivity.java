/*
 * Shows one first-level comment and a paged list of its replies, with an input bar that replies
 * either to that comment or to one chosen reply. onCreate finds the views, sets up the emoji
 * fragment and layout animations, reads the intent extras, and then asks for page one of replies
 * keyed by parentId. Network results come back through callback objects that receive this
 * activity. Clicks, text changes and list taps all go through this class. replyToPosition picks
 * who a sent reply targets. The emoji panel and soft keyboard take turns in the space below
 * contentLayout by changing its height and weight.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.ReplyAdapter;
import com.telnolio.glycuresisserviceclient.bean.CommentListBean;
import com.telnolio.glycuresisserviceclient.bean.CommentMeBean;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;
import com.telnolio.glycuresisserviceclient.custom.DeleteDialog;
import com.telnolio.glycuresisserviceclient.custom.ListViewInScrollView;
import com.telnolio.glycuresisserviceclient.custom.RefreshLayout;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.KeyboardUtil;
import com.telnolio.glycuresisserviceclient.util.TimeFormatUtils;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级评论列表
 */
public class ReplyListsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /*****************控件*************/
    TextView centerText;
    private ImageView leftIcon;
    private ImageView headIcon;
    private TextView nameView;
    private TextView jobView;
    private TextView timeView;
    private TextView contentView;
    private TextView seeDynamicView;//查看动态
    private ListViewInScrollView replyListView;
    private TextView textCountView;
    private EditText commentInput;
    private TextView sendButton;
    /******************数据****************/
    Context context = this;
    MoreReplyBean moreReplyBean;
    List<MoreReplyBean.ResultBean> replies = new ArrayList<>();
    ReplyAdapter replyAdapter;
    /**
     * -1 means a sent reply goes to the head comment; any other value is an index into replies,
     * set when another user's reply is tapped.
     */
    int replyToPosition = -1;
    int totalCount;
    int newsCommentId;//一级评论id
    private int pageNum;
    private LinearLayout clickLayout;
    private View topBar;
    /**
     * Together with clickTime, holds the times of the last two top-bar taps, used to tell a double
     * tap from a single tap.
     */
    long lastClickTime = 0;
    long clickTime = 0;
    private int unusedCount;
    //是否需要刷新
    boolean needRefresh;
    boolean commentChanged;//二级评论是否改变
    DeleteDialog deleteDialog;
    RefreshLayout refreshLayout;
    ScrollView scrollView;
    //for emojicons
    private RelativeLayout emojiconsLayout;
    private LinearLayout contentLayout, rootLayout;
    private ImageView emojiButton;
    private EmojiconsFragment emojiconFragment;
    private final LayoutTransition layoutTransition = new LayoutTransition();
    /**
     * Still 0 when initEmojicons builds its animators, so those animators slide between the screen
     * height and 0; showEmojicons later overwrites it with the measured keyboard height.
     */
    private int keyboardHeight;
    //更多回复的一些属性
    private int pageSize = 20;
    private String headUrl, nickName, label, content;
    /**
     * parentId comes from the "newsCommentId" extra and is the key loadReplies uses. The separate
     * newsCommentId field is read from "news_comment_id".
     */
    private int parentId, roleType, newsId;
    private int userId;
    private long addTime;
    private int position;

    /**
     * Gets message 1 after a single top-bar tap (delayed) or message 2 after a double tap
     * (immediate).
     */
    private Handler handler = new ReplyListsHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_lists);
        // initViews must run first because initEmojicons attaches the transition to rootLayout.
        // initData must run before loadReplies because it sets parentId, which the request sends.
        initViews();
        initEmojicons(savedInstanceState);
        initData();
        loadReplies(true);
        initListeners();
    }

    private void initViews() {
        centerText = (TextView) findViewById(R.id.tv_center);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        headIcon = (ImageView) findViewById(R.id.item_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
        jobView = (TextView) findViewById(R.id.tv_job);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_comment);
        seeDynamicView = (TextView) findViewById(R.id.tv_see_dynamic);
        replyListView = (ListViewInScrollView) findViewById(R.id.lv_reply_lists);
        textCountView = (TextView) findViewById(R.id.tv_text_num);
        commentInput = (EditText) findViewById(R.id.et_input_comment);
        sendButton = (TextView) findViewById(R.id.tv_send);
        clickLayout = (LinearLayout) findViewById(R.id.layout_click);
        topBar = findViewById(R.id.relative_topbar);
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        // The footer becomes the last list position, which is why onItemClick ignores position ==
        // replies.size().
        View view = View.inflate(context, R.layout.foot_view,null);
        replyListView.addFooterView(view);
        //for emotions
        emojiconsLayout = (RelativeLayout) findViewById(R.id.emojicons_layout);
        contentLayout = (LinearLayout) findViewById(R.id.linear_content);
        emojiButton = (ImageView) findViewById(R.id.iv_emoji);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ReplyListsScrollListener(this));
    }

    private void initEmojicons(Bundle savedInstanceState) {
        // The appearing animator slides the panel up from the screen bottom, and the disappearing
        // one slides it back down. Each uses the transition's default duration for that phase.
        ObjectAnimator animIn = ObjectAnimator.ofFloat(null, "translationY", new float[]{KeyboardUtil.getScreenHeight(this), keyboardHeight}).setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animIn);
        ObjectAnimator animOut = ObjectAnimator.ofFloat(null, "translationY", new float[]{keyboardHeight, KeyboardUtil.getScreenHeight(this)}).setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animOut);
        rootLayout.setLayoutTransition(layoutTransition);
        // On a fresh start the fragment is created and added. After re-creation the fragment
        // manager has already restored it, so it is looked up by the same tag, which must stay
        // identical in both branches.
        if (savedInstanceState == null) {
            emojiconFragment = EmojiconsFragment.newInstance(false);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.emojicons_layout, emojiconFragment, "EmotionFragemnt").commit();
        }else{
            emojiconFragment = (EmojiconsFragment) getSupportFragmentManager().findFragmentByTag("EmotionFragemnt");
        }
    }

    private void initData() {
        newsCommentId = getIntent().getIntExtra("news_comment_id", -1);
        replyAdapter = new ReplyAdapter(replies, context, newsCommentId);
        replyListView.setAdapter(replyAdapter);
        replyListView.setEmptyView(findViewById(R.id.tv_empty_view));

        //更多回复传过来的内容
        headUrl = getIntent().getStringExtra("headUrl");
        nickName = getIntent().getStringExtra("nick_name");
        label = getIntent().getStringExtra("label");
        content = getIntent().getStringExtra("content");
        parentId = getIntent().getIntExtra("newsCommentId", -1);
        roleType = getIntent().getIntExtra("role_type_ed", -1);
        newsId = getIntent().getIntExtra("newsId", -1);
        userId = getIntent().getIntExtra("comment_user_id", -1);
        addTime = getIntent().getLongExtra("add_time", -1);
        position = getIntent().getIntExtra("position", -1);
    }

    /**
     * Fills the header from the head comment in a loaded bean, and also updates the title count,
     * totalCount and the input hint. An empty label hides the job tag. The label "官方" gets the
     * office background, and any other label gets the normal one.
     */
    void bindHeadComment(MoreReplyBean moreReplyBean) {
        com.bumptech.glide.Glide.with(context).load(moreReplyBean.getHead_comment().getHead_url())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)}).crossFade(1000)
                .error(R.mipmap.ic_m_head_156)
                .placeholder(R.mipmap.ic_m_head_156).into(headIcon);
        nameView.setText(moreReplyBean.getHead_comment().getNick_name());
        if (TextUtils.isEmpty(moreReplyBean.getHead_comment().getLabel())) {
            jobView.setVisibility(View.GONE);
        } else {
            jobView.setVisibility(View.VISIBLE);
            jobView.setText(moreReplyBean.getHead_comment().getLabel());
            if ("官方".equals(moreReplyBean.getHead_comment().getLabel())) {
                jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        commentInput.setHint("回复" + moreReplyBean.getHead_comment().getNick_name() + ": ");
        // The stored time is multiplied by the long literal 1000L, so the product is a long in
        // milliseconds. For example, 1500000000 seconds becomes 1500000000000 ms before relative
        // formatting.
        timeView.setText(TimeFormatUtils.formatRelativeTime(moreReplyBean.getHead_comment().getAdd_time() * 1000L));
        centerText.setText(moreReplyBean.getTotal() + "条回复");
        totalCount = moreReplyBean.getTotal();
        /**设置评论内容**/
        contentView.setText(EaseSmileUtils.getSmiledText(context, EaseSmileUtils.getSmiledText(context, moreReplyBean.getHead_comment().getContent())));
        // A view keeps only one click listener. These replace the listener that initListeners gave
        // contentView, and whichever call runs last decides what tapping the content does.
        contentView.setOnClickListener(new ReplyQuoteClickListener(this, moreReplyBean));
        nameView.setOnClickListener(new ReplyHeadClickListener(this, moreReplyBean));
        headIcon.setOnClickListener(new ReplyNameClickListener(this, moreReplyBean));
        jobView.setOnClickListener(new ReplyAvatarClickListener(this, moreReplyBean));
    }

    private void initListeners() {
        leftIcon.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        clickLayout.setOnTouchListener(this);
        topBar.setOnClickListener(this);
        contentView.setOnClickListener(this);
        replyListView.setOnItemClickListener(this);
        sendButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        commentInput.setOnClickListener(this);
        seeDynamicView.setOnClickListener(this);
        //下拉刷新
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.green_topbar);
    }

    public void setContentText(String content, List<CommentListBean.ResultBean.NewsInfoBean.AtJsonBean> atList) {
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildSpannableContent(content, atList), TextView.BufferType.SPANNABLE);
    }

    /**
     * Copies the text and, for each @ entry, makes the first occurrence of that nickname
     * clickable. If a nickname appears twice in the list, both spans cover the same first
     * occurrence. The text must contain every listed nickname, because indexOf returns -1 for a
     * missing name and setSpan would get a negative start.
     */
    private SpannableStringBuilder buildSpannableContent(String content, List<CommentListBean.ResultBean.NewsInfoBean.AtJsonBean> atList) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(content);
        if (atList != null && atList.size() > 0) {
            for (int i = 0; i < atList.size(); i++) {
                String name = atList.get(i).getNick_name();
                Log.d("", "initData: " + name);
                int start = content.indexOf(name);
                stringBuilder.setSpan(new ReplyAtSpan(this, atList, i), start, start + name.length(), 0);
            }
        }
        return stringBuilder;
    }

    /**
     * Same as setContentText, but for the @ list type used by the "comments about me" beans.
     */
    public void setContentTextMe(String content, List<CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean> atList) {
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildSpannableContentMe(content, atList), TextView.BufferType.SPANNABLE);
    }

    /**
     * Mirrors buildSpannableContent with the other bean type, so it has the same first-occurrence
     * and must-contain rules.
     */
    private SpannableStringBuilder buildSpannableContentMe(String content, List<CommentMeBean.ResultBean.NewsInfoBean.AtJsonBean> atList) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(content);
        if (atList != null && atList.size() > 0) {
            for (int i = 0; i < atList.size(); i++) {
                String name = atList.get(i).getNick_name();
                Log.d("", "initData: " + name);
                int start = content.indexOf(name);
                stringBuilder.setSpan(new ReplyMeAtSpan(this, atList, i), start, start + name.length(), 0);
            }
        }
        return stringBuilder;
    }

    /**
     * A refresh resets to page 1, and anything else moves to the next page. For example, after a
     * refresh and two more calls, pageNum is 3. The refresh flag is passed to the callback so the
     * result can replace or extend the list.
     */
    public void loadReplies(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page_size", "" + pageSize);
        map.put("page_num", "" + pageNum);
        map.put("parent_id", "" + parentId);
        HttpUtil.getByMap("http://api.sample-health.example/friend/dynamics/moreComment", map, new ReplyRequestCallback(this, refresh));
    }

    /**
     * Does nothing if the panel is already hidden. showKeyboard chooses between handing the space
     * to the keyboard and simply closing the panel.
     */
    private void hideEmojicons(boolean showKeyboard) {
        if (emojiconsLayout.isShown()) {
            if (showKeyboard) {
                // Pins contentLayout to the panel's top edge with weight 0, so the content does
                // not jump while the keyboard opens. A runnable posted 200 ms later takes over
                // from there.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                params.height = emojiconsLayout.getTop();
                params.weight = 0.0F;
                emojiconsLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                KeyboardUtil.showKeyboard(commentInput);
                commentInput.postDelayed(new ReplyListsRefreshRunnable(this), 200L);
            } else {
                emojiconsLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                restoreContentWeight();
            }
        }
    }

    /**
     * If the keyboard was open, the swap is animated over 200 ms; otherwise the duration is 0 and
     * the panel appears instantly.
     */
    private void showEmojicons(boolean showKeyboard) {
        if (showKeyboard) {
            layoutTransition.setDuration(200L);
        } else {
            layoutTransition.setDuration(0L);
        }
        KeyboardUtil.getContentHeight(this);
        // The keyboard height is measured before hiding the keyboard, so the panel takes the same
        // height and the content does not move. ALWAYS_HIDDEN then keeps the keyboard from
        // reopening over the panel.
        keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
        KeyboardUtil.hideKeyboard(commentInput);
        emojiconsLayout.getLayoutParams().height = keyboardHeight;
        emojiconsLayout.setVisibility(View.VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Measured after the panel is shown, then used as a fixed content height.
        int maxHeight = KeyboardUtil.getContentHeight(this);
        Log.d("", "0000: lockHeight:" + maxHeight);
        setContentHeight(maxHeight);
    }

    /**
     * Weight is set to 0 so the LinearLayout uses this fixed height instead of handing out
     * leftover space.
     */
    private void setContentHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.height = height;
        params.weight = 0.0F;
    }

    /**
     * Weight 1 lets contentLayout take the leftover space again. The height set earlier by
     * setContentHeight or hideEmojicons is left as it was.
     */
    public void restoreContentWeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        params.weight = 1.0F;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(commentInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(commentInput, emojicon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.relative_topbar:
                //标题栏双击检测
                lastClickTime = clickTime;
                clickTime = System.currentTimeMillis();
                if ((clickTime - lastClickTime) < 300) {
                    clickTime = 0;
                    lastClickTime = 0;
                    handler.removeMessages(1);
                    handler.sendEmptyMessage(2);
                } else {
                    // 310 ms is just past the 300 ms window, so a second tap that arrives in time
                    // can still cancel this message.
                    handler.sendEmptyMessageDelayed(1, 310);
                }
                break;

            // Tapping the input closes the emoji panel and opens the keyboard in its place.
            case R.id.et_input_comment:
                commentInput.setFocusable(true);
                hideEmojicons(true);
                break;
            case R.id.iv_emoji:
                if (emojiconsLayout.isShown()) {
                    hideEmojicons(true);
                } else {
                    Log.d("", "0000: " + KeyboardUtil.isKeyboardShown(this));
                    showEmojicons(KeyboardUtil.isKeyboardShown(this));
                }
                break;
            case R.id.tv_send:
                // Text is trimmed, so input made only of spaces counts as empty. Sending is
                // silently ignored until moreReplyBean has been set.
                String content = commentInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToastText("不能发送空消息");
                } else if (moreReplyBean != null) {
                    //根据是回复一级评论还是二级评论写死不同的参数
                    Map<String, String> map = new HashMap<>();
                    // For the head comment, parent_id and parent_comment_id are both its id. For a
                    // chosen reply, parent_id stays the head comment's id, while
                    // parent_comment_id, the target user and the target role come from that reply.
                    if (replyToPosition == -1) {
                        //回复的一级评论
                        map.put("news_id", "" + moreReplyBean.getHead_comment().getNews_id());//动态id
                        map.put("commented_user_id", "" + moreReplyBean.getHead_comment().getComment_user_id());//被评论人id
                        map.put("role_type_ed", "" + moreReplyBean.getHead_comment().getRole_type());//被评论人类型
                        map.put("parent_id", "" + moreReplyBean.getHead_comment().getNews_comment_id());
                        map.put("parent_comment_id", "" + moreReplyBean.getHead_comment().getNews_comment_id());//父评论id
                        //回复的是二级评论列表中的二级评论
                    } else {
                        map.put("news_id", "" + replies.get(replyToPosition).getNews_id());//动态id
                        map.put("commented_user_id", "" + replies.get(replyToPosition).getComment_user_id());//被评论人id
                        map.put("role_type_ed", "" + replies.get(replyToPosition).getRole_type());//被评论人类型
                        map.put("parent_id", "" + moreReplyBean.getHead_comment().getNews_comment_id());
                        map.put("parent_comment_id", "" + replies.get(replyToPosition).getNews_comment_id());//父评论id
                    }
                    map.put("content", content + "");//内容
                    map.put("role_type", "" + 2);//评论人类型
                    HttpUtil.getByMap("http://api.sample-health.example/friend/dynamics/doComment", map, new ReplyListsCallback(this));
                    // Clearing the text also triggers onTextChanged, which hides the counter and
                    // re-enables send. replyToPosition is left unchanged, so later sends keep the
                    // same target until another item is tapped.
                    commentInput.clearFocus();
                    commentInput.setText("");
                    hideEmojicons(false);
                }
                break;
            case R.id.tv_see_dynamic:
                // Calls finish directly rather than going through onBackPressed, so no
                // "update_reply" event is posted on this path.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes the emoji panel. The screen closes on a later press,
        // and the update event is posted only if commentChanged was set.
        if (emojiconsLayout.isShown()) {
            hideEmojicons(false);
        } else {
            super.onBackPressed();
            if (commentChanged) {
                EventBus.getDefault().post(new FirstEvent("update_reply"));
            }
        }
    }

    /**
     * Used when a reply is chosen. It moves focus to the input, changes the hint to name the
     * target, and forces the soft keyboard open.
     */
    void focusInput(String hintContent) {
        commentInput.setFocusable(true);
        commentInput.requestFocus();
        commentInput.setHint(hintContent);
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Under 190 characters the counter is hidden. From 190 to 200 it shows how many remain,
        // for example 195 shows "5". Above 200 it shows the overflow, for example 203 shows "超出3",
        // and the send button stops accepting clicks.
        int length = s.length();
        if (length >= 190) {
            textCountView.setVisibility(View.VISIBLE);
            if (length > 200) {
                textCountView.setText("超出" + (length - 200));
                sendButton.setClickable(false);
                sendButton.setBackground(getResources().getDrawable(R.drawable.bg_no_send_text));
            } else {
                textCountView.setText((200 - length) + "");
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
        // Returning true consumes every touch on clickLayout, so the touches never reach the views
        // beneath it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This position is the footer added in initViews, not a reply.
        if (position == replies.size())
            return;
        // Tapping your own reply (is_self == 1) offers deletion. Tapping anyone else's reply makes
        // it the reply target and opens the keyboard.
        if (replies.get(position).getIs_self() == 1) {
            //是自己
            showDeleteDialog(position);
        } else {
            replyToPosition = position;
            focusInput("回复" + replies.get(position).getComment_nick() + "：");
        }
    }

    private void showDeleteDialog(int position) {
        // The position is handed to the dialog's listener so a confirmed delete can call
        // deleteReply with the same index.
        deleteDialog = new DeleteDialog(context, new ReplyListsItemListener(this), position);
        deleteDialog.show();
    }

    /**
     * Unlike the other requests, this one is sent as a POST. It carries the reply's comment id and
     * the fixed role type 2.
     */
    void deleteReply(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("news_comment_id", "" + replies.get(position).getNews_comment_id());
        map.put("role_type", "" + 2);
        HttpUtil.postByMap("http://api.sample-health.example/friend/dynamics/deleteComment", map, new DeleteReplyCallback(this));
    }

    /**
     * Pull-to-refresh always reloads from page 1.
     */
    @Override
    public void onRefresh() {
        loadReplies(true);
    }
}
