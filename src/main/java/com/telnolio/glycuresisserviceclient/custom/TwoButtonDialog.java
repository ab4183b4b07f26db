/*
 * Dialog with a title, a message and up to two buttons, configured before it is shown. onCreate
 * inflates the layout, copies the stored texts into the views and attaches PositiveClickListener
 * and NegativeClickListener, which only forward to the listeners set here. A button whose text was
 * never set is hidden.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

public class TwoButtonDialog extends Dialog {
    private Button              yesButton;
    private Button              noButton;
    private TextView titleView;
    private TextView messageView;
    private String titleText;
    private String messageText;
    private String noText;
    private String yesText;
    
    /**
     * Read directly by the click listeners. A null listener leaves its button doing nothing, and
     * neither button closes the dialog by itself.
     */
    OnPositiveListener yesListener;
    OnNegativeListener noListener;


    public interface OnPositiveListener {
        void onPositiveClick();
    }
    
    public interface OnNegativeListener {
        void onNegativeClick();
    }
    
    public TwoButtonDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    
    /**
     * A null text keeps any earlier label, while the listener is always replaced. If no label was
     * ever set, fillViews hides the button.
     */
    public void setNoButton(String text, OnNegativeListener listener) {
        if (text != null) {
            this.noText = text;
        }
        this.noListener = listener;
    }
    
    public void setYesButton(String text, OnPositiveListener listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = listener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_normal);
        // Outside taps don't dismiss the dialog.
        setCanceledOnTouchOutside(false);
        findViews();
        fillViews();
        bindListeners();
    }
    
    private void bindListeners() {
        yesButton.setOnClickListener(new PositiveClickListener(this));
        noButton.setOnClickListener(new NegativeClickListener(this));
    }
    
    private void fillViews() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }else{
            yesButton.setVisibility(View.GONE);
        }
        if (noText != null) {
            noButton.setText(noText);
        }else{
            noButton.setVisibility(View.GONE);
        }
    }
    
    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
    }

    /**
     * These setters matter only before the first show, because fillViews reads the fields once in
     * onCreate.
     */
    public void setTitleText(String title) {
        this.titleText=title;
    }

    public void setMessageText(String message) {
        this.messageText=message;
    }

}
