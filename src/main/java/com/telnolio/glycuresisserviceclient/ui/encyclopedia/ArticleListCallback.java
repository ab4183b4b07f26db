package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import com.telnolio.glycuresisserviceclient.bean.ArticleBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

class ArticleListCallback extends HttpCallback {

    final ArticleListFragment fragment;
    final boolean isRefresh;

    ArticleListCallback(final ArticleListFragment fragment, final boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuc(String s) {
        // Holds only this response's page. It is replaced on every success, not accumulated.
        fragment.articles = new ArrayList<ArticleBean.ResultBean>();
        ArticleBean articleBean = (ArticleBean) JsonUtil.fromJsonType(s, new ArticleTypeToken(this).getType());
        // If parsing gives null, an empty page is passed on.
        if (articleBean != null) {
            fragment.articles.addAll(articleBean.getResult());
        }
        // Only a refresh calls o() before the page is passed in. A load-more passes its page with
        // no o() call first.
        if (isRefresh && fragment.adapter != null) {
            fragment.adapter.o();
        }
        fragment.adapter.a(fragment.articles);
        fragment.adapter.f();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // On a network failure, an empty list is handed to the adapter.
        fragment.adapter.a(new ArrayList<ArticleBean.ResultBean>());
    }

}
