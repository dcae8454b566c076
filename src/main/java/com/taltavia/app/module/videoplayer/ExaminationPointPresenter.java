/*
 * Fetches chapter information for one course unit and hands it to ExaminationPointFragment. The
 * school and department ids come from shared preferences and the other ids from the caller. The
 * request is tied to the fragment's lifecycle, and only a response with error code 0 reaches the
 * view.
 */
package com.taltavia.app.module.videoplayer;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExaminationPointPresenter extends XPresent<ExaminationPointFragment> {



    public void loadData(String course_id,String unitId,String subjectId){

        // Missing preference values fall back to "", and the request is sent anyway with empty
        // ids.
        String schoolId=SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID,"");
        String department=SharedPreferencesUtils.getString(MyApplication.getInstance(),ConfigSP.SP_USER_DEPARTMENT_ID,"");

        // bindToLifecycle ends the stream with the fragment's lifecycle, so onNext cannot reach a
        // destroyed view.
        BookServer.getChapterInfo(schoolId,department,subjectId,course_id,unitId)
        .compose(getV().bindToLifecycle())
                .subscribe(
                        new Observer<BaseResponse<ChapterBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<ChapterBean> chapterBeanBaseResponse) {
                                // A nonzero error code, like a network failure in onError, is
                                // dropped silently and the fragment keeps its current content.
                                if (chapterBeanBaseResponse.getError()==0){
                                    getV().refreshChapterHtml(chapterBeanBaseResponse.getData());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        }
                );
    }
}
