/*
 * Loads the current user's downloaded videos from the local database, groups them by package name,
 * and passes one entry per package to the fragment.
 */
package com.taltavia.app.module.localcourse;

import com.taltavia.app.MyApplication;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.data.model.VideoResposity;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.mvp.mvp.XPresent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachePresenter extends XPresent<CacheFragment> {

    public void handleData(){
        List<VideoResposity> resposityList=new ArrayList<>();

        // The user id comes from the UserInfo preferences. An empty result returns before
        // updateList, so the fragment's list stays untouched.
        List<VideoDl> videoList=VideoDao.getVideoDao(MyApplication.getInstance()).getVideoDownloading(1,1,getUserId());
        if(videoList==null||videoList.size()==0){
            return;
        }
        Map<String,List<VideoDl>> packageMap=new HashMap<>();
        // Groups the videos by pacName and keeps database order within each group. For example,
        // videos A(p1), B(p2) and C(p1) give p1=[A,C] and p2=[B].
        for(VideoDl video:videoList){
            List<VideoDl> tempList=packageMap.get(video.pacName);
            if(tempList==null){
                tempList=new ArrayList<>();
                tempList.add(video);
                packageMap.put(video.pacName,tempList);
            }else{
                tempList.add(video);
            }
        }
        // Package order follows HashMap key iteration, not the order of rows from the database.
        for(String packageName:packageMap.keySet()){
            VideoResposity videoResposity=new VideoResposity();
            videoResposity.setName(packageName);
            videoResposity.setVideoDlList(packageMap.get(packageName));
            resposityList.add(videoResposity);
        }
        getV().updateList(resposityList);
    }
    private String getUserId(){
        return (String) SPUtils.get(MyApplication.getInstance(), "UserInfo", "id", "");
    }
}
