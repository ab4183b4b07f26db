/*
 * Picker screen for local images. onCreate binds views, reads the screen height, shows the
 * selection count on the finish button and, when external storage is mounted, starts a background
 * MediaScanTask. scanCursor groups MediaStore images by parent folder, sums their counts and picks
 * the fullest folder as currentDir. loadCurrentDirImages and onDirSelected fill currentFileNames
 * with that folder's image names, newest first, for a PicGridAdapter; the bottom bar opens
 * ListDirPopup to switch folders, and the finish button returns RESULT_OK once checkSelection
 * passes.
 */
package com.telnolio.glycuresisserviceclient.custom.selectimage;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SelectPicActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener, ListDirPopup.DirSelectListener
{
    private File currentDir;//当前选择的目录
    /**
     * Sum of the per-folder counts added in scanCursor, shown with a unit suffix under the grid.
     */
    private int totalCount;//所有目录的图片总数
    //获得屏幕的高度
    private int screenHeight;
    
    //自定义弹出窗口
    ListDirPopup dirPopup;
    
    ProgressDialog loadingDialog;
    
    @Bind( R.id.id_gridView)
    GridView idGridView;
    @Bind( R.id.id_choose_dir)
    TextView idChooseDir;
    @Bind( R.id.id_total_count)
    TextView idTotalCount;
    @Bind( R.id.id_bottom_ly)
    RelativeLayout idBottomLy;
    @Bind(R.id.iv_left)
    ImageView iv_left;
    @Bind(R.id.tv_right)
    TextView tv_right;
    
    /**
     * Largest folder count seen so far. scanCursor moves currentDir only when a folder beats it
     * strictly, so on a tie the first folder found stays.
     */
    private int maxFileCount;
    /**
     * Folders already turned into an ImageFolder, so each folder is counted once however many of
     * its images the cursor returns.
     */
    HashSet<String> scannedDirs = new HashSet();
    private List<ImageFolder> dirFolders = new ArrayList();
    private List<String> currentFileNames = new ArrayList();
    private PicGridAdapter gridAdapter;
    
    Handler scanHandler = new ScanHandler(this);
    
    /**
     * 为popupwindow填充数据，并且设置其窗口
     */
    final void showDirPopup() {
        // The first two sizes are -1, the MATCH_PARENT value, and 70% of the screen height: a 1920
        // px screen gives 1344.
        dirPopup = (new ListDirPopup(-1, (int)((double)this.screenHeight * 0.7D),
            this.dirFolders,
            LayoutInflater.from(this).inflate( R.layout.list_dir, (ViewGroup)null)));
        this.dirPopup.setOnDismissListener(new DirDismissListener(this));
        this.dirPopup.setOnDirSelectListener(this);
    }
    
    
    /**
     * 初始化数据，加载当前图片目录的图片，并显示
     */

    final void loadCurrentDirImages() {
        if (this.currentDir == null) {
            Toast.makeText(this, "木有图片", 0).show();
        } else {
            this.currentFileNames.clear();
            // listFiles returns null when the folder can't be listed, and the grid then gets an
            // empty list.
            File[] files = this.currentDir.listFiles();
            List list = files == null ? null : Arrays.asList(files);
            if(list != null)
            {
                //按照文件最后修改时间降序排列(最新的在前)
                Collections.sort(list, new FileTimeComparator());
                Iterator iterator = list.iterator();
                
                while(iterator.hasNext())
                {
                    File file = (File)iterator.next();
                    String path = file.getName();
                    // Only non-empty files are kept, and the suffix tests are case-sensitive:
                    // "a.JPEG" is kept but "a.JPG" and "a.PNG" are not.
                    if(file.length()!= 0 && (path.endsWith( ".jpg" ) || path.endsWith( ".jpeg" ) || path.endsWith( ".png" ) || path.endsWith( ".JPEG" ) || path.endsWith( ".gif" )))
                    {
                        this.currentFileNames.add(path);
                    }
                }
            }
            // A fresh adapter is made here. onDirSelected reuses it and only changes its
            // directory, or makes one if none exists yet.
            gridAdapter = new PicGridAdapter(this, this.currentFileNames, R.layout.grid_item, this.currentDir.getAbsolutePath(),tv_right);
            this.idGridView.setAdapter(gridAdapter);
            // The text shows the total over all folders, not this folder's count; onDirSelected
            // shows the chosen folder's count instead.
            this.idTotalCount.setText(this.totalCount + "\u5f20");
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_select_pic);
        // Views must be bound before initViews, which sets listeners on iv_left and tv_right.
        ButterKnife.bind(this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;

        initViews();
        startScan();
        initListeners();
        
    }
    
    private void initListeners() {
        this.idBottomLy.setOnClickListener(new ShowDirClickListener(this));
    }
    
    private void startScan() {
        // Without mounted external storage the scan never starts, currentDir stays null and no
        // dialog is shown.
        if(!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(this, "\u65e0SD\u5361", 0).show();
        } else {
            this.loadingDialog = ProgressDialog.show(this, null, "\u6b63\u5728\u52a0\u8f7d\u4e2d...");
            (new Thread(new MediaScanTask(this))).start();
        }
        
    }
    
    /**
     * Runs the MediaStore query for the given images URI, keeping only JPEG, PNG and GIF rows,
     * ordered by modification date.
     */
    void scanCursor(Uri statusUri) {
        
        ContentResolver contentResolver = SelectPicActivity.this.getContentResolver();
        String firstPath = null;
        String lastModify = MediaStore.Images.Media.DATE_MODIFIED;
        Cursor cursor = contentResolver.query(statusUri, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{ "image/jpeg", "image/png", "image/gif" }, lastModify);

        while(cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            int posFirstPath = cursor.getColumnIndex("date_added");
            if(firstPath == null) {
                firstPath = path;
            }

            File parentFile = new File(path).getParentFile();
            if(parentFile != null) {
                String dirPath = parentFile.getAbsolutePath();
                // A folder is marked scanned before it is listed, so an unreadable folder, whose
                // list() is null, is skipped for good and left out of dirFolders and totalCount.
                if(!this.scannedDirs.contains(dirPath)) {
                    this.scannedDirs.add(dirPath);
                    ImageFolder imageFolder = new ImageFolder();
                    imageFolder.setDir(dirPath);
                    imageFolder.setFirstImagePath(path);
                    String dirName1 = "";
                    // The folder name is the last path segment: "/storage/emulated/0/DCIM/Camera"
                    // gives "Camera".
                    String[] strs = dirPath.split("/");
                    if(strs.length > 0) {
                        dirName1 = strs[strs.length - 1];
                    }

                    imageFolder.setName(dirName1);
                    if(parentFile.list() != null) {
                        // The count comes from listing the folder with ImageFileFilter rather than
                        // from the cursor rows. For example, folders of 12 and then 30 give
                        // totalCount 42 and make the 30-image folder currentDir.
                        int picSize = parentFile.list(new ImageFileFilter(SelectPicActivity.this)).length;
                        this.totalCount += picSize;
                        imageFolder.setCount(picSize);
                        this.dirFolders.add(imageFolder);
                        if(picSize > this.maxFileCount) {
                            this.maxFileCount = picSize;
                            this.currentDir = parentFile;
                        }
                    }
                }
            }
        }

        // The cursor is closed only when the query returned one; a null cursor just skips the
        // loop.
        if(cursor != null) {
            cursor.close();
        }
    }
    
    private void initViews()
    {
        iv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // The count on the finish button adds both static selection lists: 2 in
        // BitmapUtil.selectedImages and 1 in PicGridAdapter.selectedImages show as 3.
        tv_right.setText(getString(R.string.finish_pic, BitmapUtil.selectedImages.size()+PicGridAdapter.selectedImages.size()));
    }
    
    @Override
    public void onDirSelected(ImageFolder folder)
    {
        // Filters the same way as loadCurrentDirImages. It reuses gridAdapter, or makes one if
        // none exists yet.
        this.currentDir = new File(folder.getDir());
        if(this.currentDir == null) {
            Toast.makeText(this, "\u6728\u6709\u56fe\u7247", 0).show();
        } else {
            this.currentFileNames.clear();
            File[] files = this.currentDir.listFiles();
            List list = files == null ? null : Arrays.asList(files);
            if(list != null) {
                Collections.sort(list, new FileTimeComparator());
                Iterator iterator = list.iterator();
                while(iterator.hasNext()) {
                    File file = (File)iterator.next();
                    String path = file.getName();
                    if(file.length() != 0 && (path.endsWith( ".jpg" ) || path.endsWith( ".jpeg" ) || path.endsWith( ".png" ) || path.endsWith( ".JPEG" ) || path.endsWith( ".gif" ))) {
                        this.currentFileNames.add(path);
                    }
                }
            }
            if(this.gridAdapter == null) {
                this.gridAdapter = new PicGridAdapter(this, this.currentFileNames, R.layout.grid_item, this.currentDir.getAbsolutePath(), tv_right);
            }
            // setDirPath points a reused adapter at the new folder before it is set on the grid
            // again.
            this.gridAdapter.setDirPath(this.currentDir.getAbsolutePath());
            this.idGridView.setAdapter(this.gridAdapter);
            // Unlike loadCurrentDirImages, the counter here shows the chosen folder's own count.
            this.idTotalCount.setText(folder.getCount() + "\u5f20");
            this.idChooseDir.setText(folder.getName());
            this.dirPopup.dismiss();
        }
    }
    
    private class FileTimeComparator implements Comparator
    {
        @Override
        public int compare(Object o1, Object o2)
        {
            return compareFiles((File)o1, (File)o2);
        }
        
        /**
         * The arguments are swapped so newer files sort first: o1 at 100 and o2 at 200 compare 200
         * with 100, a positive result, which places o1 after o2.
         */
        public int compareFiles(File o1, File o2)
        {
            Long t1 = Long.valueOf(o2.lastModified());
            Long t2 = Long.valueOf(o1.lastModified());
            return t1.compareTo( t2 );
        }
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Closes with RESULT_OK only when checkSelection returns 0. Any other value leaves
                // the screen open, and so does a tap before any folder was loaded.
                if(gridAdapter != null && gridAdapter.checkSelection()==0){
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }
}
