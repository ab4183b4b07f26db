package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SSystemMessageBean;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Describe:系统消息
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows show a title, a formatted date and an unread marker. The list is held by reference.
     */
    private List<SSystemMessageBean> messages;
    private Context context;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    ItemSelectListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on onCreateViewHolder building every holder through createViewHolder.
        bindItem((SystemMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(onCreateContentView(parent, viewType), viewType);
    }

    public SystemMessageAdapter(Context context, List<SSystemMessageBean> messages) {
        this.messages = messages;
        this.context = context;
    }

    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
    }

    public SystemMessageViewHolder createViewHolder(View realContentView, int viewType) {
        ((ViewGroup) realContentView).getChildAt(0);
        return new SystemMessageViewHolder(realContentView);
    }

    public void bindItem(SystemMessageViewHolder holder, final int position) {
        SSystemMessageBean bean = messages.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.describeView.setText(dateFormat.format(bean.getDate()));
        // Both branches set visibility, because a reused holder keeps the marker state of its
        // previous row.
        if (bean.isUnread()) {
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            holder.unreadView.setVisibility(View.GONE);
        }
        // Row listeners are attached only when a listener was set before binding. Setting one
        // later affects only rows bound afterwards.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new SystemMessageClickListener(this, position));
            holder.itemView.setOnLongClickListener(new SystemMessageLongClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 当数据为空时
     *
     * @param emptyView 要显示的视图
     */
    public int updateEmptyView(View emptyView) {
        // The empty view is shown only when the list has no items; otherwise it is hidden.
        emptyView.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
        return 0;
    }

    /**
     * Receives both taps (onItemSelected) and long presses (onItemDeselected) with the row
     * position.
     */
    public void setOnItemClickListener(ItemSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView describeView;
        ImageView unreadView;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            describeView = (TextView) itemView.findViewById(R.id.tv_describe);
            unreadView = (ImageView) itemView.findViewById(R.id.iv_unread);
        }
    }
}
