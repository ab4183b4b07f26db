/*
 * Fills one row of an article list with a title, a reading-count line and a banner image. The
 * adapter calls setData, which casts the item to ArticleBean.ResultBean and passes it to
 * bindArticle, and that method loads the image with Glide.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;

public class ArticleListHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    private Context context;
    private com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleBean.ResultBean> itemListener;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView readingView;

    /**
     * Looks up the child views once in item_article_list, then keeps the context and adapter for
     * later binds.
     */
    public ArticleListHolder(ViewGroup parent, Context context,
                             com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ArticleBean.ResultBean> itemListener) {
        super(parent, R.layout.item_article_list);
        iconView = (ImageView) $(R.id.iv_icon);
        titleView = (TextView) $(R.id.tv_title);
        subtitleView = (TextView) $(R.id.tv_title2);
        readingView = (TextView) $(R.id.tv_title3);
        this.context = context;
        this.itemListener = itemListener;
    }

    @Override
    public void setData(Object data) {
        bindArticle((ArticleBean.ResultBean) data);
    }

    public void bindArticle(ArticleBean.ResultBean resultBean) {
        String headUrl = resultBean.getImage_url();
        String title = resultBean.getTitle();
        int readingNum = resultBean.getReading_number();
        titleView.setText(title);
        // The count is turned into a String with "" + readingNum so it fills the placeholder in
        // R.string.time_with_unit_renyuedu; 152 becomes "152".
        readingView.setText(context.getString(R.string.time_with_unit_renyuedu,
                "" + readingNum));
        // The same default banner is shown while loading and when the load fails.
        com.bumptech.glide.Glide.with(context).load(headUrl)
                .placeholder(R.mipmap.topic_banner_default)
                .error(R.mipmap.topic_banner_default)
                .into(iconView);
    }
}
