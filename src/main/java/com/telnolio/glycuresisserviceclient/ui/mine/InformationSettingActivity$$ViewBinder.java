/*
 * Assigns InformationSettingActivity's back icon, title and six SwitchButton fields by id from the
 * source, and nulls them in unbind. It adds no listeners, since the activity attaches its own
 * after binding.
 */
package com.telnolio.glycuresisserviceclient.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.telnolio.glycuresisserviceclient.R;

public class InformationSettingActivity$$ViewBinder<T extends InformationSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field gets its own lookup; a missing id fails with the field name taken from the
        // description string.
        target.iv_left = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
        target.tv_center = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        // Six switches are bound: sound and vibrate, which the activity reads from local prefs,
        // and four notification toggles whose changes the activity posts to the server. Each cast
        // fails if the view under that id is not a SwitchButton.
        target.mSwitchSound = finder.castView((View) finder.findRequiredView(source, R.id.switch_button_sound, "field 'mSwitchSound'"), R.id.switch_button_sound, "field 'mSwitchSound'");
        target.mSwitchVibrate = finder.castView((View) finder.findRequiredView(source, R.id.switch_button_vibrate, "field 'mSwitchVibrate'"), R.id.switch_button_vibrate, "field 'mSwitchVibrate'");
        target.mSwitchNewFriend = finder.castView((View) finder.findRequiredView(source, R.id.switch_new_friend, "field 'mSwitchNewFriend'"), R.id.switch_new_friend, "field 'mSwitchNewFriend'");
        target.mSwitchAtMine = finder.castView((View) finder.findRequiredView(source, R.id.switch_at_mine, "field 'mSwitchAtMine'"), R.id.switch_at_mine, "field 'mSwitchAtMine'");
        target.mSwitchCommentMine = finder.castView((View) finder.findRequiredView(source, R.id.switch_comment_mine, "field 'mSwitchCommentMine'"), R.id.switch_comment_mine, "field 'mSwitchCommentMine'");
        target.mSwitchLikeMine = finder.castView((View) finder.findRequiredView(source, R.id.switch_like_mine, "field 'mSwitchLikeMine'"), R.id.switch_like_mine, "field 'mSwitchLikeMine'");
    }

    @Override
    public void unbind(T target) {
        // After unbind all eight fields are null, so the activity must not touch them afterwards.
        target.iv_left = null;
        target.tv_center = null;
        target.mSwitchSound = null;
        target.mSwitchVibrate = null;
        target.mSwitchNewFriend = null;
        target.mSwitchAtMine = null;
        target.mSwitchCommentMine = null;
        target.mSwitchLikeMine = null;
    }
}
