/*
 * Shows the expert's chat conversations sorted newest first, with fixed rows above them for the
 * latest system message and for article comments. Conversation updates, resume and unhide all go
 * through requestRefresh, which queues at most one refresh message for MessageHandler. That
 * handler pulls patient names, requests the message index and reloads conversations from the chat
 * client. handleMessageIndex parses the index response and posts the system message row update to
 * the main handler. The small listener and runnable classes in this package reach into the fields
 * left package-visible here.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.widget.EaseConversationList2;
import com.hyphenate.easeui.widget.EaseImageView;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.callback.TaskCallback;
import com.telnolio.glycuresisserviceclient.callback.ToggleCallback;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListFragment extends EaseBaseFragment implements View.OnClickListener, TaskCallback {
    /**
     * The message code that MessageHandler treats as "reload everything".
     */
    private static final int refreshMessage = 2;
    protected EaseConversationList2 conversationList;
    protected EditText searchEdit;
    /**
     * Set by onHiddenChanged so onResume skips refreshing while the fragment is hidden.
     */
    protected boolean hidden;
    /**
     * Read by position in ConversationViewBinder. MessageHandler clears and refills this same list
     * object rather than replacing it.
     */
    protected List<EMConversation> conversations = new ArrayList<>();
    protected FrameLayout errorLayout;
    protected ImageButton clearButton;
    /**
     * When true, unhiding does not refresh and onSaveInstanceState stores isConflict, which makes
     * onActivityCreated skip setup.
     */
    protected boolean conflict;
    protected EMConversationListener conversationListener = new ConversationUpdateListener(this);
    ImageView unreadFlag;
    TextView timeText;
    TextView messageText;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * refreshIfReady pulls patient names only while this is true.
     */
    boolean ready = true;
    protected EMConnectionListener connectionListener = new ConnectionStateListener(this);
    private TextView patientText;
    LinearLayout patientLayout;
    private EaseImageView avatarView;
    private View unreadCommFlag;
    private RelativeLayout commLayout;
    int unreadCount;
    protected Handler refreshHandler = new MessageHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A restored fragment saved with isConflict returns before super.onActivityCreated, so
        // none of the base class setup runs.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        LogUtil.debug("dev---->" + AppConstants.PATIENT_CACHE.size());
        // inputMethodManager is the base class field later used by hideSoftKeyboard.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        conversationList = (EaseConversationList2) getView().findViewById(R.id.list);
        commLayout = (RelativeLayout) getView().findViewById(R.id.list_comm_layout);
        commLayout.setOnClickListener(this);
        unreadCommFlag = getView().findViewById(R.id.iv_unread_msg_flag_comm);
        searchEdit = (EditText) getView().findViewById(R.id.query);
        searchEdit.setVisibility(View.GONE);
        clearButton = (ImageButton) getView().findViewById(R.id.search_clear);
        errorLayout = (FrameLayout) getView().findViewById(R.id.fl_error_item);
        TextView msgName = (TextView) getView().findViewById(R.id.name);
        unreadFlag = (ImageView) getView().findViewById(R.id.iv_unread_msg_flag);
        avatarView = (EaseImageView) getView().findViewById(R.id.avatar);
        timeText = (TextView) getView().findViewById(R.id.time);
        messageText = (TextView) getView().findViewById(R.id.message);

        patientText = (TextView) getView().findViewById(R.id.tv_my_patient);
        patientLayout = (LinearLayout) getView().findViewById(R.id.ll_my_patient);

        // The system message row starts without an unread flag; the runnables posted by
        // handleMessageIndex update it later.
        unreadFlag.setVisibility(View.GONE);

        avatarView.setImageResource(R.mipmap.ic_system_msg);
        msgName.setText(R.string.system_message);

        // Tapping the system message row opens the system message list.
        getView().findViewById(R.id.list_itease_layout).setOnClickListener(new OpenSystemMessagesListener(this));
    }

    @Override
    protected void setUpView() {
        // Initial fill before the list is initialised with this same list object; later fills
        // happen in MessageHandler.
        conversations.addAll(loadConversations());
        conversationList.setOnItemGetViewLis(new ConversationViewBinder(this));
        conversationList.init(conversations);
        if (selectListener != null) {
            // Row clicks are wired only if setSelectListener was called before setUpView; a
            // listener set later gets no clicks.
            conversationList.setOnItemClickListener(new ConversationClickListener(this));
        }

        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);

        // The search box is hidden in initView, but this watcher still filters the list and
        // toggles the clear button if text is entered.
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));

        conversationList.setOnTouchListener(new TouchHideKeyboardListener(this));

    }

    /**
     * Turns the activity's busy toggle on and asks Worker to pull patient nicknames, with
     * ChatRefreshCallback handling the result. Does nothing before initView has found the list.
     */
    public void refreshIfReady() {
        if (ready && conversationList != null) {
            onTaskStart();
            Worker.getInstance().pullPatientNickName(new ChatRefreshCallback(this));
        }
    }


    protected void hideErrorView() {
        errorLayout.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Skips sending when a refresh message is already queued, so a burst of conversation updates
     * collapses into one reload.
     */
    public void requestRefresh() {
        if (!refreshHandler.hasMessages(refreshMessage))
            refreshHandler.sendEmptyMessage(refreshMessage);
    }

    /**
     * Snapshots all chat client conversations, drops those with no messages, and returns the rest
     * newest first by last message time. The loop holds the map's monitor while reading it.
     */
    protected List<EMConversation> loadConversations() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, since they have no last message to take a time
                // from.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sort failure is only logged; the list is then returned in whatever order it holds.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationComparator(this));
    }

    @Override
    protected void hideSoftKeyboard() {
        // Hides the keyboard only when the window's soft input state is not already hidden and
        // some view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Unhiding refreshes the list unless the fragment is in the conflict state.
        if (!hidden && !conflict) {
            requestRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            requestRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the connection listener registered in setUpView.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onActivityCreated can skip setup after a restore.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * The host activity must implement ToggleCallback; otherwise this cast and the one in onFinish
     * throw ClassCastException.
     */
    @Override
    public void onTaskStart() {
        ((ToggleCallback) getActivity()).onToggle(true);
    }

    @Override
    public void onFinish() {
        ((ToggleCallback) getActivity()).onToggle(false);
    }


    /**
     * Sends an empty parameter map; the response reaches handleMessageIndex through
     * MessageIndexCallback.
     */
    public void loadMessageIndex() {

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postByMap("https://api.service.example/expert/Expertmessageindex/getExpertMessageIndex", params, new MessageIndexCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_comm_layout:
                startActivity(new Intent(getActivity(), ArticleCommentActivity.class));

                break;
        }
    }

    /**
     * Read by setUpView to decide whether to wire row clicks, and by ConversationClickListener on
     * each tap.
     */
    ConversationSelectListener selectListener;
    public void setSelectListener(ConversationSelectListener listener){
        this.selectListener = listener;
    }
    /**
     * Called when a conversation in the list is clicked
     */
    public interface ConversationSelectListener {
        public void onConversationSelected(EMConversation conversation);
    }

    /**
     * Shows the latest system message and the article comment flag
     */
    public void handleMessageIndex(String response) throws JSONException {


        JSONObject data = new JSONObject(response);
        // A response without message_count counts as 1.
        int messageCount = data.has("message_count")  ?data.getInt("message_count") : 1 ;
        // message_info counts as absent when it is an empty string or an empty array "[]".
        // getString throws JSONException if the key is missing altogether.
        if (!data.getString("message_info").equals("")&&!data.getString("message_info").equals("[]")) {
            final JSONObject messageInfo = data.getJSONObject("message_info");
            final Date date = new Date();
            String messageTitle = messageInfo.getString("title");
            if (messageTitle.equals("")) {
                // An empty title is replaced by the no_msg string.
                messageTitle = getString(R.string.no_msg);
            }
            final String finalMessageTitle = messageTitle;
            // send_time is in seconds; the 1000L multiplier makes the product a long, so e.g.
            // 2,000,000 s becomes 2,000,000,000 ms without int overflow.
            date.setTime(messageInfo.getInt("send_time") * 1000L);
            // Posting keeps the row's view updates on the main thread.
            ServiceClientApplication.getMainHandler().post(new MessageUpdateRunnable(MessageListFragment.this, finalMessageTitle, date, messageCount));
        } else {

            ServiceClientApplication.getMainHandler().post(new NoMessageRunnable(this));
        }

        JSONObject articleInfo = data.optJSONObject("article_info");
        int readFlag = articleInfo != null ? articleInfo.optInt("is_read") : 0;
        // The comment flag shows unless article_info has is_read equal to 1; a missing
        // article_info counts as unread.
        unreadCommFlag.setVisibility(readFlag == 1 ? View.GONE : View.VISIBLE);

    }

}
