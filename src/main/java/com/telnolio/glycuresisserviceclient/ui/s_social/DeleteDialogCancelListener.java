/*
 * Handles the delete dialog's cancel button by dismissing the shared dialog; lastScrollState and
 * the list stay as they are.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import com.telnolio.glycuresisserviceclient.custom.TwoButtonDialog;

class DeleteDialogCancelListener implements TwoButtonDialog.OnNegativeListener{

    final HomepageItemClickListener owner;

    DeleteDialogCancelListener(HomepageItemClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onNegativeClick() {
        owner.activity.scrollHelper.dismiss();
    }
}
