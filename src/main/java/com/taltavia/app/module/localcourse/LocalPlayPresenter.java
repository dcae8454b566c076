package com.taltavia.app.module.localcourse;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LocalPlayPresenter extends XPresent<LocalPlayActivity> {
    public void getPlayInfo(String mediaId) {

        BookServer.getVideoM3U8(mediaId).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<VideoBean>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<VideoBean> videoBeanBaseResponse) {
                if (videoBeanBaseResponse.getError() == 0) {
                    String token=videoBeanBaseResponse.getData().getToken();
                    String userId=videoBeanBaseResponse.getData().getUser_id()+"";
                    String videoId=videoBeanBaseResponse.getData().getVideo_id();
                    getV().initPlayInfo(videoId,token,userId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
