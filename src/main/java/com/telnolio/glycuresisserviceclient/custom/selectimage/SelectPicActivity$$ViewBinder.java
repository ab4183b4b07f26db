/*
 * Binds SelectPicActivity's six view fields from the layout and clears them again. bind looks each
 * view up by id as a required view and casts it to the field's type; the quoted field names are
 * used in the error raised when a view is missing or of the wrong type. unbind sets all six fields
 * to null so the activity no longer holds the views.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;

public class SelectPicActivity$$ViewBinder<T extends SelectPicActivity> implements ButterKnife.ViewBinder<T>
{
    public SelectPicActivity$$ViewBinder()
    {
    }
    
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.idGridView = (GridView)finder.castView((View)finder.findRequiredView(source, R.id.id_gridView, "field \'idGridView\'"), R.id.id_gridView, "field \'idGridView\'");
        target.idChooseDir = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.id_choose_dir, "field \'idChooseDir\'"), R.id.id_choose_dir, "field \'idChooseDir\'");
        target.idTotalCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.id_total_count, "field \'idTotalCount\'"), R.id.id_total_count, "field \'idTotalCount\'");
        target.idBottomLy = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.id_bottom_ly, "field \'idBottomLy\'"), R.id.id_bottom_ly, "field \'idBottomLy\'");
        target.iv_left = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_left, "field \'iv_left\'"), R.id.iv_left, "field \'iv_left\'");
        target.tv_right = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right, "field \'tv_right\'"), R.id.tv_right, "field \'tv_right\'");
    }
    
    public void unbind(T target)
    {
        target.idGridView = null;
        target.idChooseDir = null;
        target.idTotalCount = null;
        target.idBottomLy = null;
        target.iv_left = null;
        target.tv_right = null;
    }
}
