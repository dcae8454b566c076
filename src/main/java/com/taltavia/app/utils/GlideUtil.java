/*
 * Builds Glide options that cache all variants on disk, with an optional placeholder and error
 * image.
 */
package com.taltavia.app.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    private int drawable;

    /** 占位/出错时显示的图片 */
    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public RequestOptions getOptions(Context context) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // 0 means no image was set, so no placeholder or error image is added.
        if (drawable != 0) {
            options = options.placeholder(drawable).error(drawable);
        }
        return options;
    }
}
