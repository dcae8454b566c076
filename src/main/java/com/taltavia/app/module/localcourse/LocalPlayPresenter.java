/*
 * Fetches playback info for a media id and hands the token, user id and video id to the activity,
 * which saves the token and fetches the playlist.
 */
package com.taltavia.app.module.localcourse;

import android.widget.Toast;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LocalPlayPresenter extends XPresent<LocalPlayActivity> {
    public void getPlayInfo(String mediaId) {

        // The request is tied to the activity's lifecycle through bindToLifecycle before anyone
        // subscribes.
        BookServer.getVideoM3U8(mediaId).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<VideoBean>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<VideoBean> videoBeanBaseResponse) {
                // Only error code 0 continues; any other code is dropped silently, while failed
                // requests reach onError and show a toast. The numeric user id is turned into a
                // string by concatenation.
                if (videoBeanBaseResponse.getError() == 0) {
                    String token=videoBeanBaseResponse.getData().getToken();
                    String userId=videoBeanBaseResponse.getData().getUser_id()+"";
                    String videoId=videoBeanBaseResponse.getData().getVideo_id();
                    getV().initPlayInfo(videoId,token,userId);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtil.showCenterToast(getV(), "网络请求异常", Toast.LENGTH_LONG);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
