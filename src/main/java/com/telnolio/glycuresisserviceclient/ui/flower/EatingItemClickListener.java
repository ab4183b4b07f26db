/*
 * Opens RecordEatingActivity for a tapped meal row, passing the record serialized by Gson as JSON
 * under eatingGsonStr.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.EatingBean;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class EatingItemClickListener implements AdapterView.OnItemClickListener {
  final HistoryEattingFragment fragment;

  EatingItemClickListener(HistoryEattingFragment parent) {
    fragment = parent;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    // Position maps straight into eatingList, header entries included, so the adapter must show
    // that list unfiltered.
    EatingBean.ResultBean resultBean=fragment.eatingList.get(position);
    // Day header entries carry only a day, so tapping one does nothing.
    if(resultBean.isGroupName()){
      return ;
    }

    Gson gson = new Gson();
    String eatingGsonStr = gson.toJson(resultBean);
    LogUtil.info("eatingGsonStr ---> "+eatingGsonStr);
    Intent intent = new Intent(fragment.getContext(), RecordEatingActivity.class);
    intent.putExtra("eatingGsonStr", eatingGsonStr);
    fragment.startActivity(intent);
  }
};
