/*
 * Handles the server reply to a group delete started by GroupListAdapter.deleteGroup. It removes
 * the row at the captured position unless the reply's message equals the fixed refusal text, and
 * it shows the message as a toast.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

class DeleteGroupCallback extends HttpCallback
{
    final GroupListAdapter adapter;
    final int              position;
    
    DeleteGroupCallback(final GroupListAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onSuc(final String s) {
        try {
            final String string = new JSONObject(s).getString("message");
            LogUtil.debug("message==" + string);
            // The refusal text is matched exactly; on a match the list is left as it was and only
            // redrawn.
            if (string.equals("默认分组不能删除")) {
                ToastUtil.showToastText("默认分组不能删除");
                this.adapter.notifyDataSetChanged();
            }
            else if (this.adapter.groupList != null && this.adapter.groupList.size() > this.position) {
                this.adapter.groupList.remove(this.position);
                ToastUtil.showToastText(string);
                this.adapter.notifyDataSetChanged();
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onErr(final Call call, final IOException ex) {
        // A network failure leaves the local list unchanged.
        ToastUtil.showToastText("删除失败");
    }
}
