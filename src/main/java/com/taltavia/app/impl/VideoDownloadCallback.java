/*
 * Callback contract that passes a download count to its implementer as one integer.
 */
package com.taltavia.app.impl;

/**
 视频下载回调
 **/

public interface VideoDownloadCallback {
    void videoDownload(int downNum);
}
