/*
 * Dismisses the finish-project popup when clicked, after logging; FinishProjectPopupWindow's
 * constructor sets it on that popup's cancel button.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.util.Log;
import android.view.View;

class FinishProjectCancelListener implements View.OnClickListener {
	final FinishProjectPopupWindow popup;
	FinishProjectCancelListener(FinishProjectPopupWindow popup) {
		this.popup = popup;
	}
	@Override
	public void onClick(View v) {
		Log.i("CustomPopupWindows" ,"取消项目");
		//销毁弹出框
		popup.dismiss();
	}
}
