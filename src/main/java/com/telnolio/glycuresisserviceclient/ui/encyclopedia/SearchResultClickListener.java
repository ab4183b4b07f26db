/*
 * Opens the detail screen for a tapped search result, taking it from the activity's results list
 * by row position. The title, image URL, id, the article's own classification id, a formatted date
 * and the reading count are passed as extras.
 */
package com.telnolio.glycuresisserviceclient.ui.encyclopedia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;

class SearchResultClickListener implements AdapterView.OnItemClickListener {

    final SearchArticleActivity activity;

    SearchResultClickListener(SearchArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArticleBean.ResultBean articleBean = activity.results.get(position);
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("titleStr", articleBean.getTitle());
        intent.putExtra("imgUrl", articleBean.getImage_url());
        intent.putExtra("articleId", articleBean.getId() + "");
        intent.putExtra("classifyId", articleBean.getClassification_id() + "");
        // add_time is in seconds; format(Object) reads a Number as milliseconds.
        intent.putExtra("dateStr", activity.dateFormat.format(Long.valueOf(articleBean.getAdd_time()) * 1000));
        intent.putExtra("readingNumStr", activity.getString(R.string.time_with_unit_renyuedu, articleBean.getReading_number() + ""));
        activity.startActivity(intent);
        // The intent already holds the count from before this increment. The row then shows the
        // count plus one without a reload, for example 41 becomes 42.
        articleBean.setReading_number(articleBean.getReading_number() + 1);
        activity.resultAdapter.notifyDataSetChanged();
    }
}
