/*
 * Group helpers for the Hyphenate client. joinGroup runs the blocking join on a new thread and
 * posts the outcome to a listener on the activity's UI thread. getGroupMember blocks the caller
 * while it pages through the server's member cursor until it has every member.
 */
package com.hyphenate.easeui.utils;

import android.app.Activity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;

//EaseUI 相关操作的工具类
public class GlyEaseUtils {

    private static final String TAG = "GlyEaseUtils";

    /**
     * On success joinSuc is posted to the UI thread, and on a HyphenateException joinFal is posted
     * with that exception.
     */
    public static void joinGroup(final Activity activity, final String groupId, final JoinGroupListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().joinGroup(groupId);//需异步处理
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.joinSuc();
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.joinFal(e);
                        }
                    });
                }
            }
        }).start();
    }

    public interface JoinGroupListener {
        void joinFal(HyphenateException ex);
        void joinSuc();
    }

    //同步性操作，异步调用
    public static ArrayList<String> getGroupMember(String groupId) throws HyphenateException {
        // 每页取 20 个成员，直到某页不足 20 个为止
        ArrayList<String> groupUsers = new ArrayList<>();
        // A null result on the first pass makes the first request use an empty cursor.
        EMCursorResult<String> result = null;
        do {
            result = EMClient.getInstance().groupManager().fetchGroupMembers(groupId, result !=null ? result.getCursor() : "", 20);
            EMLog.d(TAG,"fetchGroupMembers result.size:"+result.getData().size());
            groupUsers.addAll(result.getData());
        } while(result.getData().size() == 20);
        return groupUsers;
    }
}
