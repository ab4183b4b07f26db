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
        // Only a refresh calls clear() before the page is passed in. A load-more passes its page
        // with no clear() call first.
        if (isRefresh && fragment.adapter != null) {
            fragment.adapter.clear();
        }
        fragment.adapter.addAll(fragment.articles);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onErr(Call call, IOException e) {
        // On a network failure a load-more gives its page back and the error footer offers a
        // retry.
        if (!isRefresh) {
            fragment.pageNum--;
        }
        fragment.adapter.pauseMore();
    }

}
