package com.telnolio.glycuresisserviceclient.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

/**
 * Confirm dialog with a title, a short reason line, a message and up to two buttons. It serves as
 * a one-button notice (setConfirmButton, e.g. the "禁言" notice) or as a yes/no question
 * (setYesButton/setNoButton). A button whose text was never set is hidden; clicks do not dismiss
 * the dialog, the listeners must do that.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private TextView contentTitleView;
    private TextView messageView;
    private String titleText;
    private String contentTitle;
    private String messageText;
    private String yesText;
    private String noText;

    ButtonClickListener confirmListener;
    OnYesListener yesListener;
    OnNoListener noListener;

    /** The single button of a notice. */
    public interface ButtonClickListener {
        void onButtonClick();
    }

    public interface OnYesListener {
        void onYesClick();
    }

    public interface OnNoListener {
        void onNoClick();
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }

    /**
     * contentTitle is the short reason shown above the message.
     */
    public void setContentText(String contentTitle, String message) {
        this.contentTitle = contentTitle;
        this.messageText = message;
    }

    /** One button: the notice's only action. */
    public void setConfirmButton(String text, ButtonClickListener listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.confirmListener = listener;
    }

    public void setYesButton(String text, OnYesListener listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = listener;
    }

    public void setNoButton(String text, OnNoListener listener) {
        if (text != null) {
            this.noText = text;
        }
        this.noListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(false);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        contentTitleView = (TextView) findViewById(R.id.content_title);
        messageView = (TextView) findViewById(R.id.message);

        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (contentTitle != null) {
            contentTitleView.setText(contentTitle);
        } else {
            contentTitleView.setVisibility(View.GONE);
        }
        if (messageText != null) {
            messageView.setText(messageText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        } else {
            yesButton.setVisibility(View.GONE);
        }
        if (noText != null) {
            noButton.setText(noText);
        } else {
            noButton.setVisibility(View.GONE);
        }
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == yesButton) {
            if (yesListener != null) {
                yesListener.onYesClick();
            } else if (confirmListener != null) {
                confirmListener.onButtonClick();
            }
        } else if (v == noButton) {
            if (noListener != null) {
                noListener.onNoClick();
            }
        }
    }
}
