/*
 * Fills the password-change screen's view fields from its layout and clears them again. bind looks
 * up each id with findRequiredView and casts it to the field's declared type with castView. unbind
 * nulls the same ten fields, so the activity stops holding its views once they are released.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

/**
 * View控件的绑定，黄油刀框架
 */
public class ModifyActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.mine.ModifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView throws when an id is missing from the layout, and castView
     * throws when the view is not of the field's type. The quoted "field '...'" text names the
     * field in that exception's message, so a layout change that drops or retypes a view fails
     * here at bind time.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_left = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
        target.tv_center = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        target.et_original_pwd = finder.castView((View) finder.findRequiredView(source, R.id.et_original_pwd, "field 'et_original_pwd'"), R.id.et_original_pwd, "field 'et_original_pwd'");
        target.et_new_pwd = finder.castView((View) finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'"), R.id.et_new_pwd, "field 'et_new_pwd'");
        target.et_new_pwd_again = finder.castView((View) finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'et_new_pwd_again'"), R.id.et_new_pwd_again, "field 'et_new_pwd_again'");
        target.clear_oldpwd = finder.castView((View) finder.findRequiredView(source, R.id.clear_oldpwd, "field 'clear_oldpwd'"), R.id.clear_oldpwd, "field 'clear_oldpwd'");
        target.clear_newpwd = finder.castView((View) finder.findRequiredView(source, R.id.clear_newpwd, "field 'clear_newpwd'"), R.id.clear_newpwd, "field 'clear_newpwd'");
        target.clear_newpwd_again = finder.castView((View) finder.findRequiredView(source, R.id.clear_newpwd_again, "field 'clear_newpwd_again'"), R.id.clear_newpwd_again, "field 'clear_newpwd_again'");
        // The id relative_topbar differs from the field name, and the description string follows
        // the field name mRelativeTopbar.
        target.mRelativeTopbar = finder.castView((View) finder.findRequiredView(source, R.id.relative_topbar, "field 'mRelativeTopbar'"), R.id.relative_topbar, "field 'mRelativeTopbar'");
        target.mBtnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
    }

    /**
     * This must null exactly the fields assigned in bind, so a field added there needs a matching
     * line here.
     */
    @Override
    public void unbind(T target) {
        target.iv_left = null;
        target.tv_center = null;
        target.et_original_pwd = null;
        target.et_new_pwd = null;
        target.et_new_pwd_again = null;
        target.clear_oldpwd = null;
        target.clear_newpwd = null;
        target.clear_newpwd_again = null;
        target.mRelativeTopbar = null;
        target.mBtnConfirm = null;
    }
}
