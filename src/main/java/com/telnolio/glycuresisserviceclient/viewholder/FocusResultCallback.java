/*
 * Handles the answer to a follow or unfollow request for a list held by AttentionListHolder. The
 * branch depends on the list type and whose page it is. For follower lists (types 2 and 3) and
 * other users' pages, focus_status is read from the JSON and stored on each item with bean's user
 * id. For the worker's own page with any other type, every item with that user id is removed.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import com.telnolio.glycuresisserviceclient.bean.AttentionBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class FocusResultCallback extends HttpCallback {
    /**
     * This callback reads the presenter's type, pageUserId and adapter.
     */
    final AttentionListHolder presenter;
    final AttentionBean.ResultBean bean;

    FocusResultCallback(AttentionListHolder presenter, AttentionBean.ResultBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onSuc(String result) {
        // For types 2 and 3 (followers), focus_status is read from the response's "result" object
        // and stored on every item whose user id matches bean's.
        if (presenter.type == 2 || presenter.type == 3) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int focus_status = jsonObject.getJSONObject("result").getInt("focus_status");
                LogUtil.debug("focus_status--->" + focus_status);
                for (int i = 0; i < presenter.adapter.getAllData().size(); i++) {
                    AttentionBean.ResultBean resultBean = presenter.adapter.getAllData().get(i);
                    if (resultBean.getUser_id()==bean.getUser_id()) {
                        resultBean.setIs_follow_tog(focus_status);
                        presenter.adapter.getAllData().set(i, resultBean);
                    }
                }
                presenter.adapter.notifyDataSetChanged();
                // Returning skips the other branches. A JSONException falls through to the end of
                // the method without calling adapter.notifyDataSetChanged().
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (presenter.pageUserId == Worker.getInstance().getId()) {
            for (int i = 0; i < presenter.adapter.getAllData().size(); i++) {
                if (presenter.adapter.getAllData().get(i).getUser_id()==bean.getUser_id()) {
                    presenter.adapter.remove(i);
                    // remove(i) shifts later items left, so i is stepped back to check the same
                    // slot again. For ids 4, 4, 6 and user 4, both 4s are removed and 6 stays.
                    i--;
                }
            }
            presenter.adapter.notifyDataSetChanged();
        } else {
            // This is the same update as the follower branch, used for pages that belong to other
            // users.
            try {
                JSONObject jsonObject = new JSONObject(result);
                int focus_status = jsonObject.getJSONObject("result").getInt("focus_status");
                LogUtil.debug("focus_status--->" + focus_status);
                for (int i = 0; i < presenter.adapter.getAllData().size(); i++) {
                    AttentionBean.ResultBean resultBean = presenter.adapter.getAllData().get(i);
                    if (resultBean.getUser_id()==bean.getUser_id()) {
                        resultBean.setIs_follow_tog(focus_status);
                        presenter.adapter.getAllData().set(i, resultBean);
                    }
                }
                presenter.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErr(Call call, IOException e) {

    }
}
