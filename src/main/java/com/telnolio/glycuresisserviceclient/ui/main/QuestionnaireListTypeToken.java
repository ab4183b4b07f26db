/*
 * Gson TypeToken for QuestionnaireListBean. Being a subclass lets getType return that bean type,
 * which QuestionnaireLoadCallback passes to JsonUtil.fromJsonType.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.google.gson.reflect.TypeToken;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;

class QuestionnaireListTypeToken extends TypeToken<QuestionnaireListBean>
{

    final QuestionnaireLoadCallback outer;

    QuestionnaireListTypeToken(QuestionnaireLoadCallback questionnaireloadcallback)
    {
        super();
        outer = questionnaireloadcallback;
    }
}
