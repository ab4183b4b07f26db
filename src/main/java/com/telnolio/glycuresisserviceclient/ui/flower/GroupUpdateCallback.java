/*
 * Treats success and failure of a group update the same way: the adapter is refreshed and the
 * loading view hidden, and the reply body is ignored.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import java.io.IOException;

import okhttp3.Call;

import com.telnolio.glycuresisserviceclient.util.HttpCallback;

class GroupUpdateCallback extends HttpCallback {
  final GroupManageActivity activity;

  GroupUpdateCallback(GroupManageActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuc(String s) {
    activity.adapter.notifyDataSetChanged();
    activity.hideLoading();


  }
  @Override
  public void onErr(Call call, IOException e) {
    activity.adapter.notifyDataSetChanged();
    activity.hideLoading();
  }
}
