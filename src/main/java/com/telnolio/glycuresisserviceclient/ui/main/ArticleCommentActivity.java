/*
 * Shows one of two comment lists, chosen from a drop-down under the title. onCreate binds the
 * title bar, builds the popup and its arrow, then puts both fragments in one container with one
 * hidden. Tapping the title opens the popup, marks the entry matching the current title and turns
 * the arrow down. Picking an entry retitles the screen, swaps which fragment is visible and
 * dismisses the popup. The popup's dismiss listener is given this activity.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ArticleCommentActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.iv_left)
    ImageView iv_left;

    /**
     * Top of a Drawable's level range, which runs from 0 to 10000; the arrow's level is animated
     * between 0 and this value.
     */
    private static final int MAX_LEVEL = 10000;

    private PopupWindow popupWindow;

    private ArticleCommentMeFragment commentMeFragment;
    private ArticleMyCommentFragment mineCommentFragment;
    private TextView tvContent0;
    private TextView tvContent1;
    private ImageView ivContent0;
    private ImageView ivContent1;
    /**
     * The wrapped arrow is shared by the title's compound drawable and rotateArrow, so animating
     * its level changes the arrow on screen.
     */
    private Drawable arrowDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_comment);
        ButterKnife.bind(this);
        initPopup();
        initFragments();
    }

    private void initFragments() {
        // Looks up both fragments by tag first, so that after recreation the fragments the manager
        // restored are reused instead of added again; the early return needs both to be found.
        commentMeFragment = (ArticleCommentMeFragment) getSupportFragmentManager().findFragmentByTag("commentMe");
        mineCommentFragment = (ArticleMyCommentFragment) getSupportFragmentManager().findFragmentByTag("mineComment");
        if (commentMeFragment != null && mineCommentFragment != null) {
            return;
        }
        // If either tag is missing, both fragments are created and added again.
        commentMeFragment = new ArticleCommentMeFragment();
        mineCommentFragment = new ArticleMyCommentFragment();

        // Both fragments share one container, so only one can be visible; mineComment is hidden,
        // leaving the comment-me list on screen first.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_layout, mineCommentFragment, "mineComment")
                .add(R.id.fragment_layout, commentMeFragment, "commentMe")
                .hide(mineCommentFragment)
                .commit();
    }

    /**
     * 初始化popup
     */
    private void initPopup() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.my_spinner_arrow);
        if (drawable != null) {
            arrowDrawable = DrawableCompat.wrap(drawable);
        }
        // Puts the arrow at the end of the title text.
        tv_center.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);

        popupWindow = new PopupWindow(this);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_art_com_pop, null);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);  //在没有焦点时触摸其他区域会被dismiss
        // Focusable lets the popup take touches and the back key; together with outside touch, a
        // tap elsewhere dismisses it and calls the dismiss listener.
        popupWindow.setFocusable(true);
        // Elevation exists only from Lollipop on, so earlier versions get a different background
        // drawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(16.0f);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.spinner_drawable));
        } else {
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.drop_down_shadow));
        }

        popupWindow.setOnDismissListener(new ArticleCommentDismissListener(this));

        tvContent0 = (TextView) contentView.findViewById(R.id.tv_content0);
        tvContent0.setOnClickListener(this);
        tvContent1 = (TextView) contentView.findViewById(R.id.tv_content1);
        tvContent1.setOnClickListener(this);

        ivContent0 = (ImageView) contentView.findViewById(R.id.iv_content0);
        ivContent1 = (ImageView) contentView.findViewById(R.id.iv_content1);

        tv_center.setOnClickListener(this);
        iv_left.setOnClickListener(this);
    }

    final void rotateArrow(boolean down) {
        // down=true animates level 0 to 10000 and down=false goes back; ObjectAnimator drives the
        // Drawable's setLevel.
        int start = down ? 0 : MAX_LEVEL;
        int end = down ? MAX_LEVEL : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_center:
                // A tap while the popup is showing does nothing; it closes when the user taps
                // outside it or picks an entry.
                if (!popupWindow.isShowing()) {
                    // The check mark follows the title: if the title equals the first entry's
                    // text, ivContent0 shows, otherwise ivContent1.
                    if (tvContent0.getText().toString().equals(tv_center.getText().toString())) {
                        ivContent0.setVisibility(View.VISIBLE);
                        ivContent1.setVisibility(View.GONE);
                    } else {
                        ivContent0.setVisibility(View.GONE);
                        ivContent1.setVisibility(View.VISIBLE);
                    }
                    popupWindow.showAsDropDown(tv_center);
                    rotateArrow(true);
                }
                break;
            case R.id.tv_content0:
                // The next popup opening compares this title text with tvContent0 to place the
                // check mark.
                tv_center.setText(getString(R.string.comment_me));
                // Hide and show in one transaction swap visibility without recreating either
                // fragment, so each keeps its views.
                getSupportFragmentManager().beginTransaction()
                        .hide(mineCommentFragment)
                        .show(commentMeFragment)
                        .commit();
                popupWindow.dismiss();
                break;
            case R.id.tv_content1:
                tv_center.setText(getString(R.string.mine_comment));
                getSupportFragmentManager().beginTransaction()
                        .hide(commentMeFragment)
                        .show(mineCommentFragment)
                        .commit();

                popupWindow.dismiss();
                break;
            default:
                break;

        }
    }
}
