/*
 * Displays one image full screen with zoom. A placeholder shows until Glide delivers the image at
 * the intent's "url" as a bitmap to DetailPhotoBitmapTarget. Tapping the photo closes the screen
 * with the photo animations, and a long press goes to DetailPhotoLongClickListener. showPopup
 * opens a bottom menu wired to DetailPhotoClickListener. saveImage writes the bitmap field to a
 * file, adds it to the system image store and reports each outcome with a toast.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.FinishProjectPopupWindow;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;
import com.telnolio.glycuresisserviceclient.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class DetailPhotoActivity extends Activity {

    private String imageUrl;
    uk.co.senab.photoview.PhotoView photoView;
    FinishProjectPopupWindow menuPopup;
    /**
     * Image to save; saveImage reports "保存失败" while this is still null.
     */
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photodisplays);
        initView();
    }

    private void initView() {
        // setStatusBarColor exists only from Lollipop on, hence the version check; the fullscreen
        // flag below applies on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imageUrl = getIntent().getStringExtra("url");
        photoView = (uk.co.senab.photoview.PhotoView) findViewById(R.id.iv_photo);
        photoView.setOnPhotoTapListener(new PhotoTapListener());
        photoView.setImageResource(R.mipmap.ic_m_head_156);
        com.bumptech.glide.Glide.with(this).load(imageUrl).asBitmap().into(new DetailPhotoBitmapTarget(this));
        photoView.setOnLongClickListener(new DetailPhotoLongClickListener(this));
    }

    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        @Override
        public void onPhotoTap(View view, float v, float v1) {
            finish();
            DetailPhotoActivity.this.overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
        }

        public void onOutsidePhotoTap() {

        }
    }

    /**
     * Built when the activity is constructed and reused by every popup that showPopup creates.
     */
    private View.OnClickListener popupClickListener = new DetailPhotoClickListener(this);

    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    final void showPopup() {
        menuPopup = new FinishProjectPopupWindow(this, popupClickListener);
        menuPopup.showAtLocation(photoView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        menuPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        menuPopup.setFocusable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // Alpha is 1.0 both here and on dismiss, so the window is not dimmed behind the menu.
        setWindowAlpha(1.0f);
        menuPopup.setOnDismissListener(new DismissListener());
    }

    final void saveImage() {
        try {
            // A millisecond timestamp gives each save a new file name.
            String filename = System.currentTimeMillis() + ".jpeg";
            if (
                    bitmap == null) {
                ToastUtil.showToastText("保存失败");
            } else {
                File file = BitmapUtil.saveBitmapToDir(bitmap, "", filename);
                // BitmapUtil returning no file is reported to the user as a missing SD card.
                if (file == null) {
                    ToastUtil.showToastText("请检查SD卡是否存在");
                } else {
                    // Registers the saved file with the media store so that it shows in the
                    // gallery; a FileNotFoundException from this call is only logged.
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            file.getAbsolutePath(), filename, null);
                    ToastUtil.showToastText("图片已保存至：" + file.getAbsolutePath());
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(-1, R.anim.activity_photo_exit);
    }
}
