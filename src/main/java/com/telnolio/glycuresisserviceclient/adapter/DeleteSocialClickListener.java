/*
 * Routes a tap on a DeleteSocialAdapter row to the adapter's ItemSelectListener, choosing the
 * callback by the tapped view's id and passing the row position the listener was built with.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.view.View;

import com.telnolio.glycuresisserviceclient.R;

class DeleteSocialClickListener implements View.OnClickListener {
    final DeleteSocialAdapter adapter;
    final int position;

    DeleteSocialClickListener(DeleteSocialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // iv_icon calls onItemSelected and tv_title calls onItemDeselected; a tap on any other
        // view does nothing.
        switch (id) {
            case R.id.iv_icon:
                this.adapter.actionListener.onItemSelected(view, position);
                break;
            case R.id.tv_title:
                this.adapter.actionListener.onItemDeselected(view, position);
                break;
        }
    }
}
