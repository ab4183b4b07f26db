/*
 * Confirm-button handler for InputDialog. It passes the dialog's EditText to the
 * OnInputConfirmListener when one is set and leaves dismissal to that listener.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.view.View;

class InputConfirmClickListener implements View.OnClickListener {
    final InputDialog dialog;
    
    InputConfirmClickListener(InputDialog dialog) {
        this.dialog=dialog;
    }
    
    @Override
    public void onClick(View view) {
        if (dialog.yesListener != null) {
            dialog.yesListener.onInputConfirm(dialog.messageEdit);
        }
    }
}
