/*
 * ButterKnife binder for the IM debug screen. It fills the activity's four view fields and gives
 * each of the five buttons its own click listener tied to this target. The group chat, join group
 * and get member buttons are looked up only to attach listeners, so unbind has no fields to clear
 * for them.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class TestInputNameActivity$$ViewBinder<T extends TestInputNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error carrying the description text when an id is missing, so
        // every view bound here must exist in the layout.
        target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
        view.setOnClickListener(new InputNameBinderClickListenerA(this, target));
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
        view.setOnClickListener(new InputNameBinderClickListenerB(this, target));
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        ((View) finder.findRequiredView(source, R.id.btn_group_chat, "method 'onViewClicked'")).setOnClickListener(new InputNameBinderClickListenerC(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_join_group, "method 'onViewClicked'")).setOnClickListener(new InputNameBinderClickListenerD(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_get_member, "method 'onViewClicked'")).setOnClickListener(new InputNameBinderClickListenerE(this, target));
    }

    @Override
    public void unbind(T target) {
        target.etName = null;
        target.btnChat = null;
        target.btnLogout = null;
        target.listview = null;
    }
}
