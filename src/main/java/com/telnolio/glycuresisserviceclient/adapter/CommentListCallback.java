/*
 * Handles the response to the first-page comment request: it parses the JSON with Gson, replaces
 * the adapter's shared list, puts the highlighted comment first and refreshes the list view. A
 * network error empties the list instead.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.ListCommentBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

class CommentListCallback extends HttpCallback {
    final CommentAdapter adapter;

    CommentListCallback(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuc(String result) {
        try {
            Gson gson = new Gson();
            ListCommentBean listCommentBean = gson.fromJson(result, new CommentListTypeToken(this).getType());
            List<ListCommentBean.ResultBean> resultBeenList = listCommentBean.getResult();
            // A missing result array leaves the current list untouched.
            if (resultBeenList == null) {
                return;
            }
            // Clearing first makes this a replacement of the whole list rather than an append.
            adapter.comments.clear();
            for (int i = 0; i < resultBeenList.size(); i++) {
                ListCommentBean.ResultBean item = resultBeenList.get(i);
                int id = item.getNews_comment_id();
                if (adapter.highlightCommentId == id) {
                    // The highlighted item moves to index 0 and is taken out of the page list, so
                    // addAll below does not add it a second time.
                    adapter.comments.add(0, item);
                    resultBeenList.remove(i);
                }
            }
            adapter.comments.addAll(resultBeenList);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onErr(Call call, IOException ex) {
        adapter.comments.clear();
        adapter.notifyDataSetChanged();
    }
}
