/*
 * Opens the service details screen for the row at the stored position. The bean is read from the
 * adapter's list when the click happens, not when the row is bound.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.ui.flower.ServiceDetailsActivity;

/**
 * 客户端
 * 服务的item的点击事件
 */
class ServiceItemClickListener implements View.OnClickListener {
    final MyServiceAdapter adapter;
    final int position;

    ServiceItemClickListener(MyServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MyServiceBean.ResultBean bean = adapter.items.get(position);
        // Unlike the ServiceSitAdapter listeners, the service_status extra here carries the bean's
        // type value, not a status field.
        adapter.context.startActivity(new Intent(adapter.context, ServiceDetailsActivity.class)
                .putExtra("order_sn", bean.getOrder_sn())
                .putExtra("service_status", bean.getType()));
    }
}
