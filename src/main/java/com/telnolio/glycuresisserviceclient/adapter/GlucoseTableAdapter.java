/*
 * Fills a ListView glucose table, one row per GlucoseTableBean, with its date string in the first
 * cell and up to eight readings in the next eight cells. Readings are looked up in the bean's
 * display map under eight fixed string keys. A missing reading blanks its cell, and a present one
 * shows its value coloured by its status. Each cell gets a click listener built from this adapter
 * and the row position. The listeners for the date cell and the first four value cells pass the
 * click on through the package-private listener field.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.GlucoseBean;
import com.telnolio.glycuresisserviceclient.bean.GlucoseTableBean;
import com.telnolio.glycuresisserviceclient.listener.ItemSelectListener;

import java.util.List;
import java.util.Map;

public class GlucoseTableAdapter extends BaseAdapter {

    /**
     * The caller's list, kept by reference; it must be non-null because getCount calls size() on
     * it.
     */
    private List<GlucoseTableBean> tables;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Package-private so the cell click listeners in this package can call onItemSelected; a null
     * listener makes those clicks throw NullPointerException.
     */
    ItemSelectListener listener;

    public GlucoseTableAdapter(Context context, List<GlucoseTableBean> data, ItemSelectListener listener) {

        this.context = context;
        this.tables = data;
        this.listener = listener;
    }

    /**
     * Row count follows the list directly, so rows added or removed by the caller appear on the
     * next refresh.
     */
    @Override
    public int getCount() {

        return tables.size();
    }

    @Override
    public Object getItem(int position) {

        return tables.get(position);
    }

    /**
     * Row ids are positions, so they do not stay with a row's data when the list changes.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Binds one row in three steps: the date cell, then each reading cell from the display map,
     * then new click listeners for all nine cells. Because the views are new on each call, a cell
     * whose status is outside -1..1 keeps the layout's text colour.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatsViewHolder rowViewHolder = null;
        // a new row is inflated on every call; recycled views are not reused
        if (true) {

            // With a null parent, the row root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_table_glucose_record, null);
            rowViewHolder = new StatsViewHolder();
            // tv_0 holds the date, and tv_1 through tv_8 hold the eight readings in the order the
            // map keys are read below.
            rowViewHolder.timeView = ((TextView) convertView.findViewById(R.id.tv_0));
            rowViewHolder.nameView = ((TextView) convertView.findViewById(R.id.tv_1));
            rowViewHolder.contentView = ((TextView) convertView.findViewById(R.id.tv_2));
            rowViewHolder.typeView = ((TextView) convertView.findViewById(R.id.tv_3));
            rowViewHolder.jobView = ((TextView) convertView.findViewById(R.id.tv_4));
            rowViewHolder.poiView = ((TextView) convertView.findViewById(R.id.tv_5));
            rowViewHolder.topicView = ((TextView) convertView.findViewById(R.id.tv_6));
            rowViewHolder.commentView = ((TextView) convertView.findViewById(R.id.tv_7));
            rowViewHolder.praiseView = ((TextView) convertView.findViewById(R.id.tv_8));
            convertView.setTag(rowViewHolder);
        } else {

            rowViewHolder = (StatsViewHolder) convertView.getTag();
        }

        // ListView asks only for positions below getCount, so this index stays in range.
        GlucoseTableBean tableBean = tables.get(position);

        // The date is set before the map check, so it shows even when the display map is null.
        rowViewHolder.timeView.setText(tableBean.getDateStr());

        // When this map is null, all eight reading cells keep the layout's text.
        Map<String, GlucoseBean> listDisplay = tableBean.getListDisplay();

        if (listDisplay != null) {
            // The keys are fixed strings, and each key feeds one column, so reordering these
            // lookups moves readings between columns.
            GlucoseBean glucoseBean1 = listDisplay.get("2131231134");
            GlucoseBean glucoseBean2 = listDisplay.get("2131231087");
            GlucoseBean glucoseBean3 = listDisplay.get("2131231069");
            GlucoseBean glucoseBean4 = listDisplay.get("2131231089");
            GlucoseBean glucoseBean5 = listDisplay.get("2131231071");
            GlucoseBean glucoseBean6 = listDisplay.get("2131231088");
            GlucoseBean glucoseBean7 = listDisplay.get("2131231070");
            GlucoseBean glucoseBean8 = listDisplay.get("2131231090");

            // First reading cell (nameView): with no bean the text is emptied; otherwise the value
            // is shown through string concatenation and its status picks the colour.
            if (glucoseBean1 == null) {
                rowViewHolder.nameView.setText("");
            } else {
                rowViewHolder.nameView.setText("" + glucoseBean1.getGlucose_value());

                // Status -1 maps to yellow_pie, 0 to green_pie and 1 to red_pie, so a bean with
                // status 1 shows its value in red_pie. The same mapping is repeated for the other
                // seven cells.
                switch (glucoseBean1.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }

            // Second reading cell (contentView), filled from the second key with the same
            // blank-or-colour rule.
            if (glucoseBean2 == null) {
                rowViewHolder.contentView.setText("");
            } else {

                rowViewHolder.contentView.setText("" + glucoseBean2.getGlucose_value());

                switch (glucoseBean2.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.contentView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }
            // Third reading cell (typeView), fed by the third key; a missing bean empties it.
            if (glucoseBean3 == null) {
                rowViewHolder.typeView.setText("");
            } else {
                rowViewHolder.typeView.setText("" + glucoseBean3.getGlucose_value());

                switch (glucoseBean3.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }

            // Fourth reading cell (jobView), fed by the fourth key with the same status colours.
            if (glucoseBean4 == null) {
                rowViewHolder.jobView.setText("");
            } else {

                rowViewHolder.jobView.setText("" + glucoseBean4.getGlucose_value());

                switch (glucoseBean4.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.jobView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.jobView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.jobView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }
            // Fifth reading cell (poiView), fed by the fifth key; a missing bean empties it.
            if (glucoseBean5 == null) {

                rowViewHolder.poiView.setText("");
            } else {
                rowViewHolder.poiView.setText("" + glucoseBean5.getGlucose_value());

                switch (glucoseBean5.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.poiView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.poiView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.poiView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }

            // Sixth reading cell (topicView), fed by the sixth key with the same rule.
            if (glucoseBean6 == null) {
                rowViewHolder.topicView.setText("");
            } else {

                rowViewHolder.topicView.setText("" + glucoseBean6.getGlucose_value());

                switch (glucoseBean6.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.topicView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.topicView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.topicView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }
            // Seventh reading cell (commentView), fed by the seventh key; a missing bean empties
            // it.
            if (glucoseBean7 == null) {
                rowViewHolder.commentView.setText("");
            } else {

                rowViewHolder.commentView.setText("" + glucoseBean7.getGlucose_value());

                switch (glucoseBean7.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.commentView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.commentView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.commentView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }

            // Eighth and last reading cell (praiseView), fed by the eighth key with the same rule.
            if (glucoseBean8 == null) {
                rowViewHolder.praiseView.setText("");
            } else {

                rowViewHolder.praiseView.setText("" + glucoseBean8.getGlucose_value());

                switch (glucoseBean8.getGlucoseStatus()) {
                    case -1:

                        rowViewHolder.praiseView.setTextColor(context.getResources().getColor(R.color.yellow_pie));
                        break;
                    case 0:

                        rowViewHolder.praiseView.setTextColor(context.getResources().getColor(R.color.green_pie));
                        break;
                    case 1:

                        rowViewHolder.praiseView.setTextColor(context.getResources().getColor(R.color.red_pie));
                        break;
                }
            }
        }
        // New listener objects are made for every cell on every getView call. Each one captures
        // this adapter and the row position, not the bean, so a click reports the position the row
        // was bound at.
        rowViewHolder.timeView.setOnClickListener(new DateCellClickListener(this, position));
        rowViewHolder.nameView.setOnClickListener(new ValueCell1ClickListener(this, position));
        rowViewHolder.contentView.setOnClickListener(new ValueCell2ClickListener(this, position));
        rowViewHolder.typeView.setOnClickListener(new ValueCell3ClickListener(this, position));
        rowViewHolder.jobView.setOnClickListener(new ValueCell4ClickListener(this, position));
        // The last four cells use PositionClickListener, RecordClickListener, HistoryClickListener
        // and ExpertClickListener, each built with the same adapter and row position.
        rowViewHolder.poiView.setOnClickListener(new PositionClickListener(this, position));
        rowViewHolder.topicView.setOnClickListener(new RecordClickListener(this, position));
        rowViewHolder.commentView.setOnClickListener(new HistoryClickListener(this, position));
        rowViewHolder.praiseView.setOnClickListener(new ExpertClickListener(this, position));

        return convertView;
    }

    private void showPopupForm(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_form, null);
        popupWindow = new PopupWindow(popView, 800, 800, true);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        ListView listview = ((ListView) popView.findViewById(R.id.listview));
        listview.setAdapter(new PopupListAdapter());
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(view);

    }


    private class PopupListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object getItem(int position) {
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return convertView;
        }
    }
}
