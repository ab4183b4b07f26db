/*
 * Opens the service details screen for one row of the current-service list. It sends that row's
 * order_sn and service_status as intent extras, and ServiceSitAdapter attaches one instance per
 * bound row.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.ui.flower.ServiceDetailsActivity;

class CurrentServiceClickListener implements View.OnClickListener {
    final ServiceSitAdapter adapter;
    final ServiceSitBean bean;

    CurrentServiceClickListener(ServiceSitAdapter adapter, ServiceSitBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        // The adapter's context starts the activity, so that context must be set when the adapter
        // is built.
        adapter.context.startActivity(new Intent(adapter.context, ServiceDetailsActivity.class)
                .putExtra("order_sn", bean.order_sn)
                .putExtra("service_status", bean.service_status));
    }
}
