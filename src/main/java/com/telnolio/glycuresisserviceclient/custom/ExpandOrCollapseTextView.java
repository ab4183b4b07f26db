/*
 * A LinearLayout that inflates a content text view, an expand label and an arrow. The label and
 * arrow show only in the collapsed status. setList either applies a status directly or, with -1,
 * lifts the line limit and adds an ExpandLinesPreDrawListener to decide before drawing. setStatus
 * handles status 1, which hides the controls, and status 2, which limits the text to
 * collapsedLineCount lines and shows the "check all" label and arrow. A click on the label in the
 * collapsed status calls the listener's onExpand; this view does not change its own status on that
 * click.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;

/**
 * 文字展开或折叠的控件
 */
public class ExpandOrCollapseTextView extends LinearLayout implements View.OnClickListener {
    TextView contentView;
    TextView expandView;
    ImageView arrowView;
    private String text;
    /**
     * 折叠时显示的行数
     */
    int collapsedLineCount = 6;
    int currentTextSize;
    int originalTextSize;
    int minLines;
    /**
     * 默认状态-是否可以展开或者折叠
     */
    private final int STATUS_UNKNOWN = -1;
    /**
     * 不需要展开或者折叠
     */
    private final int STATUS_NO_EXPAND = 1;
    /**
     * 需要展开但是此刻文字折叠起来
     */
    private final int STATUS_COLLAPSED = 2;
    /**
     * 需要折叠但是此刻文字展开起来
     */
    private final int STATUS_EXPANDED = 3;
    private int pendingStatus = STATUS_UNKNOWN;
    /**
     * 当前的折叠与展开的状态
     */
    int currentStatus = STATUS_UNKNOWN;
    SparseArray<Integer> cachedValues;
    boolean isMeasured = false;
    /**
     * 是否可展开
     */
    public boolean isExpandable = true;

    public ExpandOrCollapseTextView(Context context) {
        this(context, null);
    }

    public ExpandOrCollapseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_my_textview, this, false);
        addView(rootView);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        expandView = (TextView) rootView.findViewById(R.id.tv_expand_or_collapse);
        arrowView = (ImageView) rootView.findViewById(R.id.iv_expand_or_collapse);
        expandView.setOnClickListener(this);
        // Both sizes start from the content view's inflated text size.
        originalTextSize = (int) contentView.getTextSize();
        currentTextSize = originalTextSize;
        minLines = 1;
        // The watcher receives this view so it can react to content changes.
        contentView.addTextChangedListener(new ExpandTextWatcher(this));
    }

    /**
     * 设置内容的点击事件
     */
    public void setOnContentClickListener(OnClickListener clickListener) {
        contentView.setOnClickListener(clickListener);
    }

    /**
     * 为 -1 时在绘制前重新计算状态，否则直接设置该状态
     */
    public void setList(int lineCount) {
        if (lineCount == -1) {
            contentView.getViewTreeObserver().addOnPreDrawListener(new ExpandLinesPreDrawListener(this));
            contentView.setMaxLines(Integer.MAX_VALUE);
        } else {
            setStatus(lineCount);
        }
    }

    public void setText(String text) {
        this.text = text;
        contentView.setText(text);
    }

    public void setTextContent(CharSequence text, TextView.BufferType type) {
        // `text` keeps a plain-string copy, while the content view gets the original CharSequence
        // with any spans. text must not be null.
        this.text = text.toString();
        contentView.setText(text, type);
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        contentView.setMovementMethod(movementMethod);
    }

    /**
     * 设置当前状态为展开或者折叠状态
     */
    public void setStatus(int status) {
        // Other values, including STATUS_EXPANDED and STATUS_UNKNOWN, fall through the switch and
        // leave the current status as it is.
        switch (status) {
            case STATUS_NO_EXPAND:
                expandView.setVisibility(GONE);
                arrowView.setVisibility(GONE);
                currentStatus = status;
                //不需要展开或者折叠[当前状态无需改变]
                break;
            case STATUS_COLLAPSED:
                contentView.setMaxLines(collapsedLineCount);
                expandView.setVisibility(VISIBLE);
                expandView.setText(getContext().getString(R.string.check_all_text));
                arrowView.setVisibility(VISIBLE);
                arrowView.setImageResource(R.mipmap.next);
                currentStatus = status;
                break;

        }
    }

    @Override
    public void onClick(View v) {
        if (currentStatus == STATUS_COLLAPSED && null != this.listener) {
            listener.onExpand();
        }
    }

    OnExpandStateListener listener;

    public void setOnExpandOrCollapseListener(OnExpandStateListener listener) {
        this.listener = listener;
    }

    public static interface OnExpandStateListener {
        /**
         * 展开-折叠状态回调
         *
         * @param status 当前状态
         */
        void onStatusChanged(int status);

        void onExpand();
    }
}
