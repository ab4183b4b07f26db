/*
 * Lists the users who liked something, with each user's nickname, a round avatar and an optional
 * label badge. setLikes replaces the list and asks the attached list view to redraw.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.LikeBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 点赞人列表适配器
 */

public class LikeAdapter extends BaseAdapter {
    public static final String TAG = "LikeFragmentAdapter";
    private Context context;
    /**
     * The constructor replaces this empty list, so a null passed there makes getCount fail.
     */
    private List<LikeBean.ResultBean> likes = new ArrayList<>();

    public LikeAdapter(Context context, List<LikeBean.ResultBean> likes) {
        this.context = context;
        this.likes = likes;
    }

    public void setLikes(List<LikeBean.ResultBean> likes) {
        this.likes = likes;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeViewHolder holder;
        // Recycles rows: a new row stores its holder as the tag, and a reused row reads the holder
        // back.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.like_lists, null);
            holder = new LikeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LikeViewHolder) convertView.getTag();
        }
        holder.nameView.setText(likes.get(position).getNick_name());
        //圆形的Glide
        com.bumptech.glide.Glide.with(context)
                .load(likes.get(position).getHead_url())
                .transform(new CircleTransformation(context))
                .crossFade(1000)
                .error(R.mipmap.ic_m_head_156)
                .into(holder.iconView);
        // Both branches set visibility because a recycled row may still show the previous user's
        // badge.
        if (TextUtils.isEmpty(likes.get(position).getLabel())) {
            holder.jobView.setVisibility(View.GONE);
        } else {
            holder.jobView.setVisibility(View.VISIBLE);
            holder.jobView.setText(likes.get(position).getLabel());
            // The label "官方" gets its own background, and any other non-empty label uses the
            // default one.
            if ("官方".equals(likes.get(position).getLabel())) {
                holder.jobView.setBackgroundResource(R.drawable.bg_job_text_office);
            } else {
                holder.jobView.setBackgroundResource(R.drawable.bg_job_text);
            }
        }
        return convertView;
    }

    /**
     * Holds the three views of a like_lists row so that findViewById runs once for each inflated
     * row.
     */
    static class LikeViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView jobView;


        public LikeViewHolder(View ui) {
            iconView = (ImageView) ui.findViewById(R.id.item_icon);
            nameView = (TextView) ui.findViewById(R.id.item_tv_name);
            jobView = (TextView) ui.findViewById(R.id.item_tv_job);

        }
    }
}
