/*
 * Splits a segment URL into its numeric segment index and its quality directory name.
 */
package com.taltavia.app.utils;

/**
 * ts 地址形如 .../<videoId>/SD/3.ts
 */
public class VideoUtil {

    /** 分段序号：文件名 3.ts -> 3 */
    public static int getPostion(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        // The file name needs a dot, with an integer before it; otherwise substring or parseInt
        // throws.
        return Integer.parseInt(name.substring(0, name.indexOf('.')));
    }

    /** 清晰度：文件所在目录名 SD / HD */
    public static String getQxd(String url) {
        String dir = url.substring(0, url.lastIndexOf('/'));
        return dir.substring(dir.lastIndexOf('/') + 1);
    }
}
