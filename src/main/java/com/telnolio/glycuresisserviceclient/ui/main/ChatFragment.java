package com.telnolio.glycuresisserviceclient.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.GlucoseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The chat with one user (chatType 1), group (2) or chat room (3), named by the arguments "userId"
 * and "chatType" (the host's extras). A modified EaseUI chat fragment: the message list pages older
 * messages in from the local store and then from the server's history, and each message sent is
 * also recorded on the server. The host listens through setChatListener.
 */
public class ChatFragment extends EaseBaseFragment implements EMMessageListener {

    static final int CHATTYPE_SINGLE = 1;
    static final int CHATTYPE_GROUP = 2;
    static final int CHATTYPE_CHATROOM = 3;

    /** Extend-menu item that sends a questionnaire, and the request that picks it. */
    static final int ITEM_QUESTIONNAIRE = 11;
    static final int REQUEST_CODE_QUESTIONNAIRE = 12;

    /**
     * What the host hears of the chat. Hosts implement the parts they need; the rest do nothing.
     */
    public interface ChatListener {
        /** The chat's views are set up. */
        default void onChatStart() {
        }

        /** Adds the host's attributes to a message about to be sent. */
        default void onSetMessageAttributes(EMMessage message) {
        }

        /** The details of a group chat were asked for. */
        default void onEnterChatDetails() {
        }

        default void onAvatarClick(String username) {
        }

        default void onAvatarLongClick(String username) {
        }

        default void onUserNameClick(String username) {
        }

        /** True when the host handled the tap on the message. */
        default boolean onMessageClick(EMMessage message) {
            return false;
        }

        default void onMessageLongClick(EMMessage message) {
        }

        default void onMessageSent(EMMessage message) {
        }

        /** True when the host handled the extend-menu item. */
        default boolean onExtendMenuItemClick(int itemId, View view) {
            return false;
        }

        default boolean onItemLongClick(int position, View view) {
            return false;
        }

        /** The host's own rows for some messages, or null. */
        default EaseCustomChatRowProvider getCustomChatRowProvider() {
            return null;
        }

        /** As getCustomChatRowProvider. */
        default EaseCustomChatRowProvider onCreateCustomChatRowProvider() {
            return null;
        }
    }

    /** Ends the chat when its group is destroyed or the user is removed from it. */
    static class GroupChatListener implements EMGroupChangeListener {

        final ChatFragment fragment;

        GroupChatListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            fragment.getActivity().runOnUiThread(new GroupYouAreRemovedTask(this, groupId));
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            fragment.getActivity().runOnUiThread(new GroupDestroyedTask(this, groupId));
        }
    }

    /** Tells of members coming and going, and ends the chat when its room goes. */
    static class ChatRoomListener implements EMChatRoomChangeListener {

        final ChatFragment fragment;

        ChatRoomListener(ChatFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            fragment.getActivity().runOnUiThread(new RoomDestroyedNotifier(this, roomId));
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            fragment.getActivity().runOnUiThread(new MemberJoinToast(this, participant));
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            fragment.getActivity().runOnUiThread(new MemberExitToast(this, participant));
        }

        @Override
        public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
            fragment.getActivity().runOnUiThread(new RoomQuitNotifier(this, roomId));
        }
    }

    int chatType;
    String toChatUsername;
    String conversationId;
    EMConversation conversation;

    EaseTitleBar titleBar;
    EaseChatMessageList messageAdapter;
    ListView normalView;
    SwipeRefreshLayout refreshLayout;
    EaseChatInputMenu inputMenu;
    EaseVoiceRecorderView voiceRecorderView;
    InputMethodManager inputManager;

    /** Pages older messages in when the list is pulled down (message 1). */
    MessageLoadHandler refreshHandler;
    boolean loadingHistory;
    boolean hasMoreHistory = true;
    int pageSize = 20;
    boolean messageListInited;

    EMMessage selectedMessage;
    /** Of the server history page being built: messages built, and entries handled. */
    int loadedHistoryCount;
    int handledHistoryCount;

    ChatListener messageCallback;
    GroupChatListener groupListener;
    ChatRoomListener chatRoomListener;

    public void setChatListener(ChatListener listener) {
        this.messageCallback = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments();
        chatType = args.getInt("chatType", CHATTYPE_SINGLE);
        toChatUsername = args.getString("userId");
        conversationId = toChatUsername;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        refreshHandler = new MessageLoadHandler(this);
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        messageAdapter = (EaseChatMessageList) getView().findViewById(R.id.message_list);
        if (chatType != CHATTYPE_SINGLE) {
            messageAdapter.setShowUserNick(true);
        }
        normalView = messageAdapter.getListView();
        refreshLayout = messageAdapter.getSwipeRefreshLayout();
        refreshLayout.setColorSchemeResources(R.color.green_topbar, R.color.green_pie, R.color.blue_54E2C2, R.color.green_ring);
        voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(R.id.voice_recorder);
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
    }

    @Override
    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        if (chatType == CHATTYPE_SINGLE) {
            EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
            if (user != null) {
                titleBar.setTitle(user.getNick());
            }
            titleBar.setRightImageResource(R.mipmap.ic_n_del);
            titleBar.setRightLayoutClickListener(new ChatFragmentClickListener(this));
        } else {
            if (chatType == CHATTYPE_GROUP) {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                if (group != null) {
                    titleBar.setTitle(group.getGroupName());
                }
                groupListener = new GroupChatListener(this);
                EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
            } else {
                chatRoomListener = new ChatRoomListener(this);
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
            }
            // A patient's group opens the patient's condition; other chats ask the host.
            titleBar.setRightImageResource(R.drawable.ease_default_avatar);
            if (AppConstants.PATIENT_CACHE.get(conversationId) != null) {
                titleBar.setRightLayoutClickListener(new PatientConditionClickListener(this));
            } else {
                titleBar.setRightLayoutClickListener(new ChatFragmentClickListener(this));
            }
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        if (chatType != CHATTYPE_CHATROOM) {
            refreshMessages();
            setupInput();
            loadHistory();
        } else {
            // The room is joined first; JoinRoomSuccessTask then sets the chat up.
            ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.joining_chat_room));
            EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new JoinRoomCallback(this, progressDialog));
        }
        if (messageCallback != null) {
            messageCallback.onChatStart();
        }
    }

    /**
     * Opens the conversation, marks it read and loads enough stored messages to fill a page.
     */
    void refreshMessages() {
        EMConversation.EMConversationType type = chatType == CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                : chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.ChatRoom;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation == null) {
            return;
        }
        conversation.markAllMessagesAsRead();
        List<EMMessage> messages = conversation.getAllMessages();
        int count = messages.size();
        if (count < conversation.getAllMsgCount() && count < pageSize) {
            conversation.loadMoreMsgFromDB(count == 0 ? null : messages.get(0).getMsgId(), pageSize - count);
        }
    }

    /** Hands the input menu's text, voice and extend-menu items to this chat. */
    void setupInput() {
        inputMenu.init();
        if (chatType != CHATTYPE_CHATROOM) {
            inputMenu.registerExtendMenuItem(getString(R.string.questionnaire), R.mipmap.ic_system_msg, ITEM_QUESTIONNAIRE,
                    new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
                        @Override
                        public void onClick(int itemId, View view) {
                            onExtendMenuItemClick(itemId, view);
                        }
                    });
        }
        inputMenu.setChatInputMenuListener(new ChatInputMenuHandler(this));
    }

    /**
     * Shows the conversation in the list, with pull-down to page older messages in; an empty
     * conversation shows the server's newest page.
     */
    void loadHistory() {
        EaseCustomChatRowProvider provider = null;
        if (messageCallback != null) {
            provider = messageCallback.getCustomChatRowProvider();
            if (provider == null) {
                provider = messageCallback.onCreateCustomChatRowProvider();
            }
        }
        messageAdapter.init(toChatUsername, chatType, provider);
        messageAdapter.setItemClickListener(new MessageItemClickListener(this));
        normalView.setOnTouchListener(new ChatMenuTouchListener(this));
        refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        messageListInited = true;
        if (conversation != null && conversation.getAllMessages().isEmpty()) {
            loadServerHistory(pageSize, "" + Long.MAX_VALUE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListInited) {
            messageAdapter.refresh();
        }
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        }
        if (chatRoomListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
    }

    /** The title bar's right button of a chat: a single chat clears, others ask the host. */
    void onHeaderClick() {
        if (chatType == CHATTYPE_SINGLE) {
            new EaseAlertDialog(getActivity(), R.string.prompt, R.string.Whether_to_empty_all_chats, null,
                    new ClearMessagesDialogListener(this), true).show();
        } else if (messageCallback != null) {
            messageCallback.onEnterChatDetails();
        }
    }

    void onExtendMenuItemClick(int itemId, View view) {
        if (messageCallback != null && messageCallback.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        if (itemId == ITEM_QUESTIONNAIRE) {
            Patient patient = AppConstants.PATIENT_CACHE.get(conversationId);
            Intent intent = new Intent(getActivity(), QuestionnaireActivity.class);
            intent.putExtra("user_id", patient == null ? 0 : patient.getUser_id());
            startActivityForResult(intent, REQUEST_CODE_QUESTIONNAIRE);
        }
    }

    /** A questionnaire picked in QuestionnaireActivity is sent as a question message. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_QUESTIONNAIRE && resultCode == Activity.RESULT_OK && data != null) {
            Map<String, String> values = new HashMap<>();
            values.put(GlucoseCommonUtils.DATA_JSON_STRING, data.getStringExtra("data"));
            sendMessage(GlucoseCommonUtils.createCustomMessage(toChatUsername, GlucoseCommonUtils.MSG_TYPE_QUESTIONNAIRE, values));
        }
    }

    void hideInputMenus() {
        if (getActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    void sendText(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A big expression goes as its name in brackets, with the code of its picture. */
    void sendBigExpression(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        sendMessage(message);
    }

    void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (messageCallback != null) {
            messageCallback.onSetMessageAttributes(message);
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        recordMessage(message);
        if (messageCallback != null) {
            messageCallback.onMessageSent(message);
        }
        if (messageListInited) {
            messageAdapter.refreshSelectLast();
        }
    }

    void resendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageAdapter.refresh();
    }

    /**
     * Records a sent message in the server's chat history, in the form the history is read back
     * (HistoryMessageCallback): type txt, pic or voice; info the text or the file in base64; ext
     * the message's attributes as JSON text. The reply does not matter.
     */
    void recordMessage(EMMessage message) {
        Map<String, String> params = new HashMap<>();
        params.put("msg_id", message.getMsgId());
        params.put("from", message.getFrom() == null ? "" : message.getFrom());
        params.put("to", message.getTo());
        params.put("chat_type", "" + chatType);
        params.put("timestamp", "" + message.getMsgTime());
        params.put("ext", new JSONObject(message.ext()).toString());
        if (message.getBody() instanceof EMTextMessageBody) {
            params.put("type", GlucoseCommonUtils.TYPE_MSG_TXT);
            params.put("info", ((EMTextMessageBody) message.getBody()).getMessage());
        } else if (message.getBody() instanceof EMImageMessageBody) {
            params.put("type", GlucoseCommonUtils.TYPE_MSG_PIC);
            params.put("info", GlucoseCommonUtils.file2StrByBase64(new File(((EMImageMessageBody) message.getBody()).getLocalUrl())));
        } else if (message.getBody() instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            params.put("type", GlucoseCommonUtils.TYPE_MSG_VOICE);
            params.put("info", GlucoseCommonUtils.file2StrByBase64(new File(body.getLocalUrl())));
            params.put("seconds", "" + body.getLength());
        } else {
            return;
        }
        HttpUtil.postByMap(AppConstants.ApiUrls.GROUP_CHAT_ADD_URL, params, new IgnoreResponseCallback(this));
    }

    /**
     * Asks the server for up to pageSize messages of this chat older than msgTime (ms);
     * HistoryMessageCallback builds them and hands each to addVoiceMessage.
     */
    void loadServerHistory(int pageSize, String msgTime) {
        loadingHistory = true;
        Map<String, String> params = new HashMap<>();
        params.put("from", EMClient.getInstance().getCurrentUser() == null ? "" : EMClient.getInstance().getCurrentUser());
        params.put("to", toChatUsername);
        params.put("chat_type", "" + chatType);
        params.put("timestamp", msgTime);
        params.put("page_size", "" + pageSize);
        HttpUtil.postByMap(AppConstants.ApiUrls.GROUP_CHAT_LIST_URL, params, new HistoryMessageCallback(this));
    }

    /**
     * Takes one entry of a server history page: the message built from it, or null when its file
     * could not be had. When every entry of a kind the callback builds (txt, pic, voice) has come
     * back, the page's messages are stored in the conversation, oldest first, and shown.
     */
    void addVoiceMessage(JSONArray page, List messages, EMMessage message) {
        handledHistoryCount++;
        if (message != null) {
            message.setChatType(chatType == CHATTYPE_SINGLE ? EMMessage.ChatType.Chat
                    : chatType == CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.ChatRoom);
            messages.add(message);
            loadedHistoryCount++;
        }
        int expected = 0;
        for (int i = 0; i < page.length(); i++) {
            JSONObject entry = page.optJSONObject(i);
            String type = entry == null ? "" : entry.optString("type");
            if (type.equals(GlucoseCommonUtils.TYPE_MSG_TXT) || type.equals(GlucoseCommonUtils.TYPE_MSG_PIC)
                    || type.equals(GlucoseCommonUtils.TYPE_MSG_VOICE)) {
                expected++;
            }
        }
        if (handledHistoryCount < expected || getActivity() == null) {
            return;
        }
        List<EMMessage> built = new ArrayList<EMMessage>(messages);
        Collections.sort(built, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage a, EMMessage b) {
                return Long.compare(a.getMsgTime(), b.getMsgTime());
            }
        });
        if (conversation != null) {
            for (EMMessage each : built) {
                conversation.insertMessage(each);
            }
        }
        loadingHistory = false;
        // Older pages may follow: the next pull asks again.
        hasMoreHistory = loadedHistoryCount > 0;
        refreshLayout.setRefreshing(false);
        messageAdapter.refreshSeekTo(Math.max(0, built.size() - 1));
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            String from = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
            if (toChatUsername.equals(from) && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (conversation != null) {
                            conversation.markAllMessagesAsRead();
                        }
                        if (messageListInited) {
                            messageAdapter.refreshSelectLast();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        refreshOnUiThread();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        refreshOnUiThread();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshOnUiThread();
    }

    private void refreshOnUiThread() {
        if (messageListInited && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.refresh();
                }
            });
        }
    }
}
