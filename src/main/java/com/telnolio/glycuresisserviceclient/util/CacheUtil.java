/*
 * Measures and empties the app's cache storage. getCacheSize sums the internal cache directory
 * through the recursive getFileSize, adds the external one while external storage is mounted, and
 * formats the byte total with formatSize. clearCache removes the same two directories through
 * deleteDirectory. appendSortedParams writes a map into a caller's builder as sorted key=value
 * pairs.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheUtil {
    public static String getCacheSize(Context context) throws Exception {
        // getFileSize catches its own failures, so an unreadable directory adds nothing instead of
        // throwing here.
        long cacheSize = getFileSize(context.getCacheDir());
        //如果有外部储存导航卡，还应该加上sdcard的缓存大小
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            cacheSize+=getFileSize(context.getExternalCacheDir());
        }

        return formatSize(cacheSize);
    }

    public static void clearCache(Context context){
        deleteDirectory(context.getCacheDir());

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            deleteDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 遍历删除文件
     */
    private static boolean deleteDirectory(File dir) {
        // Children are removed before their parent because File.delete only succeeds on an empty
        // directory. The walk stops at the first child that cannot be deleted and returns false
        // without touching the rest.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public static long getFileSize(File file) throws Exception {
        long size=0;
        try {
            // listFiles returns null for a plain file or an unreadable directory. The exception
            // that follows is caught below, so the call returns whatever was summed before it,
            // which is 0 at the top level.
            File[] fileList = file.listFiles();
            for (int i=0;i<fileList.length;i++){
                //如果下面还有文件
                if (fileList[i].isDirectory()){
                    size=size+getFileSize(fileList[i]);
                }
                else {
                    size=size+fileList[i].length();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return size;
    }


    /**
    * 格式化单位
    */
    public static String formatSize(double size) {
        // Sizes are in bytes and each unit step divides by 1024; the first quotient below 1
        // selects the previous unit. For example, 1536 bytes gives 1.5 KB and prints "1.50KB",
        // while anything under 1024 bytes prints "0KB".
        double kiloByte = size / 1024;
        if(kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if(megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
    }


    /**
     * 把map中的参数通过排序拼接成key=value&key1=value1...
     */
    public static void appendSortedParams(StringBuilder sb, Map<String, String> signMaps) {
        // Keys sort in case-sensitive natural String order, so {b=2, a=1} appends "a=1&b=2". A
        // null value is appended as the text "null".
        List<String> paramKeys = new ArrayList<>(signMaps.keySet());
        Collections.sort(paramKeys);
        Iterator<String> iterator = paramKeys.iterator();
        while (iterator.hasNext()) {
            String paramKey = iterator.next();
            sb.append(paramKey).append("=");
            sb.append(signMaps.get(paramKey));
            sb.append("&");
        }
        // 去掉后面多余的一个"&"
        sb.setLength(sb.length() - 1);
    }
}
