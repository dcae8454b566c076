package com.taltavia.app.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 录播ts表
 * */
@Entity
public class GreenTs {

    @Id
    private Long id;

    private String userId;// 用户id
    public String videoId;// 课程id
    public String tsUrl;// Ts下载路径
    public String tsQxd;
    public int postion;// Ts显示位置
    public int tsState;// 下载状态
    public int tsSize;// Ts大小
    public String tsPath;// 文件存放位置

    @Generated(hash = 641741326)
    public GreenTs(Long id, String userId, String videoId, String tsUrl, String tsQxd, int postion,
            int tsState, int tsSize, String tsPath) {
        this.id = id;
        this.userId = userId;
        this.videoId = videoId;
        this.tsUrl = tsUrl;
        this.tsQxd = tsQxd;
        this.postion = postion;
        this.tsState = tsState;
        this.tsSize = tsSize;
        this.tsPath = tsPath;
    }

    @Generated(hash = 1783118627)
    public GreenTs() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTsUrl() {
        return this.tsUrl;
    }

    public void setTsUrl(String tsUrl) {
        this.tsUrl = tsUrl;
    }

    public String getTsQxd() {
        return this.tsQxd;
    }

    public void setTsQxd(String tsQxd) {
        this.tsQxd = tsQxd;
    }

    public int getPostion() {
        return this.postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getTsState() {
        return this.tsState;
    }

    public void setTsState(int tsState) {
        this.tsState = tsState;
    }

    public int getTsSize() {
        return this.tsSize;
    }

    public void setTsSize(int tsSize) {
        this.tsSize = tsSize;
    }

    public String getTsPath() {
        return this.tsPath;
    }

    public void setTsPath(String tsPath) {
        this.tsPath = tsPath;
    }

}
