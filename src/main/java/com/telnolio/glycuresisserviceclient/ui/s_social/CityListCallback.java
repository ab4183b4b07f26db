/*
 * Fills SelectReminderActivity's contact list from a server reply. Each entry in the "result"
 * array becomes a CityBean with a display name, an upper-case first letter (or "#"), a user id, an
 * avatar, a role and a label. Each bean is appended to activity.cities and added to a TreeSet, and
 * the set supplies the letter index bar. The list is then sorted by LetterIdComparator and
 * redrawn, and the first entry's letter is highlighted. A non-200 status is handled the same way
 * as a network error.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.text.TextUtils;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CityBean;
import com.telnolio.glycuresisserviceclient.util.NetCallback;
import com.telnolio.glycuresisserviceclient.util.PinyinUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityListCallback extends NetCallback {
    final SelectReminderActivity activity;

    CityListCallback(SelectReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRawResponse(String data, int code) {
        if (code != 200) {
            // A non-200 status hides the loading view and the letter bar, just as a failed request
            // does.
            onErr(null, null);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray array = jsonObject.optJSONArray("result");
                // If "result" is missing, an empty array is used, so the letter bar ends up hidden
                // instead of the callback failing.
                if (array == null) array = new JSONArray();
                // The TreeSet orders and deduplicates beans with CityBean's own compareTo, so the
                // letter list gets one entry per bean that comparison treats as distinct.
                TreeSet<CityBean> foor = new TreeSet<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.optJSONObject(i);
                    CityBean c = new CityBean();
                    c.setCityname(o.optString("nick_name"));
                    String py = PinyinUtil.getPinyinUpper(o.optString("nick_name"));
                    // Only the first character of the upper-case pinyin is kept. For example,
                    // "ZHANG" becomes "Z".
                    if (!TextUtils.isEmpty(py)) py = py.substring(0, 1);
                    // A first character that is not a letter is grouped under "#".
                    if (PinyinUtil.isAlphabetic(py)) c.setFirstLetter(py);
                    else c.setFirstLetter("#");
                    c.setLetterId(PinyinUtil.getFirstLetter(py));
                    c.setCityid(o.optInt("followed_user_id"));
                    c.setImgUrl(o.optString("head_url"));
                    c.setRole_type_ed(o.optInt("role_type_ed"));
                    c.setLabel(o.optString("label"));
                    // activity.cities is appended to and never cleared here, so a second response
                    // adds its entries after those already loaded.
                    activity.cities.add(c);
                    foor.add(c);
                }
                ArrayList<String> letters = new ArrayList<>();
                for (CityBean c : foor) letters.add(c.getFirstLetter());
                activity.letterListView.setLetters(letters);
                // The list is sorted after the letter bar is filled, so the bar's order comes from
                // the TreeSet and not from this sort.
                Collections.sort(activity.cities, activity.new LetterIdComparator());
                activity.adapter.notifyDataSetChanged();
                if (activity.cities.size() > 0) {
                    // The letter of the first sorted entry starts out highlighted.
                    // ReminderLetterListener.onLetterReleased also reads entries by position, so
                    // it needs the list to be non-empty.
                    activity.letterListView.setSelected(activity.cities.get(0).getFirstLetter());
                    activity.letterListView.setVisibility(View.VISIBLE);
                } else {
                    activity.letterListView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after the catch, so the loading view is hidden even when the JSON cannot
            // be parsed.
            activity.hideLoading();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
        activity.hideLoading();
        activity.letterListView.setVisibility(View.GONE);
    }
}
