/*
 * Names of cache entries: one for general data, others for subject, class progress and class
 * course queries and for the video playback position.
 */
package com.taltavia.app.config;

/**
 * 缓存管理表
 */
public class CacheConfig {

    public static final String DataCache = "DataCache";//数据缓存

    public static final String SUBJECT_QUERY = "SUBJECT_QUERY"; //科目查询
    public static final String CLASS_PROGRESS_QUERY = "CLASS_PROGRESS_QUERY"; //班级学习进度查询
    public static final String CLASS_METTING_QUERY = "CLASS_METTING_QUERY"; // 班级课程查询

    public static final String VIDEO_PLAY_POSTION = "VIDEO_PLAY_POSTION"; // 视频播放记录位置
}
