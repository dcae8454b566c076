// Stand-in for RongCloud's bundled image loader (UIL fork): displayImage hands on to Glide
package io.rong.imageloader.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
