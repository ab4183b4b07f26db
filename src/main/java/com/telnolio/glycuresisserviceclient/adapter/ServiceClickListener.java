/*
 * Opens ServiceDetailsActivity for one service order, passing its order_sn, its order_id and,
 * under the key service_status, the entry's type.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.MyServiceBean;
import com.telnolio.glycuresisserviceclient.ui.flower.ServiceDetailsActivity;

class ServiceClickListener implements View.OnClickListener {

    final ServiceListAdapter adapter;
    /**
     * The bean is captured at bind time, unlike ChatClickListener, which looks its entry up by
     * position when clicked.
     */
    final MyServiceBean.ResultBean service;

    ServiceClickListener(ServiceListAdapter adapter, MyServiceBean.ResultBean service) {

        this.adapter = adapter;
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ServiceDetailsActivity.class);
        intent.putExtra("order_sn", service.getOrder_sn());
        intent.putExtra("service_status", service.getType());
        intent.putExtra("order_id", service.getOrder_id());

        adapter.context.startActivity(intent);
    }
}
