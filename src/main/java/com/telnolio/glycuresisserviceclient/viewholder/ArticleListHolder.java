package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;

/**
 * Row for one ArticleBean.ResultBean, showing its title, reading count and image.
 */
public class ArticleListHolder extends com.jude.easyrecyclerview.a.a_2 {
    private Context context;
    private com.jude.easyrecyclerview.a.i<ArticleBean.ResultBean> itemListener;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView readingView;

    public ArticleListHolder(ViewGroup parent, Context context,
                             com.jude.easyrecyclerview.a.i<ArticleBean.ResultBean> itemListener) {
        super(parent, R.layout.item_article_list);
        iconView = (ImageView) c(R.id.iv_icon);
        titleView = (TextView) c(R.id.tv_title);
        subtitleView = (TextView) c(R.id.tv_title2);
        readingView = (TextView) c(R.id.tv_title3);
        this.context = context;
        this.itemListener = itemListener;
    }

    @Override
    public void b(Object data) {
        // The cast fails for any data other than ArticleBean.ResultBean.
        bindArticle((ArticleBean.ResultBean) data);
    }

    public void bindArticle(ArticleBean.ResultBean resultBean) {
        String headUrl = resultBean.getImage_url();
        String title = resultBean.getTitle();
        int readingNum = resultBean.getReading_number();
        titleView.setText(title);
        // The count is turned into a String before formatting, so the resource's placeholder
        // receives text rather than a number.
        readingView.setText(context.getString(R.string.time_with_unit_renyuedu,
                "" + readingNum));
        com.b.a.m.c(context).a(headUrl)
                .d(R.mipmap.topic_banner_default)
                .j(R.mipmap.topic_banner_default)
                .a(iconView);
    }
}
