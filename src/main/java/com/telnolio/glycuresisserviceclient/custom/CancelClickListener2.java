/*
 * Click handler for InputDialog's cancel button. It forwards to the dialog's OnNoListener when one
 * is set and does not dismiss the dialog itself.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final InputDialog dialog;
    
    CancelClickListener2(InputDialog dialog) {
        this.dialog=dialog;
    }
    
    @Override
    public void onClick(View view) {
        if (dialog.noListener != null) {
            dialog.noListener.onNoClick();
        }
    }
}
