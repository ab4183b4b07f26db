/*
 * Parses the server's classify list into the owning fragment's two parallel lists, titles and
 * beans, with a fixed first entry of id 0 placed ahead of the server entries. It then asks the
 * fragment to bind its views and build one tab per entry. A failed request does nothing, and a
 * malformed body is only logged, so no tabs appear in either case.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.ArticleClassifyBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassifyCallback extends HttpCallback {
    /**
     * Fragment whose classifyTitles and classifyBeans this callback fills and whose view-setup
     * methods it calls.
     */
    final ClassifyListFragment owner;

    ClassifyCallback(ClassifyListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuc(String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            JSONArray classifyArray = jsonObject.getJSONArray("result");
            // fixed first tab, added before the server's classifies
            owner.classifyTitles.add(0, "\u63a8\u8350");
            owner.classifyBeans.add(0, new ArticleClassifyBean((String) owner.classifyTitles.get(0), 0));

            for (int i = 0; i < classifyArray.length(); i++) {
                JSONObject classifyObj = classifyArray.getJSONObject(i);
                String classify_name = classifyObj.getString("name");
                int classify_id = classifyObj.getInt("id");
                ArticleClassifyBean classifyBean = new ArticleClassifyBean(classify_name, classify_id);
                // Index i + 1 keeps titles aligned with beans because slot 0 already holds the
                // fixed entry; e.g. two server entries land at indexes 1 and 2 in both lists.
                owner.classifyTitles.add(i + 1, classify_name);
                owner.classifyBeans.add(classifyBean);
            }

            // initView runs first because setupCategoryTabs uses tabLayout and viewPager, which
            // initView looks up.
            owner.initView(owner.rootView);
            owner.setupCategoryTabs();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException e) {
    }
}
