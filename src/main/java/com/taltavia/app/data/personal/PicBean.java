/*
 * Holds one read-only img string for an uploaded image.
 */
package com.taltavia.app.data.personal;

/**
 * 上传后的图片
 */
public class PicBean {

    private String img;

    public String getImg() {
        return img;
    }
}
