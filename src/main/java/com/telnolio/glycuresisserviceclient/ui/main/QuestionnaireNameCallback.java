/*
 * Turns a questionnaire detail response into the flat row list for QuestionnaireNameActivity. A
 * status of 0 shows the empty text and hides the list. Otherwise the result's name becomes the
 * title, and each entry of jsonList becomes a row bean with its options, preceded by one header
 * row. The rows are appended to activity.items, and then initRecycler is called.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuestionnaireNameCallback extends HttpCallback
{
    final QuestionnaireNameActivity activity;

    QuestionnaireNameCallback(QuestionnaireNameActivity questionnairenameactivity)
    {
        super();
        activity = questionnairenameactivity;
    }

    @Override
    public void onErr(Call call, IOException ioexception)
    {
    }

    @Override
    public void onSuc(String s)
    {
        int i;
        try
        {
            JSONObject response = new JSONObject(s);
            // optInt gives 0 when status is missing or not numeric, so such a body is treated the
            // same as status 0.
            if (response.optInt("status") == 0)
            {
                // 0 is View.VISIBLE and 8 is View.GONE, so the empty text takes the place of the
                // list.
                activity.mTvEmpty.setVisibility(0);
                activity.mRecyclerView.setVisibility(8);
            } else
            {
                JSONObject jsonobject = response.optJSONObject("result");
                QuestionnaireNameListBean.ResultBean resultbean = new QuestionnaireNameListBean.ResultBean();
                resultbean.setRs_id(jsonobject.optInt("rs_id"));
                activity.mTvCenter.setText(jsonobject.optString("name"));
                JSONArray jsonarray = jsonobject.optJSONArray("jsonList");
                // The list is attached to resultbean before it is filled, and beans added below
                // appear in it through the same reference.
                List<QuestionnaireNameListBean.ResultBean.JsonListBean> jsonlist = new ArrayList<>();
                resultbean.setJsonList(jsonlist);
                i = 0;
                while (i < jsonarray.length()) 
                {
                    // With 3 questions, jsonlist ends with 4 rows: the header with rs_id 3, then
                    // the 3 questions. An empty jsonList adds neither a header nor any rows.
                    if (i == 0)
                    {
                        // Header entry: type 0 carrying the question count
                        com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean jsonlistbean1 = new com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean();
                        jsonlistbean1.setType(0);
                        jsonlistbean1.setRs_id(jsonarray.length());
                        jsonlist.add(jsonlistbean1);
                    }
                    JSONObject jsonobject1 = jsonarray.optJSONObject(i);
                    com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean jsonlistbean = new com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean();
                    // The bean is added before it is filled; the list holds the same object, so
                    // the setters below still show up in it.
                    jsonlist.add(jsonlistbean);
                    jsonlistbean.setRp_id(jsonobject1.optInt("rp_id"));
                    jsonlistbean.setRs_id(jsonobject1.optInt("rs_id"));
                    // Through the opt getters, missing numeric fields become 0 and a missing title
                    // becomes "".
                    jsonlistbean.setType(jsonobject1.optInt("type"));
                    jsonlistbean.setMust(jsonobject1.optInt("must"));
                    jsonlistbean.setSort(jsonobject1.optInt("sort"));
                    jsonlistbean.setTitle(jsonobject1.optString("title"));
                    ArrayList arraylist = new ArrayList();
                    jsonlistbean.setOption(arraylist);
                    JSONArray jsonarray1 = jsonobject1.optJSONArray("option");
                    int j = 0;
                    // A question without an option array keeps an empty option list.
                    while (jsonarray1 != null && j < jsonarray1.length()) 
                    {
                        // jsonobject1 now holds the option; the question's own fields were all
                        // read above.
                        jsonobject1 = jsonarray1.optJSONObject(j);
                        com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean optionbean = new com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean();
                        optionbean.setKey(jsonobject1.optString("key"));
                        optionbean.setVal(jsonobject1.optString("val"));
                        arraylist.add(optionbean);
                        j++;
                    }
                    i++;
                }
                // Rows are appended to whatever items already holds; nothing is cleared here.
                activity.items.addAll(jsonlist);
                activity.initRecycler();
                LogUtil.debug((new StringBuilder()).append("resultList-->").append(activity.items.size()).toString());
            }
        }
        catch (JSONException jsonexception)
        {
            // A JSON error is logged and the empty text is shown in place of the list.
            jsonexception.printStackTrace();
            activity.mTvEmpty.setVisibility(0);
            activity.mRecyclerView.setVisibility(8);
        }
    }
}
