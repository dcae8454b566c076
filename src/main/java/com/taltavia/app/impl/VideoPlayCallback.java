/*
 * Callback contract with three argument-free hooks: playback prepared, playback completed and
 * playback failed.
 */
package com.taltavia.app.impl;

/**
 * 播放状态回调
 */
public interface VideoPlayCallback {
    void playPrepared();
    void playCompletion();
    void playError();
}
