/*
 * Shows current and history service entries in one RecyclerView by treating the two lists as one
 * sequence. Positions below currentList.size() map to currentList, and later positions map to
 * historyList shifted by that size. getItemViewType picks the row kind from each entry's
 * service_status, where 0 marks a section header stored inside the lists themselves.
 * onCreateViewHolder and onBindViewHolder switch on that kind. Current and history rows share the
 * item_service layout, and each gets a click listener that opens the details screen for its bean.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.custom.RatingBar;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;

public class ServiceSitAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so the click listeners can start activities from it.
     */
    Context context;
    /**
     * getItemViewType returns only these three values, and both switches handle each of them.
     */
    private static  final  int TYPE_CURRENT=0;
    private static  final  int TYPE_HISTORY=1;
    private static  final  int TYPE_HEADER= 2;

    /**
     * Neither list is copied or null-checked. Both must be non-null, since getItemCount and
     * getItemViewType call size() on them.
     */
    private ArrayList<ServiceSitBean>currentList;
    private ArrayList<ServiceSitBean>historyList;
    public ServiceSitAdapter(Context context,ArrayList<ServiceSitBean>currentList,ArrayList<ServiceSitBean>historyList)
    {
        this.context=context;
        this.currentList=currentList;
        this.historyList=historyList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Stays null only for a view type outside the three constants, which getItemViewType does
        // not produce.
        RecyclerView.ViewHolder holder = null;
       switch (viewType)
       {
           case  TYPE_CURRENT:

               View view = View.inflate(context, R.layout.item_service,null);

               holder = new CurrentServiceHolder(view);
               break;
           case TYPE_HISTORY:
               View view2 = View.inflate(context, R.layout.item_service,null);

               holder = new HistoryServiceHolder(view2);
               break;

           case  TYPE_HEADER:
                 View view3 = View.inflate(context, R.layout.item_service_now,null);

               holder = new HeaderHolder(view3);
               break;
       }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

      switch (getItemViewType(position)) {
          case TYPE_CURRENT:
              ServiceSitBean bean;
              // Current entries sit at positions 0 to currentList.size()-1, so the position
              // indexes currentList directly.
              bean = currentList.get(position);
              CurrentServiceHolder viewHolder = (CurrentServiceHolder) holder;
              holder.itemView.setOnClickListener(new CurrentServiceClickListener(this,bean));

              viewHolder.bind(bean);
              break;

          case TYPE_HISTORY:
              // For example, with 3 current and 4 history entries, position 5 maps to historyList
              // index 5-3=2.
              bean = historyList.get(position - currentList.size());
              HistoryServiceHolder viewHolder2 = (HistoryServiceHolder) holder;

              holder.itemView.setOnClickListener(new HistoryServiceClickListener(this,bean));

              viewHolder2.bind(bean);
              break;
          case TYPE_HEADER:
                HeaderHolder viewHolder3 = (HeaderHolder) holder;

                  // The first row reads 当前服务 unless currentList is empty, in which case the list
                  // opens with history and reads 服务历史. Any header further down is labelled 服务历史.
                  if (position==0) {
                      if (currentList.size()==0){
                          viewHolder3.typeLabel.setText("服务历史");
                      }else {
                          viewHolder3.typeLabel.setText("当前服务");
                      }
                  }else {viewHolder3.typeLabel.setText("服务历史");}

              break;
      }
    }

    @Override
    public int getItemViewType(int position)
    {
        int type;
        // Uses the same split as onBindViewHolder, so both agree on which list a position belongs
        // to.
        if(position<currentList.size())
        {
            LogUtil.info("----nowtype"+position+"====="+currentList.get(position).service_status);

            // service_status 0 marks a header entry. Any other value gives a normal row of this
            // list's kind.
            if (currentList.get(position).service_status==0)
            {
                type= TYPE_HEADER;
            }
            else
                type=TYPE_CURRENT;
        }
        else {
            // The history index is shifted by the current list's size, as in onBindViewHolder.
            if (historyList.get(position-currentList.size()).service_status==0)
            {  LogUtil.info("----histtype"+position+"====="+historyList.get(position-currentList.size()).service_status);
                type = TYPE_HEADER;
            }
            else
                type=TYPE_HISTORY;
        }
        return type;
    }

    @Override
    public int getItemCount()
    {
        LogUtil.info("------"+currentList.size()+"==========="+historyList.size());
        // Headers count as ordinary entries because they live inside the two lists.
        return currentList.size()+historyList.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }
    class CurrentServiceHolder extends RecyclerView.ViewHolder
    {
           TextView serviceNameText;
           TextView priceText;

           TextView statusText;
           TextView nameText;
           TextView timeText;
           ImageView pictureView;

           LinearLayout chatLayout;
           FrameLayout evaluationLayout;
       View itemView;
           RatingBar ratingBar;
           public CurrentServiceHolder(View view)
           {
               super(view);
               statusText=(TextView)view.findViewById(R.id.tv_service);
               timeText=(TextView)view.findViewById(R.id.tv_service_time);
               nameText=(TextView)view.findViewById(R.id.tv_name);
               serviceNameText=(TextView)view.findViewById(R.id.tv_name_service);
               priceText = (TextView) view.findViewById(R.id.tv_price);
               pictureView=(ImageView)view.findViewById(R.id.iv_picture);
               chatLayout  = (LinearLayout) view.findViewById(R.id.ll_chat);
               // The chat entry of the shared layout is hidden on current rows.
               chatLayout.setVisibility(View.GONE);
               ratingBar = (RatingBar)view.findViewById(R.id.room_ratingbar);
               evaluationLayout=(FrameLayout)view.findViewById(R.id.fl_evaluation);
               itemView=view;
               // Kept so bind can restore the layout's own picture on a recycled row that is not
               // type 2.
               defaultPicture=pictureView.getDrawable();
           }
           /**
            * Filled in the constructor before any bind call reads it.
            */
           Drawable defaultPicture;
           public void bind(ServiceSitBean bean)
           {

               // Type 2 gets the plan image. Every other type gets the saved default back.
               if(bean.type==2)
               {
                   pictureView.setImageResource(R.mipmap.ic_plan2x);
               }
               else
               {
                   pictureView.setImageDrawable(defaultPicture);
               }
               serviceNameText.setText(bean.name);
               priceText.setText("￥"+bean.price);

              // Start and end are already strings on the bean and are shown as they are, unlike
              // MyServiceAdapter, which formats numeric timestamps.
              String start_date=bean.start_time;
              String end_date= bean.end_time;
              timeText.setText(start_date+" 至 "+end_date);
               evaluationLayout.setVisibility(View.GONE);//屏蔽评价
           }
    }
    class HistoryServiceHolder extends RecyclerView.ViewHolder
    {
        TextView serviceNameText;
        TextView priceText;
        TextView statusText;
        TextView nameText;
        TextView timeText;


        View itemView;
        LinearLayout chatLayout;
        ImageView pictureView;
        FrameLayout  evaluationLayout;
        RatingBar ratingBar;
        public HistoryServiceHolder(View view)
        {
            super(view);
            statusText=(TextView)view.findViewById(R.id.tv_service);
            timeText=(TextView)view.findViewById(R.id.tv_service_time);
            nameText=(TextView)view.findViewById(R.id.tv_name);
            serviceNameText=(TextView)view.findViewById(R.id.tv_name_service);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            pictureView=(ImageView)view.findViewById(R.id.iv_picture);
            chatLayout  = (LinearLayout) view.findViewById(R.id.ll_chat);
            // The chat entry is hidden on history rows as well.
            chatLayout.setVisibility(View.GONE);
            ratingBar = (RatingBar)view.findViewById(R.id.room_ratingbar);
            evaluationLayout=(FrameLayout)view.findViewById(R.id.fl_evaluation);
            itemView=view;
            // Saved so the non-type-2 branch of bind can restore the layout's picture.
            defaultPicture=pictureView.getDrawable();
        }
        Drawable defaultPicture;
        public void bind(ServiceSitBean bean)
        {
        if(bean.type==2)
        {
            pictureView.setImageResource(R.mipmap.ic_plan2x);
        }
        else
        {
            pictureView.setImageDrawable(defaultPicture);
        }
            serviceNameText.setText(bean.name);
            priceText.setText("￥"+bean.price);
            String start_date=bean.start_time;
            String end_date= bean.end_time;
            timeText.setText(start_date+" 至 "+end_date);
            // An empty comment_score hides the rating bar. Any other value must parse as a float,
            // because Float.parseFloat throws NumberFormatException on other text. A null value
            // fails at the equals call itself.
            if (bean.comment_score.equals(""))
            {
                ratingBar.setVisibility(View.GONE);
            }
            else
            {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setStar(Float.parseFloat(bean.comment_score));
                // The stars are display-only on history rows.
                ratingBar.setClickable(false);
            }
        }
    }

    /**
     * Section title row inflated from item_service_now. onBindViewHolder sets only its label.
     */
    class HeaderHolder  extends RecyclerView.ViewHolder
    {
        public TextView typeLabel;
        public HeaderHolder(View view)
        {
            super(view);
            typeLabel = (TextView)view.findViewById(R.id.tv_service_type);
        }
    }
}
