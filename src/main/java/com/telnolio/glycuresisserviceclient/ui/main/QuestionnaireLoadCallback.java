/*
 * Handles a questionnaire list response for QuestionnaireActivity. It parses the body into a bean,
 * replaces activity.questionnaires with a new list of the bean's results, and adds them to the
 * adapter.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class QuestionnaireLoadCallback
    extends HttpCallback
{
    final QuestionnaireActivity activity;
    final boolean hideLoading;

    QuestionnaireLoadCallback(QuestionnaireActivity questionnaireactivity, boolean flag)
    {
        super();
        activity = questionnaireactivity;
        hideLoading = flag;
    }

    @Override
    public void onErr(Call call, IOException ioexception)
    {
        // On a network error the error footer offers a retry.
        activity.adapter.pauseMore();
    }

    @Override
    public void onSuc(String s)
    {
        activity.questionnaires = new ArrayList();
        QuestionnaireListBean bean = (QuestionnaireListBean)JsonUtil.fromJsonType(s, new QuestionnaireListTypeToken(this).getType());
        // A null bean adds nothing, so the list stays empty for this response.
        if (bean != null)
        {
            activity.questionnaires.addAll(bean.getResult());
        }
        // hideLoading true clears the adapter first, so the result replaces what was shown; false
        // appends to it.
        if (hideLoading && activity.adapter != null)
        {
            activity.adapter.clear();
        }
        activity.adapter.addAll(activity.questionnaires);
    }
}
