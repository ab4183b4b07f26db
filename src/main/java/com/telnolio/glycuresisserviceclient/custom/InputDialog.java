/*
 * Text-entry dialog with a title and yes/no buttons that outside taps don't close. Callers set
 * texts and listeners first. onCreate then finds the views, copies in any non-null texts and wires
 * InputConfirmClickListener and CancelClickListener2, which only forward to the listeners. The
 * field holds at most eight characters, and InputSanitizeWatcher strips whatever filterInput
 * rejects as the user types.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class InputDialog extends Dialog {
    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private String titleText;
    private String messageText;
    private String noText;
    private String yesText;
    private String extraText;
    
    /**
     * Read directly by the click listeners and the text watcher. A null listener makes its button
     * do nothing.
     */
    OnInputConfirmListener yesListener;
    OnNoListener           noListener;
    
    EditText messageEdit;
    
    public interface OnInputConfirmListener {
        void onInputConfirm(EditText editText);
    }
    
    public interface OnNoListener {
        void onNoClick();
    }
    
    public InputDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    
    /**
     * A null text keeps any earlier label, but the listener is always replaced, even by null.
     */
    public void setNoButton(String text, OnNoListener listener) {
        if (text != null) {
            this.noText = text;
        }
        this.noListener = listener;
    }
    
    public void setYesButton(String text, OnInputConfirmListener listener) {
        if (text != null) {
            this.yesText = text;
        }
        this.yesListener = listener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_new_group);
        setCanceledOnTouchOutside(false);
        findViews();
        fillViews();
        bindListeners();
    }
    
    private void bindListeners() {
        yesButton.setOnClickListener(new InputConfirmClickListener(this));
        
        noButton.setOnClickListener(new CancelClickListener2(this));
    }
    
    /**
     * Null fields keep the layout's own text. A preset message gets the cursor placed after it.
     */
    private void fillViews() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
        if (messageText != null) {
            messageEdit.setText(messageText);
            messageEdit.setSelection(messageText.length());
        }
    }
    
    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        titleView = (TextView) findViewById(R.id.title);
        messageEdit = (EditText) findViewById(R.id.message);
        messageEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        messageEdit.addTextChangedListener(new InputSanitizeWatcher(this));
    }
    
    /**
     * Removes every character other than ASCII letters, digits and the CJK range U+4E00–U+9FA5, so
     * spaces and punctuation vanish: "ab c!1" becomes "abc1".
     */
    public static String filterInput(String src)
            throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 剔除所有非字符数字汉字
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(src);
        return m.replaceAll("").trim();
    }
    
    /**
     * These setters take effect only before the first show, because fillViews reads the fields
     * once in onCreate.
     */
    public void setTitleText(String title) {
        this.titleText=title;
    }
    
    public void setMessageText(String message) {
        this.messageText=message;
    }
    
    public void setExtraText(String extra) {
        this.extraText=extra;
    }
}
