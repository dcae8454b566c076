/*
 * Builds the offline video folder paths under external storage at class load, creates folders,
 * writes rewritten m3u8 text and deletes files or whole directory trees.
 */
package com.taltavia.app.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 离线视频目录：folder_m3u8 存改写后的 m3u8，folder_video/<videoId>/ 存下载的 ts
 */
public class FileUtil {

    public static final String folder_app = Environment.getExternalStorageDirectory().getPath() + "/taltavia/";
    public static final String folder_download = folder_app + "download/";
    public static final String folder_video = folder_download + "video/";
    public static final String folder_m3u8 = folder_download + "m3u8/";

    /** 目录不存在则创建 */
    public static boolean isFileExist(String... paths) {
        boolean exist = true;
        for (String path : paths) {
            File file = new File(path);
            // &= does not short-circuit, so every path is still created after one fails; the
            // result is true only if all of them exist at the end.
            exist &= file.exists() || file.mkdirs();
        }
        return exist;
    }

    /** 写入 folder_m3u8/<videoId>.m3u8，返回其路径，失败返回 null */
    public static String writeStringtoFile(String str, String videoId) {
        // If the folder cannot be made, opening the stream throws and the method returns null; an
        // existing file of the same name is overwritten.
        isFileExist(folder_m3u8);
        String path = folder_m3u8 + videoId + ".m3u8";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(str.getBytes("UTF-8"));
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static boolean deleteDir(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are removed first because File.delete fails on a non-empty directory.
                // For a plain file, listFiles is null and the file itself is deleted.
                deleteDir(file.getPath());
            }
        }
        return dir.delete();
    }
}
