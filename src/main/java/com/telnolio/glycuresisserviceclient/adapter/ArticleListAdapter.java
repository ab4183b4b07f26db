/*
 * Feeds a ListView with article rows and recycles each row view through a ViewHolder kept in the
 * view's tag. getView fills the title through markKeyword, which wraps every keyword match in a
 * green ForegroundColorSpan. It joins the category and date into one subtitle, formats the reading
 * count through a string resource and loads the image with Glide, using one default picture as
 * both placeholder and error. setKeyword only stores the text; rows pick it up the next time they
 * are bound.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ArticleBean;

import java.util.List;

/**
 * Lists searched articles: image, title with every occurrence of the keyword in green, category
 * and date, and reading count. The list is the caller's own; notifyDataSetChanged shows changes.
 */
public class ArticleListAdapter extends BaseAdapter {
    private Context context;
    private List<ArticleBean.ResultBean> articles;
    private String keyword;

    public ArticleListAdapter(Context context, List<ArticleBean.ResultBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    /**
     * The text to mark in the titles; empty or null marks nothing.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is built only for a newly inflated row; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_article_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArticleBean.ResultBean article = articles.get(position);
        holder.titleView.setText(markKeyword(article.getTitle()));
        String category = article.getClassification_name() == null ? "" : article.getClassification_name();
        String date = article.getReadDate() == null ? "" : article.getReadDate();
        // Two spaces separate category and date, and trim drops them when one part is missing: a
        // null category with date "05-01" shows "05-01".
        holder.subtitleView.setText((category + "  " + date).trim());
        // The reading count is turned into text first, so the format resource gets a string
        // argument.
        holder.readingView.setText(context.getString(R.string.time_with_unit_renyuedu, "" + article.getReading_number()));
        Glide.with(context).load(article.getImage_url())
                .placeholder(R.mipmap.topic_banner_default)
                .error(R.mipmap.topic_banner_default)
                .into(holder.iconView);
        return convertView;
    }

    /**
     * Colours each occurrence of the keyword in the title, ignoring case.
     */
    private CharSequence markKeyword(String title) {
        if (title == null) {
            return "";
        }
        // This check also keeps the loop below from running forever, since an empty keyword would
        // match at every index and start would never advance.
        if (TextUtils.isEmpty(keyword)) {
            return title;
        }
        SpannableString marked = new SpannableString(title);
        String lowerTitle = title.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        if (lowerTitle.length() != title.length()) {
            // Lower-casing changed the length: match the text as it is.
            lowerTitle = title;
            lowerKeyword = keyword;
        }
        int color = context.getResources().getColor(R.color.green_05d380);
        // Example: title "Diet and DIET" with keyword "diet" lowers to "diet and diet", so spans
        // cover 0–4 and 9–13, marking both spellings.
        int start = lowerTitle.indexOf(lowerKeyword);
        while (start >= 0) {
            marked.setSpan(new ForegroundColorSpan(color), start, start + lowerKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the last match, so matches never overlap: "aa"
            // in "aaa" marks only 0–2.
            start = lowerTitle.indexOf(lowerKeyword, start + lowerKeyword.length());
        }
        return marked;
    }

    /**
     * Caches the four row views so findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView subtitleView;
        TextView readingView;

        ViewHolder(View view) {
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            subtitleView = (TextView) view.findViewById(R.id.tv_title2);
            readingView = (TextView) view.findViewById(R.id.tv_title3);
        }
    }
}
