/*
 * Decodes images from files, streams and byte arrays at reduced size, writes bitmaps as JPEG under
 * one folder on external storage, and deletes files and folders. Each decoder makes two passes
 * over the same data. A bounds-only pass fills outWidth and outHeight, a loop halves those until
 * they fit a limit, and the second pass decodes with the resulting power-of-two inSampleSize. The
 * save methods share saveDirectory: they first create the needed folder through isFileExists and
 * createSdDir, then replace any existing file. The class also holds one static list of chosen
 * images that is reachable under three names.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telnolio.glycuresisserviceclient.bean.ListImageBean;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Bitmap 相关处理
 */
public class BitmapUtil {

    private static final int BLACK_COLOR = 0xFF000000;

    /**
     * Decodes the whole file, scaled down only until neither side exceeds 10000 pixels. The file
     * is opened twice because the bounds pass consumes the first stream.
     */
    public static Bitmap loadBitmapFromFile(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);

        in.close();
        int scale = 0;
        // Example: a 25000x8000 image gives a width of 12500 at scale 1 and 6250 at scale 2, so
        // scale ends at 2 and inSampleSize is 4.
        while ((options.outWidth >> scale > 10000)
                || (options.outHeight >> scale > 10000)) {
            scale++;
        }

        in = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2.0D, scale);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeStream(in, null, options);
        in.close();

        return b;
    }

    /**
     * Uses the same two passes as loadBitmapFromFile but with the caller's limits, and decodes
     * straight from the path so no stream is opened here.
     */
    public static Bitmap decodeSampledFile(String imageFileName, int reqWidth,
                                           int reqHeight) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFileName, options);

        int scale = 0;
        // Example: 4000x3000 with limits 1000x1000 gives 2000x1500 at scale 1 and 1000x750 at
        // scale 2. Neither side is then above its limit, so inSampleSize is 4.
        while ((options.outWidth >> scale > reqWidth)
                || (options.outHeight >> scale > reqHeight)) {
            scale++;
        }
        options.inSampleSize = (int) Math.pow(2.0D, scale);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFileName, options);
    }

    /**
     * Takes ownership of is: both the buffered wrapper and the caller's stream are closed before
     * returning, so the caller must not read from it again.
     */
    public static Bitmap decodeSampledStream(InputStream is, int reqWidth,
                                             int reqHeight) throws IOException {
        BufferedInputStream bitis = new BufferedInputStream(is);
        // Marks the start so reset can rewind after the bounds pass. The limit is large enough
        // that the mark stays valid however far the bounds pass reads.
        bitis.mark(Integer.MAX_VALUE);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bitis, null, options);

        int scale = 0;
        while ((options.outWidth >> scale > reqWidth)
                || (options.outHeight >> scale > reqHeight)) {
            scale++;
        }
        // Rewinds to the mark so that the full decode starts again from the first byte that the
        // bounds pass read.
        bitis.reset();
        options.inSampleSize = (int) Math.pow(2.0D, scale);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeStream(bitis, null, options);
        bitis.close();
        is.close();

        return b;
    }

    /**
     * Same scaling as decodeSampledStream, but over an in-memory array, and only the internal
     * stream is closed.
     */
    public static Bitmap decodeSampledBytes(byte[] data, int reqWidth,
                                            int reqHeight) throws IOException {
        ByteArrayInputStream bitis = new ByteArrayInputStream(data);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bitis, null, options);

        int scale = 0;
        while ((options.outWidth >> scale > reqWidth)
                || (options.outHeight >> scale > reqHeight)) {
            scale++;
        }
        // No mark was set, so reset moves the ByteArrayInputStream back to position 0.
        bitis.reset();
        options.inSampleSize = (int) Math.pow(2.0D, scale);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactory.decodeStream(bitis, null, options);

        bitis.close();

        return b;
    }

    /**
     * 保存文件到SDcard
     *
     * @param bmp       位图
     * @param namePicID 图片名称
     */
    public static void saveBitmap(Bitmap bmp, String namePicID) {
        // An empty subfolder name makes isFileExists and createSdDir act on saveDirectory itself.
        try {
            if (!isFileExists("")) {
                createSdDir("");
            }
            // A .jpeg suffix is added here, whereas saveBitmapToDir and saveBitmapAndScan use
            // namePicID exactly as given.
            File file = new File(saveDirectory, namePicID + ".jpeg");
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the top JPEG quality setting. Any exception is only printed, so
                // callers get no sign that the save failed.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存文件到SDcard
     *
     * @param bmp       位图
     * @param namePicID 图片名称
     */
    public static File saveBitmapToDir(Bitmap bmp, String dir, String namePicID) {
        // Returns the written file, or null when any step throws.
        File file = null;
        try {
            if (!isFileExists(dir)) {
                createSdDir(dir);
            }
            if (TextUtils.isEmpty(dir)) {
                file = new File(saveDirectory, namePicID);
            } else {
                // Example: dir "photos" and name "p1.jpeg" write to saveDirectory/photos/p1.jpeg.
                file = new File(saveDirectory, dir + "/" + namePicID);
            }
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * 保存文件到SDcard并加载到系统相册
     *
     * @param context   上下文
     * @param bmp       位图
     * @param namePicID 图片名称
     */
    public static File saveBitmapAndScan(Context context, Bitmap bmp, String dir, String namePicID) {
        // Follows the same steps as saveBitmapToDir, then also inserts the written image into the
        // system gallery.
        File file = null;
        try {
            if (!isFileExists(dir)) {
                createSdDir(dir);
            }
            if (TextUtils.isEmpty(dir)) {
                file = new File(saveDirectory, namePicID);
            } else {
                file = new File(saveDirectory, dir + "/" + namePicID);
            }
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            // A FileNotFoundException from the insert is only logged, and the file already written
            // is still returned.
            try {
                // Inserts the image into MediaStore, which makes it visible in the gallery.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), namePicID, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Evaluated once when the class loads. Every save, create and exists check resolves its path
     * against this folder.
     */
    public static String saveDirectory = Environment.getExternalStorageDirectory() + "/glycuresis_server";
    public static int index = 0;
    /**
     * Static for the whole process, so entries stay across screens until they are removed.
     */
    public static ArrayList<ListImageBean> imageList = new ArrayList<>();
    // 发动态已选的图片：拍照与相册选择都放进这一个列表，各处用的三个名字指向同一个对象
    public static final ArrayList<ListImageBean> selectedImages = imageList;
    public static final ArrayList<ListImageBean> selectedBitmaps = imageList;

    /**
     * 在SD卡上创建文件目录
     *
     * @throws IOException
     */

    public static File createSdDir(String dir) throws IOException {
        // The File is returned whether or not the folder was made. Creation is tried only when
        // external storage is mounted, a toast is shown otherwise, and the mkdirs result is only
        // printed.
        File dirFile = new File(saveDirectory, dir);
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            System.out.println("createSDDir:" + dirFile.getAbsolutePath());
            System.out.println("createSDDir:" + dirFile.mkdirs());
        } else {
            ToastUtil.showToastText("没有SD卡");
        }
        return dirFile;
    }

    /**
     * 判断文件是否存在 dir SD卡下的子目录
     *
     * @return true or false
     */
    public static boolean isFileExists(String dir) {
        // True for an existing file or folder under saveDirectory; an empty dir checks
        // saveDirectory itself.
        File file = new File(saveDirectory, dir);
        file.isFile();
        return file.exists();
    }

    /**
     * 删除文件
     */
    public static void deletePath(String path) {
        // A plain file is deleted here. For a folder, deleteRecursively does the work, and for a
        // file already deleted it returns at its exists check.
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
        deleteRecursively(file);
    }

    /**
     * 递归删除
     */
    public static void deleteRecursively(File file) {
        // Only directories are handled below, so a plain file passed in directly is left in place.
        // Files inside a folder are deleted before the folder itself.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteRecursively(f);
                }
            }
            // The folder is removed last because File.delete fails on a directory that is not
            // empty.
            file.delete();
        }
    }
}
