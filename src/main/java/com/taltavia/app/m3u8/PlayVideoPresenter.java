/*
 * Sends the play screen's three network requests through BookServer and hands the results back to
 * PlayVideoActivity. loadChapter feeds refreshChapter, getPlayInfo feeds initPlayInfo, and
 * submitComments reports through toastSuccess. Each request treats error code 0 as success and
 * composes the view's bindToLifecycle before subscribing.
 */
package com.taltavia.app.m3u8;

import android.widget.Toast;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.log.XLog;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayVideoPresenter extends XPresent<PlayVideoActivity> {

    public void loadChapter(String courseId) {
        BookServer.getChapterInfo(courseId)
                .compose(getV().bindToLifecycle())
                .subscribe(chapterBeanBaseResponse -> {
                    // A non-zero error code is dropped without calling the view, but the dialog is
                    // still dismissed on completion or on failure, so it does not stay up after
                    // the request ends.
                    if (chapterBeanBaseResponse.getError() == 0) {
                        getV().refreshChapter(chapterBeanBaseResponse.getData());
                    }
                }, e -> {
                    XLog.error(e);
                    CustomProgress.dissDialog();
                }, () -> {
                    CustomProgress.dissDialog();
                });
    }

    public void submitComments(String courseId, String contents) {
        // Posts with the fixed type "unit" and the unit id as target; any non-zero code or thrown
        // error reports failure.
        BookServer.sendComments("unit", courseId, contents)
                .compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<PostsCommentsData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PostsCommentsData> postsCommentsDataBaseResponse) {
                        if (postsCommentsDataBaseResponse.getError() == 0) {
                            getV().toastSuccess(true);
                        } else {
                            getV().toastSuccess(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getV().toastSuccess(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void getPlayInfo(String mediaId) {
        BookServer.getVideoM3U8(mediaId)
                .compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<VideoBean> videoBeanBaseResponse) {
                        // A non-zero error code does nothing, so playback never starts; only a
                        // thrown error shows the network toast.
                        if (videoBeanBaseResponse.getError() == 0) {
                            String token = videoBeanBaseResponse.getData().getToken();
                            // Concatenation turns the user id into a string whatever its type; for
                            // example, 42 becomes "42".
                            String userId = ""+videoBeanBaseResponse.getData().getUser_id();
                            String videoId = videoBeanBaseResponse.getData().getVideo_id();
                            getV().initPlayInfo(videoId, token,userId);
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
