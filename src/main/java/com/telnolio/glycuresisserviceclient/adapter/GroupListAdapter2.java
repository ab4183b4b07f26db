/*
 * Shows GroupList.ResultBean groups as checkbox rows labelled by group name and checked when the
 * group's count is nonzero. A toggle passes through GroupCheckListener, which writes the new count
 * back into the bean and notifies itemClickListener. The list of beans therefore holds the
 * selection that getView redraws from.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GroupList;
import com.telnolio.glycuresisserviceclient.viewholder.FeatureViewHolder;

import java.util.List;

public class GroupListAdapter2 extends BaseAdapter {

    private Context context;
    List<GroupList.ResultBean> groups;
    /**
     * Package-visible. While it is null, getView attaches no listener, and checkbox toggles leave
     * the beans unchanged.
     */
    AdapterView.OnItemClickListener itemClickListener;

    public GroupListAdapter2(Context context, List<GroupList.ResultBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int i) {
        return groups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FeatureViewHolder holder;
        // A new row is always inflated; the passed-in view is never reused.
        if (true) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_select_feature, null);
            holder = new FeatureViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FeatureViewHolder) view.getTag();
        }

        GroupList.ResultBean feature = groups.get(i);
        holder.featureText.setText(feature.getGroup_name());
        // The state is set on a freshly inflated row before the listener is attached, so drawing
        // the stored state raises no callback.
        if(feature.getCount() == 0){
            holder.featureCheckBox.setChecked(false);
        }else {
            holder.featureCheckBox.setChecked(true);
        }

        if (itemClickListener != null) {
            holder.featureCheckBox.setOnCheckedChangeListener(new GroupCheckListener(this,i));
        }
        return view;
    }
}
