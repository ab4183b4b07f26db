/*
 * Shows up to four friend search results in a RecyclerView, each with a shortened nickname and a
 * round avatar. The fourth cell becomes a more entry with a mask. Clicks and long presses go
 * through ItemClickListener and ItemLongClickListener, which call this adapter's
 * OnItemClickListener with the row position.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 社交搜索用户适配
 */
public class SearchSocialAdapter extends RecyclerView.Adapter {

    private Context context;
    public static final String TAG = "SearchSocialAdapter";
    private List<SearchFriendBean.FriendsBean> friends = new ArrayList<>();
    private String placeholderText = "产品狗";
    /**
     * Read only at bind time, so it must be set before rows are bound for them to respond to taps.
     */
    OnItemClickListener itemClickListener;

    public SearchSocialAdapter(Context context, List<SearchFriendBean.FriendsBean> friendsBeanList) {
        this.context = context;
        this.friends = friendsBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSocialViewHolder(parent, viewType);
    }


    /**
     * Ignores viewType: every cell uses the search_friend layout.
     */
    public SocialViewHolder createSocialViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_friend, null);
        return new SocialViewHolder(view);
    }



    /**
     * Fills one cell for the friend at position. Because the view is recycled, both the nickname
     * and the mask visibility are set on every call.
     */
    public void bindSocialViewHolder(SocialViewHolder holder, final int position) {

        // Names longer than five characters keep their first five and get "..."; a seven-character
        // name shows five characters plus "...".
        if (friends.get(position).getNick_name().length() > 5) {
            holder.nickNameView.setText(friends.get(position).getNick_name().substring(0, 5) + "...");
        } else {
            holder.nickNameView.setText(friends.get(position).getNick_name());
        }

         // 第四项显示为“更多”入口
         if (position == 3) {
             holder.nickNameView.setText("更多");
             holder.moreMaskView.setVisibility(View.VISIBLE);
         }else{
             holder.moreMaskView.setVisibility(View.GONE);
         }
        // When no listener is set, no handlers are attached, so taps do nothing.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }

        // The same default head image shows while loading and after a failure; crossFade runs for
        // 1000 milliseconds.
        com.bumptech.glide.Glide.with(context).load(friends.get(position).getHead_url())
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransformation(context)})
                .crossFade(1000)
                .placeholder(R.mipmap.ic_m_head_156)
                .error(R.mipmap.ic_m_head_156)
                .into(holder.avatarView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSocialViewHolder((SocialViewHolder) holder, position);

    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The count is capped at four: ten friends give 4 and two friends give 2.
     */
    @Override
    public int getItemCount() {

        if (friends.size() < 4) {
            return friends.size();
        } else {
            return 4;
        }
    }

    /**
     * Holds the avatar, nickname and mask views of one cell.
     */
    static class SocialViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nickNameView;
        private View moreMaskView;

        public SocialViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_icon);
            nickNameView = (TextView) itemView.findViewById(R.id.tv_nick_name);
            moreMaskView = itemView.findViewById(R.id.view);
        }
    }



    /**
     * Receives row taps and long presses; the long-press result tells the view whether the event
     * was consumed.
     */
    public interface OnItemClickListener {
        void onItemClick2(View view , int position);
        boolean onItemLongClick( View v,int pos);
    }


}
