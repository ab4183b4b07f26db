/*
 * Parses one page of system messages from the server's JSON into SSystemMessageBean objects in the
 * activity's shared messages list. It then posts SystemMessageLoadedTask to the main handler to
 * refresh the screen; a network error posts SystemMessageErrorTask instead. Page 1 replaces the
 * list, and later pages add to it.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;
import com.telnolio.glycuresisserviceclient.bean.SSystemMessageBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息的后台操作 回调函数
 */
class SystemMessageCallback extends HttpCallback {

    final SystemMessageListActivity activity;

    SystemMessageCallback(SystemMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String response) {
        try {
            // The list is cleared before any parsing, so on page 1 a reply that cannot be parsed
            // leaves it empty.
            if (activity.pageNum == 1) {
                activity.messages.clear();
            }
            JSONObject json = new JSONObject(response);
            JSONArray array = json.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject ob = array.getJSONObject(i);
                final String messageId = ob.getString("message_id");
                int messageUserId = ob.getInt("message_user_id");
                String title = ob.getString("title");
                String imgUrl = "";
                // image_url is optional and falls back to an empty string.
                if (ob.has("image_url")) {
                    imgUrl = ob.getString("image_url");
                }
                // An is_read value of 0 gives isRead true; any other value gives false.
                boolean isRead = ob.getInt("is_read") == 0 ? true : false;
                long sendTime = ob.getInt("send_time");
                int type = ob.getInt("type");
                Date date = new Date();
                // send_time is in seconds, while Date takes milliseconds: 60 becomes 60000.
                date.setTime(sendTime * 1000);
                SSystemMessageBean sSystemMessageBean = new SSystemMessageBean(isRead, date);
                sSystemMessageBean.setId(messageId);
                sSystemMessageBean.setMessageUserId(messageUserId);
                sSystemMessageBean.setTitle(title);
                sSystemMessageBean.setImgUrl(imgUrl);
                sSystemMessageBean.setType(type);
                activity.messages.add(sSystemMessageBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceClientApplication.getMainHandler().post(new SystemMessageLoadedTask(this));
    }

    @Override
    public void onErr(Call arg1, IOException arg2) {
        ServiceClientApplication.getMainHandler().post(new SystemMessageErrorTask(this));
    }
}
