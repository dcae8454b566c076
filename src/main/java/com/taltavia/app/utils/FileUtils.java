/*
 * Copies an asset folder tree to external storage on a new thread and reports the result on the
 * main thread through one stored callback. getInstance keeps a single instance that holds the
 * application context. copyAssetsToSD returns that instance, so setFileOperateCallback can be
 * chained after the call.
 */
package com.taltavia.app.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 把 assets 下的目录复制到外部存储（后台线程复制，主线程回调）
 */
public class FileUtils {

    private static FileUtils instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private FileUtils(Context context) {
        // Keeping the application context means the singleton does not hold on to the caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static FileUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FileUtils(context);
        }
        return instance;
    }

    /** assetsDir 复制到 外部存储根目录/sdDir */
    public FileUtils copyAssetsToSD(final String assetsDir, final String sdDir) {
        new Thread(() -> {
            try {
                copy(assetsDir, new File(Environment.getExternalStorageDirectory(), sdDir));
                // callback is read when the posted runnable runs on the main thread, so a callback
                // set right after copyAssetsToSD returns is still called.
                handler.post(() -> {
                    if (callback != null) callback.onSuccess();
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (callback != null) callback.onFailed(e.getMessage());
                });
            }
        }).start();
        return this;
    }

    private void copy(String assetPath, File target) throws Exception {
        String[] names = context.getAssets().list(assetPath);
        // A path with listed children is a folder and is copied recursively; a path that lists
        // nothing is opened as a file.
        if (names != null && names.length > 0) {
            target.mkdirs();
            for (String name : names) {
                copy(assetPath + "/" + name, new File(target, name));
            }
            return;
        }
        try (InputStream in = context.getAssets().open(assetPath); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }
}
