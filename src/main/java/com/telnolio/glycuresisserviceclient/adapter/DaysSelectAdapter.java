/*
 * Lists day options from SelectredBean items as checkbox rows, each labelled with its day count
 * and checked when its count is nonzero. A toggle goes through DaysCheckListener, which updates
 * the bean's count and forwards the event to itemClickListener. The bean list therefore holds the
 * checked state that getView redraws from.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SelectredBean;
import com.telnolio.glycuresisserviceclient.viewholder.FeatureViewHolder;

import java.util.List;

public class DaysSelectAdapter extends BaseAdapter {

    private Context context;

    List<SelectredBean> selections;

    /**
     * Package-visible. While it is null, rows get no change listener, and toggles do not update
     * the beans.
     */
    AdapterView.OnItemClickListener itemClickListener;

    public DaysSelectAdapter(Context context, List<SelectredBean> selections) {
        this.context = context;
        this.selections = selections;
    }

    @Override
    public int getCount() {
        return selections.size();
    }

    @Override
    public Object getItem(int i) {
        return selections.get(i);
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
                    R.layout.item_select_days, null);
            holder = new FeatureViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FeatureViewHolder) view.getTag();
        }

        SelectredBean feature = selections.get(i);
        // A 7-day option gets two leading spaces, so it shows "  7天" where a 3-day option shows
        // "3天".
        if (feature.days == 7) {
            holder.featureText.setText("  " + feature.days + "天");
        } else {
            holder.featureText.setText(feature.days + "天");
        }
        // The checked state is applied to a freshly inflated row before any listener is attached,
        // so binding the stored state does not fire a toggle callback.
        if (feature.getCount() == 0) {
            holder.featureCheckBox.setChecked(false);
        } else {
            holder.featureCheckBox.setChecked(true);
        }

        if (itemClickListener != null) {
            holder.featureCheckBox.setOnCheckedChangeListener(new DaysCheckListener(this, i));
        }
        return view;
    }

}
