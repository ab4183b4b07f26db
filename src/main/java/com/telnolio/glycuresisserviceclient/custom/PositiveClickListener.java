/*
 * Click handler for TwoButtonDialog's yes button. It calls the dialog's OnPositiveListener when
 * one is set, without dismissing the dialog.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class PositiveClickListener implements View.OnClickListener{
    final TwoButtonDialog dialog;

    PositiveClickListener(TwoButtonDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.yesListener != null) {
            dialog.yesListener.onPositiveClick();
        }
    }
}
