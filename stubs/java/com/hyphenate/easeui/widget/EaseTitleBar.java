// Stand-in for the EaseUI kit: the title bar, a plain bar with a back image on the left, the title
// in the middle and an image on the right (hidden until the app shows it); a layout sets the title
// and the left image with the kit's attributes titleBarTitle and titleBarLeftImage. Its views
// carry the kit's ids (left_layout, left_image, title, right_layout, right_image) when the app
// declares them, so the app can find them by id.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {

    private static final String AUTO = "http://schemas.android.com/apk/res-auto";

    protected RelativeLayout leftLayout;
    protected ImageView leftImage;
    protected RelativeLayout rightLayout;
    protected ImageView rightImage;
    protected TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        setBackgroundColor(Color.parseColor("#05d380"));

        leftLayout = new RelativeLayout(context);
        leftLayout.setId(idOf("left_layout"));
        leftImage = new ImageView(context);
        leftImage.setId(idOf("left_image"));
        leftImage.setImageResource(android.R.drawable.ic_media_previous);
        leftLayout.addView(leftImage, centred(dp(24), dp(24)));
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, leftParams);

        titleView = new TextView(context);
        titleView.setId(idOf("title"));
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new RelativeLayout(context);
        rightLayout.setId(idOf("right_layout"));
        rightImage = new ImageView(context);
        rightImage.setId(idOf("right_image"));
        rightImage.setVisibility(View.INVISIBLE);
        rightLayout.addView(rightImage, centred(dp(24), dp(24)));
        LayoutParams rightParams = new LayoutParams(height, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        if (attrs != null) {
            // Only titleBarTitle and titleBarLeftImage are read here, and the title as the
            // attribute's raw text, so a @string reference is not resolved. The kit's title bar
            // reads its attributes through a TypedArray and also applies titleBarRightImage and
            // titleBarBackground.
            titleView.setText(attrs.getAttributeValue(AUTO, "titleBarTitle"));
            int leftImageRes = attrs.getAttributeResourceValue(AUTO, "titleBarLeftImage", 0);
            if (leftImageRes != 0) {
                leftImage.setImageResource(leftImageRes);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    /** Shows the right image with the given picture. */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    private LayoutParams centred(int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
