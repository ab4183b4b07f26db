/*
 * Click handler for TwoButtonDialog's no button. It calls the dialog's OnNegativeListener when one
 * is set, without dismissing the dialog.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class NegativeClickListener implements View.OnClickListener{
    final TwoButtonDialog dialog;

    NegativeClickListener(TwoButtonDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.noListener != null) {
            dialog.noListener.onNegativeClick();
        }
    }
}
