/*
 * Reuses CommandTools.digest and uppercases its lowercase hex.
 */
package com.taltavia.app.utils;

public class Md5 {

    /** MD5，大写十六进制 */
    public static String encode(String str) {
        return CommandTools.digest("MD5", str).toUpperCase();
    }
}
