/*
 * Fills the search screen's tag group with suggested keywords. The strings are read from
 * result.keyword in the reply and passed to tag_group in order. If the request fails, three fixed
 * placeholder tags are shown. Loading is hidden on each path.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telnolio.glycuresisserviceclient.util.NetCallback;

class SearchKeywordCallback extends NetCallback {
    final SearchSocialActivity activity;

    SearchKeywordCallback(SearchSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRawResponse(String data, int code) {
        try {
            JSONObject object = new JSONObject(data);
            // getJSONObject and getJSONArray throw when a key is missing. Control then goes to the
            // catch, and the tags stay as they were.
            JSONObject result = object.getJSONObject("result");
            JSONArray array = result.getJSONArray("keyword");
            String[] tags = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                String tag = array.getString(i);
                tags[i] = tag;
            }
            activity.tag_group.setTags(tags);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so a malformed reply still ends the loading state.
        activity.hideLoading();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // Three fixed labels are shown when the keyword request fails.
        activity.tag_group.setTags("Tag1", "Tag2", "Tag3");
        activity.hideLoading();
    }
}
