/*
 * Declares a public class in the m3u8 package that has no fields or methods.
 */
package com.taltavia.app.m3u8;

public class DownloadFragment {
}
