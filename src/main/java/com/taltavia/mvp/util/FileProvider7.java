/*
 * Returns a content Uri from FileProvider on API 24 and later, and a plain file Uri below that.
 * The authority must match a provider declared for this package.
 */
package com.taltavia.mvp.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Android 7.0 起文件 Uri 要经 FileProvider（authority: 包名 + ".android7.fileprovider"）
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
