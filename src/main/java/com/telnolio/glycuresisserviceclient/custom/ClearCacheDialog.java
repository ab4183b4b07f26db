/*
 * Dialog with a title, a text field limited to 8 characters, and confirm and cancel buttons. The
 * setters only store texts and callbacks, and onCreate applies them once it has built the views,
 * so titles and button texts must be set before the dialog is first shown. A confirm click goes
 * through ConfirmClickListener, which passes the EditText to InputCallback. A cancel click goes
 * through CancelClickListener, which calls CancelCallback. Both listeners read the package-private
 * fields directly.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class ClearCacheDialog extends Dialog {

    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private String title;
    private String message;
    private String yesText;
    private String noText;
    /**
     * Package-private so ConfirmClickListener can pass it to the InputCallback.
     */
    EditText messageEdit;
    private String hint;
    InputCallback inputCallback;
    CancelCallback cancelCallback;


    public interface InputCallback {
        void onInput(EditText input);
    }

    public interface CancelCallback {
        void onCancel();
    }

    public ClearCacheDialog(Context context) {
        super(context, R.style.MyDialog);

    }


    /**
     * A null text keeps the layout's own label. The listener is stored as given, so passing null
     * clears it and cancel clicks then do nothing.
     */
    public void setNoButton(String str, CancelCallback listener) {
        if (str != null) {
            noText = str;
        }
        cancelCallback = listener;
    }

    public void setYesButton(String str, InputCallback listener) {
        if (str != null) {
            yesText = str;
        }
        inputCallback = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_carch);
        setCanceledOnTouchOutside(false);
        // initViews must run first because applyTexts and bindClicks use the views it looks up.
        initViews();
        applyTexts();
        bindClicks();
    }

    private void bindClicks() {
        yesButton.setOnClickListener(new ConfirmClickListener(this));
        noButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Writes straight to messageEdit, which initViews assigns in onCreate, so the dialog must
     * already have been created.
     */
    public void setHint(String hint) {
        messageEdit.setHint(hint);
    }

    private void applyTexts() {
        // Null texts leave the layout's defaults in place.
        if (title != null) {
            titleView.setText(title);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
    }

    private void initViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageEdit = (EditText) findViewById(R.id.message);
        messageEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        messageEdit.addTextChangedListener(new MessageTextWatcher(this));
    }

    /**
     * Only stored here; applyTexts copies it into the view during onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
