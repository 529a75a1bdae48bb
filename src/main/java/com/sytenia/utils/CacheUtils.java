/*
 * Measures and clears the app's three cache directories, and copies content from a Uri into a
 * file. getCache sums getFileSize over the external, internal and code cache dirs and renders the
 * total with formatFileSize. trimCacheAll runs the three trim methods, each of which removes its
 * directory through the recursive deleteDir. All directories come from App.getApp(), so the
 * application object must exist before these are called.
 */
package com.sytenia.utils;

import android.content.Context;
import android.net.Uri;

import com.sytenia.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class CacheUtils {
    //一.将各路缓存相加
    public static String getCache() {
        long cache = 0;
        // getExternalCacheDir can return null; getFileSize counts that as 0, so the sum still
        // works.
        cache = getFileSize(App.getApp().getExternalCacheDir()) + getFileSize(App.getApp().getCacheDir()) + getFileSize(App.getApp().getCodeCacheDir());
        return formatFileSize(cache);
    }

    /**
     * Copies what uri holds (a picked picture) into file. Returns false when it can't be read.
     */
    public static boolean copyToCache(Context context, Uri uri, File file) {
        // Both streams close through try-with-resources; any exception, including one thrown
        // partway through copying, returns false, and bytes already written stay in file.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //二.对Cache缓存文件格式化
    public static String formatFileSize(long fileSize) {
        String fileSizeString = "";
        // Two fixed decimals: 512 gives "512.00B", 1536 gives 1536/1024 = 1.5 → "1.50K", and
        // 3145728 gives "3.00M".
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero is the one case labelled KB; all other sizes use B, K, M or G.
        if (fileSize == 0) {
            return "0KB";
        }
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1024 / 1024) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / 1024 / 1024 / 1024) + "G";
        }
        return fileSizeString;
    }


    //三.在遍历文件大小，进行累加
    public static long getFileSize(File dir) {
        long fileSize = 0;
        if (dir == null) {
            return fileSize;
        }
        // listFiles returns null for a plain file or an unreadable directory, so both count as 0
        // here.
        File[] files = dir.listFiles();
        if (files == null) {
            return fileSize;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                fileSize += getFileSize(files[i]);
            } else {
                fileSize += files[i].length();
            }
        }
        return fileSize;
    }

    /***
     * 4.清除缓存
     */
    public static void trimCacheAll() {
        // Results are ignored, and each trim runs even if an earlier one failed.
        trimCache();
        trimCodeCache();
        trimExternalCache();
    }

    //4.1清除getCacheDir()下的缓存文件
    public static boolean trimCache() {
        try {
            File dir = App.getApp().getCacheDir();
            // An empty directory is left alone and reported as false, as is a missing one.
            if (dir != null && dir.isDirectory() && dir.listFiles().length != 0) {
                return deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    //4.2清除getCodeCacheDir()下的缓存文件
    public static boolean trimCodeCache() {
        try {
            File dir = App.getApp().getCodeCacheDir();
            if (dir != null && dir.isDirectory() && dir.listFiles().length != 0) {
                return deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    //4.3清除getExternalCacheDir()下的缓存文件
    public static boolean trimExternalCache(){
        try {
            File dir = App.getApp().getExternalCacheDir();
            if (dir != null && dir.isDirectory() && dir.listFiles().length != 0) {
                return deleteDir(dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    //五.遍历删除
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                // Depth-first: a child is fully emptied before its parent, and the first failure
                // aborts with the remaining entries left on disk.
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }
}
