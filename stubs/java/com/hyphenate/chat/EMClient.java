// Stand-in for the Hyphenate IM SDK: the one chat client of the process. A sign-in service is not
// rebuilt: login accepts any non-empty user name and password and records the user as signed in;
// conversations, groups and chat rooms are kept in memory (EMChatManager, EMGroupManager,
// EMChatRoomManager). Callbacks are called on the calling thread before the call returns.
// The connection follows the device's network: while it is down, sending fails, and the
// connection listeners hear onDisconnected(NETWORK_ERROR) / onConnected as it goes and comes.
package com.hyphenate.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static EMClient instance;

    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager(this);
    private EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private boolean networkUp = true;

    /** Hears the device's network come and go. */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean up = isNetworkUp();
            if (up == networkUp) {
                return;
            }
            networkUp = up;
            if (currentUser == null) {
                return;
            }
            for (EMConnectionListener listener : connectionListeners) {
                if (up) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(EMError.NETWORK_ERROR);
                }
            }
        }
    };

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Starts the client for an application (EaseUI.init calls this). A new application context
     * means a new process: nobody is signed in and nothing is stored yet.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != this.context) {
            currentUser = null;
            chatManager = new EMChatManager(this);
            groupManager = new EMGroupManager(this);
            chatroomManager = new EMChatRoomManager(this);
            connectionListeners.clear();
        }
        if (appContext != this.context) {
            appContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        this.context = appContext;
        this.options = options != null ? options : new EMOptions();
        networkUp = isNetworkUp();
    }

    /** True while the device has a network (or before init). */
    boolean isNetworkUp() {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return manager == null || (network != null && network.isConnected());
    }

    /** True while a user is signed in and the network is up. */
    public boolean isConnected() {
        return currentUser != null && isNetworkUp();
    }

    /**
     * Signs in: a non-empty user and password are accepted and the user becomes the current one
     * (onSuccess, and the connection listeners hear onConnected); an empty one, or another user
     * while one is signed in, gives onError.
     */
    public void login(String userName, String password, EMCallBack callback) {
        int error = 0;
        String description = null;
        synchronized (this) {
            if (userName == null || userName.isEmpty()) {
                error = EMError.INVALID_USER_NAME;
                description = "user name is empty";
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
                description = "password is empty";
            } else if (currentUser != null && !currentUser.equals(userName)) {
                error = EMError.USER_ALREADY_LOGIN;
                description = currentUser + " is already logged in";
            } else {
                currentUser = userName;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, description);
            }
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out: the current user, loaded conversations and groups are dropped; then onSuccess. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            chatManager.clearSession();
            groupManager.clearSession();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** True while a user is signed in. */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The signed-in user's name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public synchronized EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
