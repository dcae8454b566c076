/*
 * Fetches data for PlayVideoActivity from BookServer and hands each result back to one of the
 * activity's public methods. Every request is bound to the activity's lifecycle with
 * bindToLifecycle, and only a response with error code 0 is passed on. Other codes are dropped
 * silently, except in submitComments, which reports them as failure. loadChapter and loadManu both
 * dismiss the loading dialog opened in onCreate, while getPlayInfo starts the playback chain by
 * calling initPlayInfo.
 */
package com.taltavia.app.module.videoplayer;

import android.widget.Toast;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.VideoBean;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PlayVideoPresenter extends XPresent<PlayVideoActivity> {

    /**
     * On error code 0 the data goes to refreshChapter, which treats null data as empty HTML. Any
     * other code leaves the exam-points tab without a fragment.
     */
    public void loadChapter(String subjectId, String course_id, String unitId,
                            String schoolId, String departmentId) {
        BookServer.getChapterInfo(schoolId, departmentId, subjectId, course_id, unitId).
                compose(getV().<BaseResponse<ChapterBean>>bindToLifecycle()).
                subscribe(new Observer<BaseResponse<ChapterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ChapterBean> chapterBeanBaseResponse) {
                        if (chapterBeanBaseResponse.getError() == 0) {
                            getV().refreshChapter(chapterBeanBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed on failure too, so a network error never leaves the loading
                        // dialog showing.
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });
    }

    /**
     * Posts the comment against the "unit" target using the unit id; both a non-zero code and a
     * network error report false.
     */
    public void submitComments(String id, String comments) {
        BookServer.sendComments("unit", id, comments).
                compose(getV().<BaseResponse<PostsCommentsData>>bindToLifecycle()).
                subscribe(new Observer<BaseResponse<PostsCommentsData>>() {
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

    /**
     * Starts playback: with error code 0, the video id, token and user id go to initPlayInfo.
     */
    public void getPlayInfo(String mediaId) {
        BookServer.getVideoM3U8(mediaId).
                compose(getV().<BaseResponse<VideoBean>>bindToLifecycle()).
                subscribe(new Observer<BaseResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<VideoBean> videoBeanBaseResponse) {
                        if (videoBeanBaseResponse.getError() == 0) {
                            String token = videoBeanBaseResponse.getData().getToken();
                            // Concatenation with "" converts the user id to text, so 42 becomes
                            // "42".
                            String userId = videoBeanBaseResponse.getData().getUser_id() + "";
                            String videoId = videoBeanBaseResponse.getData().getVideo_id();
                            // A non-zero code does nothing and shows no message; only a network
                            // error shows a toast.
                            getV().initPlayInfo(videoId, token, userId);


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

    /**
     * Same shape as loadChapter, but data goes to refreshManu, and a non-zero code keeps any
     * earlier notes.
     */
    public void loadManu(String subjectId, String course_id, String unitId, String schoolId, String departmentId) {
        BookServer.getManuInfo(schoolId, departmentId, subjectId, course_id, unitId).
                compose(getV().<BaseResponse<ChapterBean>>bindToLifecycle()).
                subscribe(new Observer<BaseResponse<ChapterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ChapterBean> chapterBeanBaseResponse) {
                        if (chapterBeanBaseResponse.getError() == 0) {
                            getV().refreshManu(chapterBeanBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });
    }


}
