/*
 * Shows a user's service orders in a RecyclerView, each row with the service name, price, validity
 * period, rating, expert avatar and expert name. onCreateViewHolder inflates item_service into a
 * ServiceViewHolder. onBindViewHolder wires the whole row to ServiceClickListener for the order
 * details, then calls bind. bind fills the views and wires the chat area to ChatClickListener. The
 * context and services fields are package-private because both listeners read them.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.custom.RatingBar;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Kept by reference. getItemCount treats null as empty, but onBindViewHolder and bind index it
     * directly.
     */
    ArrayList<MyServiceBean.ResultBean> services;


    public ServiceListAdapter(Context context, ArrayList<MyServiceBean.ResultBean> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the root's layout_ attributes from item_service are not applied.
        View ll = View.inflate(context, R.layout.item_service, null);
        return new ServiceViewHolder(ll);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyServiceBean.ResultBean service = services.get(position);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(new ServiceClickListener(this, service));
        ((ServiceViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return services != null ? services.size() : 0;
    }


    class ServiceViewHolder extends RecyclerView.ViewHolder {

        // the enclosing adapter, read by ChatClickListener
        final ServiceListAdapter adapter = ServiceListAdapter.this;

        TextView nameView;
        TextView serviceView;
        TextView priceView;// 价格
        TextView serviceTimeView;// 服务有效期
        TextView serviceNameView;// 服务名称

        ImageView pictureView;// 服务图标
        Drawable defaultPicture;// icon from the layout
        ImageView expertImageView;// 专家头像
        RatingBar ratingBar;
        TextView expertNameView;
        LinearLayout chatLayout;
        TextView expertTitleView;


        Button attentionButton;// 关注专家


        public ServiceViewHolder(View itemView) {

            super(itemView);

            nameView = ((TextView) itemView.findViewById(R.id.tv_name));
            serviceView = ((TextView) itemView.findViewById(R.id.tv_service));

            serviceTimeView = ((TextView) itemView.findViewById(R.id.tv_service_time));
            serviceNameView = ((TextView) itemView.findViewById(R.id.tv_name_service));

            priceView = ((TextView) itemView.findViewById(R.id.tv_price));

            pictureView = ((ImageView) itemView.findViewById(R.id.iv_picture));
            // Read in the constructor, before any bind can replace the image.
            defaultPicture = pictureView.getDrawable();

            expertImageView = ((ImageView) itemView.findViewById(R.id.iv_expert_img));

            chatLayout = ((LinearLayout) itemView.findViewById(R.id.ll_chat));

            attentionButton = ((Button) itemView.findViewById(R.id.btn_attention));

            ratingBar = ((RatingBar) itemView.findViewById(R.id.room_ratingbar));

            expertNameView = ((TextView) itemView.findViewById(R.id.tv_expert_name));
            expertTitleView = ((TextView) itemView.findViewById(R.id.tv_expert_title));
        }

        public void bind(int i) {
            MyServiceBean.ResultBean bean = services.get(i);

            // Set again on every bind to a fixed colour.
            serviceView.setTextColor(Color.parseColor("#F38443"));

            // Uses the default locale and time zone, so the shown times depend on device settings.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            String startDate, endDate;
            long start_time = bean.getStart_time();
            long end_time = bean.getEnd_time();

            // Each time is turned into a decimal string and passed to DateUtils.secondsToMillis,
            // and the Date built from the result is formatted below.
            Date start_date = new Date(DateUtils.secondsToMillis("" + start_time));
            Date end_date = new Date(DateUtils.secondsToMillis("" + end_time));

            startDate = sdf1.format(start_date);
            endDate = sdf1.format(end_date);

            serviceTimeView.setText(startDate + " 至 " + endDate);
            serviceNameView.setText(bean.getName());

            // The price is appended to the currency sign in whatever form the bean's value prints,
            // with no rounding.
            priceView.setText("￥" + bean.getPrice());

            // getComments() must be non-null. An add_time of 0 hides the bar with INVISIBLE, which
            // keeps its space in the row, and the star value is still set either way.
            if (bean.getComments().getAdd_time() == 0) {
                ratingBar.setVisibility(View.INVISIBLE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
            }
            // The score goes through its string form to a float, so a score that prints as 4
            // becomes 4.0f.
            ratingBar.setStar(Float.parseFloat("" + bean.getComments().getComment_score()));
            ratingBar.setClickable(false);
            // A non-empty remark is shown instead of the nickname; a null or empty remark falls
            // back to nick_name.
            expertNameView.setText(TextUtils.isEmpty(bean.getRemark()) ? bean.getNick_name() : bean.getRemark());
            // Only type 2 sets this icon. Other types restore the icon the layout gave pictureView.
            if (bean.getType() == 2) {
                pictureView.setImageResource(R.mipmap.ic_plan2x);
            } else {
                pictureView.setImageDrawable(defaultPicture);
            }

            ImageLoaderUtil.loadAvatar(context, bean.getHead_url(), expertImageView, true);
            // The position is passed, not the bean, so the chat target is looked up only when the
            // chat area is clicked.
            chatLayout.setOnClickListener(new ChatClickListener(this, i));
        }
    }
}
