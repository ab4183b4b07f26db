/*
 * Turns a user-info HTTP response into profile fields on the BaseInfomationActivity passed in,
 * then has that activity redraw and hide its loading indicator. Gson parses the body into
 * UserInfoBean, and all six values are copied onto the activity before showInfo is called.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.UserInfoBean;
import com.telnolio.glycuresisserviceclient.util.HttpCallback;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;

class BaseInfoDataCallback extends HttpCallback {
  final BaseInfomationActivity activity;

  BaseInfoDataCallback(BaseInfomationActivity parent) {
    activity = parent;
  }

  @Override public void onSuc(String result) {
    LogUtil.debug("result==" + result);
    Gson gson = new Gson();
    UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
    UserInfoBean.ResultBean resultBean = userInfoBean.getResult();
    activity.name = resultBean.getNick_name();
    activity.sex = resultBean.getSex();
    activity.birthday = resultBean.getBirthday();
    activity.height = resultBean.getHeight();
    activity.weight = resultBean.getWeight();
    activity.labourIntensity = resultBean.getLabour_intensity();
    activity.showInfo();
    activity.hideLoading();
  }

  /**
   * On a network error the activity fields keep their earlier values, but showInfo and hideLoading
   * still run, so the loading indicator is hidden on this path too.
   */
  @Override public void onErr(Call call, IOException e) {
    activity.showInfo();
    activity.hideLoading();
  }
};
