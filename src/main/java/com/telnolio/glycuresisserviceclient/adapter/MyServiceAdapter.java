/*
 * Fills a RecyclerView with the user's services from a list of MyServiceBean.ResultBean.
 * onBindViewHolder first attaches a ServiceItemClickListener to the whole row. It then calls
 * ServiceHolder.bind, which fills the texts and images and attaches a ServiceChatClickListener to
 * the chat area. Both listeners keep the bound position and read the same items list and context
 * from the adapter when clicked, so the list must still hold that entry at click time.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的服务列表适配器
 */
public class MyServiceAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the click listeners, which start activities from it.
     */
    Context context;
    /**
     * Not copied. A null list gives zero rows, but bind and the listeners index into it directly.
     */
    ArrayList<MyServiceBean.ResultBean> items;

    public MyServiceAdapter(Context context, ArrayList<MyServiceBean.ResultBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_service,null);

        ServiceHolder holder = new ServiceHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fresh listener is made on each bind and records this position, replacing the listener
        // from the holder's previous row.
        holder.itemView.setOnClickListener(new ServiceItemClickListener(this, position));//查看服务详情
        ServiceHolder viewHolder = (ServiceHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0, so nothing is bound.
        return items != null ? items.size() : 0;
    }

    class ServiceHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the outer adapter so ServiceChatClickListener can reach items and context
         * through a holder.
         */
        final MyServiceAdapter adapter = MyServiceAdapter.this;
        TextView serviceNameText;
        TextView priceText;
        TextView expertNameText;
        TextView expertTitleText;
        TextView statusText;
        TextView nameText;
        TextView timeText;
        ImageView pictureView;
        /**
         * The drawable the layout gives the picture, saved in the constructor so bind can restore
         * it when a recycled holder gets a row that is not type 2.
         */
        Drawable defaultPicture;
        ImageView expertAvatar;
        LinearLayout chatLayout;
        FrameLayout evaluationLayout;
        View itemView;

        public ServiceHolder(View view) {
            super(view);
            statusText = (TextView) view.findViewById(R.id.tv_service);
            timeText = (TextView) view.findViewById(R.id.tv_service_time);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            serviceNameText = (TextView) view.findViewById(R.id.tv_name_service);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            expertNameText = (TextView) view.findViewById(R.id.tv_expert_name);
            expertTitleText = (TextView) view.findViewById(R.id.tv_expert_title);
            pictureView = (ImageView) view.findViewById(R.id.iv_picture);
            defaultPicture = pictureView.getDrawable();
            expertAvatar = (ImageView) view.findViewById(R.id.iv_expert_img);
            chatLayout = (LinearLayout) view.findViewById(R.id.ll_chat);
            evaluationLayout = (FrameLayout) view.findViewById(R.id.fl_evaluation);
            evaluationLayout.setVisibility(View.GONE);//屏蔽评价
            itemView = view;
        }

        public void bind(final int position) {
            final MyServiceBean.ResultBean bean = items.get(position);
            // Every row shows the same in-service text and orange colour, whatever the bean holds.
            statusText.setText("服务中");
            statusText.setTextColor(Color.parseColor("#F38443"));
            long long_startTime = bean.getStart_time();//开始日期
            long long_endTime = bean.getEnd_time();//结束日期

            // Each value is turned into a string and passed to DateUtils.secondsToMillis. The long
            // it returns is used below as milliseconds since the epoch for Date.
            long 数组转化成毫秒long = DateUtils.secondsToMillis(long_startTime + "");
            long 数组转化成毫秒long1 = DateUtils.secondsToMillis(long_endTime + "");

            Date start_time = new Date(数组转化成毫秒long);
            Date end_time = new Date(数组转化成毫秒long1);
            // Both ends use one pattern in the device's default time zone, so the row reads as two
            // yyyy-MM-dd HH:mm stamps joined by 至.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String start_date = sdf.format(start_time);
            String end_date = sdf.format(end_time);
            timeText.setText(start_date + " 至 " + end_date);
            serviceNameText.setText(bean.getName());//服务名称
            priceText.setText("￥" + bean.getPrice());
            // A non-empty remark wins. A null or empty remark falls back to the nick name.
            expertNameText.setText(TextUtils.isEmpty(bean.getRemark()) ? bean.getNick_name() : bean.getRemark());

            // Only type 2 sets the plan image here; other types get the layout's picture back.
            if (bean.getType() == 2) {
                pictureView.setImageResource(R.mipmap.ic_plan2x);
            } else {
                pictureView.setImageDrawable(defaultPicture);
            }
            // Avatar loading goes to ImageLoaderUtil with the head URL, the expert avatar view and
            // a true flag.
            ImageLoaderUtil.loadAvatar(context, bean.getHead_url(), expertAvatar, true);
            //拉起会话聊天窗口
            chatLayout.setOnClickListener(new ServiceChatClickListener(this, position));
        }
    }
}
