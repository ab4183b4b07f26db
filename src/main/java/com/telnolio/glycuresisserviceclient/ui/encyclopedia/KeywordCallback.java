/*
 * Fills the search screen's tag group from a response shaped as result.keyword, copying each array
 * entry into a string array in order. If the JSON does not parse, the tags stay as they were. A
 * network failure sets three fixed tags instead. In every case updateModeView runs afterwards, so
 * the mode view is refreshed even when parsing fails.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KeywordCallback extends HttpCallback {

    final SearchArticleActivity activity;

    KeywordCallback(final SearchArticleActivity searchArticleActivity) {
        this.activity = searchArticleActivity;
    }

    @Override
    public void onSuc(String s) {
        try {
            JSONObject response = new JSONObject(s);
            JSONArray jsonArray = response.getJSONObject("result").getJSONArray("keyword");
            String[] keywords = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                keywords[i] = jsonArray.getString(i);
            }
            activity.mTagGroup.setTags(keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.updateModeView();
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.mTagGroup.setTags("Tag1", "Tag2", "Tag3");
        activity.updateModeView();
    }

}
