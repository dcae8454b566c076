/*
 * Callback contract that asks an implementer to play the item at a given position.
 */
package com.taltavia.app.impl;

public interface NextPlayInterface {
    /**
    播放下一个
    **/
    void nextPlay(int nextPlayPosition);
}
