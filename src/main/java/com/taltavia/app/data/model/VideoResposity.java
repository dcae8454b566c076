/*
 * Names a group of VideoDl downloads; getName and setName read and write nameResposity, and the
 * list stays null until setVideoDlList is called.
 */
package com.taltavia.app.data.model;

import java.io.Serializable;
import java.util.List;

public class VideoResposity implements Serializable {

    private String nameResposity;
    private List<VideoDl> videoDlList;

    public String getName() {
        return nameResposity;
    }

    public void setName(String name) {
        this.nameResposity = name;
    }

    public List<VideoDl> getVideoDlList() {
        return videoDlList;
    }

    public void setVideoDlList(List<VideoDl> videoDlList) {
        this.videoDlList = videoDlList;
    }
}
