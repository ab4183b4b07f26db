/*
 * Full-screen viewer for one photo. It reads the "url" extra and shows a built-in head image when
 * that is empty; otherwise it compresses the file with Luban into a temp folder on external
 * storage, and FileLoadCallback puts the result into photoView. Tapping the image closes the
 * screen through FinishOnClickListener, and leaving plays the photo exit animation.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telnolio.glycuresisserviceclient.R;

public class CheckPhotoActivity extends Activity
{
    SubsamplingScaleImageView photoView;
    private int screenWidth, screenHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_photodisplay );
        initView();
    }
    
    private void initView() {
        //判断当前sdk版本
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            getWindow().setStatusBarColor( Color.BLACK );
        }
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        
        // Both a missing extra and an empty string count as no photo in the TextUtils.isEmpty test
        // below.
        String url = getIntent().getStringExtra( "url" );
        photoView = (SubsamplingScaleImageView) findViewById( R.id.iv_photo );
        photoView.setOnClickListener(new FinishOnClickListener(this));

        if(TextUtils.isEmpty(url)){
            photoView.setImage(ImageSource.resource(R.mipmap.ic_m_head_156));
        }else{
            // Compression runs asynchronously, so photoView stays empty until onSuccess arrives,
            // and stays empty if Luban reports an error.
            top.zibin.luban.Luban.with(CheckPhotoActivity.this).load(url).ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory() + "/glycuresis_server/temp/")
                .setCompressListener(new FileLoadCallback(this)).launch();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Set right after the activity finishes, so this exit animation replaces the default back
        // transition.
        overridePendingTransition(-1, R.anim.activity_photo_exit);
    }
    

    private class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {
        
        @Override
        public void onPhotoTap(View view, float x, float y)
        {
            finish();
            overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
        }
        
        public void onOutsidePhotoTap()
        {
            
        }
    }
}
