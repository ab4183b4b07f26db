// Stand-in for the EaseUI kit: its alert dialog, a plain dialog with a title, a message, an OK
// button and (when asked) a cancel button. The answer goes to the AlertDialogUser with the
// bundle the dialog was given, then the dialog closes.
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseAlertDialog extends Dialog {

    /** Told the answer: true for OK, false for cancel. */
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    private final Bundle bundle;
    private final AlertDialogUser user;

    /** titleResId 0 means no title. */
    public EaseAlertDialog(Context context, int titleResId, int msgResId, Bundle bundle, AlertDialogUser user,
                           boolean showCancel) {
        super(context);
        this.bundle = bundle;
        this.user = user;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        if (titleResId != 0) {
            TextView title = new TextView(context);
            title.setText(titleResId);
            title.setTextSize(18);
            content.addView(title);
        }
        TextView message = new TextView(context);
        message.setText(msgResId);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (showCancel) {
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(false);
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    private void answer(boolean confirmed) {
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }
}
