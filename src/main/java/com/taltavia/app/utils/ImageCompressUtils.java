/*
 * Decodes an image file scaled down by a power of two.
 */
package com.taltavia.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageCompressUtils {

    /** 按目标宽高取样压缩读取图片 */
    public static Bitmap getImageBitmapCompressed(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while the halved size still meets both targets: 4000x3000 with 1000x750 goes 1,
        // 2, 4 and stops, since 4000/8 is below 1000.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
