/*
 * Opens the service details screen for one row of the history list, using the same two extras as
 * the current-service listener.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.ServiceSitBean;
import com.telnolio.glycuresisserviceclient.ui.flower.ServiceDetailsActivity;

class HistoryServiceClickListener implements View.OnClickListener {
    final ServiceSitAdapter adapter;
    final ServiceSitBean bean;

    HistoryServiceClickListener(ServiceSitAdapter adapter, ServiceSitBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean is captured when the row is bound, so a click shows the entry that was bound to
        // this row last.
        adapter.context.startActivity(new Intent(adapter.context, ServiceDetailsActivity.class)
                .putExtra("order_sn", bean.order_sn)
                .putExtra("service_status", bean.service_status));

    }
}
