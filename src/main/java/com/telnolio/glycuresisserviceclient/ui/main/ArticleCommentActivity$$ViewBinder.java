/*
 * Connects ArticleCommentActivity's title bar. bind finds tv_center and iv_left in the source,
 * casts them into the target's fields and fails if either is missing. unbind nulls both fields, so
 * the activity no longer holds those views.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class ArticleCommentActivity$$ViewBinder<T extends ArticleCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_center = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tv_center'"), R.id.tv_center, "field 'tv_center'");
        target.iv_left = finder.castView((View) finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'"), R.id.iv_left, "field 'iv_left'");
    }

    @Override
    public void unbind(T target) {
        target.tv_center = null;
        target.iv_left = null;
    }
}
