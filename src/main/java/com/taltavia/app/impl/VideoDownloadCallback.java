package com.taltavia.app.impl;

/**
 视频下载回调
 **/

public interface VideDownloadCallback {
    void videoDownload(int downNum);
}
