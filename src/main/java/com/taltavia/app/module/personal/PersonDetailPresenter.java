/*
 * Backs the profile-edit screen: it turns a picked photo into a JPEG bounded to 400×400 on
 * external storage, uploads images, fetches tags and school years, and submits profile changes,
 * handing each result back to PersonDetailActivity through getV(). The network calls share one
 * pattern: the view shows a loading dialog, the response is checked for error code 0, and
 * CustomProgress.dissDialog() closes the dialog on either completion or error. Years take two
 * steps: getYearsList stores the labels in DiskCache under "years", and showYears later reads them
 * back. So showYears only sees what an earlier successful fetch saved.
 */
package com.taltavia.app.module.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.TagListBean;
import com.taltavia.app.data.TagBean;
import com.taltavia.app.data.YearBean;
import com.taltavia.app.data.personal.PicBean;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.ImageCompressUtils;
import com.taltavia.app.utils.ListVSBeanUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.cache.DiskCache;
import com.taltavia.mvp.mvp.XPresent;
import com.taltavia.mvp.net.XApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class PersonDetailPresenter extends XPresent<PersonDetailActivity> {
    //处理选中的图片
    public void handleImage(Intent data) {
        // With no result Intent there is nothing to process, so the view is left unchanged.
        if (data == null) {
            return;
        }
        ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        // Only the first selected photo is used; any others in the list are ignored.
        String fileName = photos.get(0);
        //压缩到400*400
        Bitmap btp = ImageCompressUtils.getImageBitmapCompressed(fileName, 400, 400);
        //创建文件
        File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        // fos is declared outside the try so the second block can flush and close it; if opening
        // the file failed it is still null, the flush call throws, and that catch records the
        // error too.
        FileOutputStream fos = null;
        // isError collects failures from both the write and the close, so one check decides
        // between the failure toast and updateView.
        boolean isError = false;
        try {
            fos = new FileOutputStream(file);
            //压缩比例
            btp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }
        try {
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }

        //将bitmap回收
        if (btp != null && !btp.isRecycled()) {
            // The bitmap is recycled whether or not writing succeeded, because only the file on
            // disk is passed on.
            btp.recycle();
        }
        if (isError) {
            Toast.makeText(getV().getApplicationContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success the view receives the path of the new compressed file, not the path of the
        // picked photo.
        getV().updateView(file.getPath());
    }

    //标签重置
    public void resetChecked(List<TagBean> tbList) {
        if (tbList == null) {
            return;
        }
        // Collects only the checked tags, keeping their order; if none are checked, an empty list
        // is still passed to the view.
        List<TagBean> temp_list = new ArrayList<>();
        for (TagBean tagBean : tbList) {
            if (tagBean.isChecked()) {
                Log.d("xxxx", tagBean.getTitle() + "");
                temp_list.add(tagBean);
            }
        }
        getV().updateTagsView(temp_list);
    }

    /*
    * 获取学年
    * */
    public void getYearsList() {
        // The subscription is tied to the activity lifecycle through bindToLifecycle, so a
        // response arriving after that lifecycle ends is not delivered.
        BookServer.getYearsList()
                .compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<YearBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<YearBean> yearBeanBaseResponse) {
                        // The error code is not checked here, so the data is used as returned.
                        YearBean data = yearBeanBaseResponse.getData();
                        List<YearBean.YearlyBean> yearly = data.getYearly();
                        saveYears(yearly);
                    }

                    // Failures are ignored, leaving whatever years were cached earlier in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void saveYears(List<YearBean.YearlyBean> yearly) {
        int len = yearly.size();
        List<String> temp_list = new ArrayList<>();
        // Only each entry's label is kept; for example, two years give a two-element string list,
        // which is serialized with ListVSBeanUtil and stored under "years".
        for (int i = 0; i < len; i++) {
            temp_list.add(yearly.get(i).getLabel());
        }
        DiskCache.getInstance(MyApplication.app).put("years", ListVSBeanUtil.listToString(temp_list));
    }

    public void showYears() {
        // Reads the same "years" key that saveYears writes; nothing here starts a fetch, so a list
        // exists only if getYearsList succeeded earlier.
        String years = DiskCache.getInstance(MyApplication.app).get("years");
        List<String> yearList = ListVSBeanUtil.stringToList(years);
        getV().showYear(yearList);
    }


    /*
       *修改个人信息,头像,昵称,性别
        * */
    public void resetUserInfo(final String nickname, final String path, String gender, String id, List<String> tid) {
        // The loading dialog opened here is closed by CustomProgress.dissDialog in onError or
        // onComplete.
        getV().showLoad("正在上传中...");
        // Unlike the BookServer calls, this request is not bound to the activity lifecycle and
        // sets its own schedulers: network work on the io scheduler, callbacks on the main thread.
        XApi.get(BaseApiService.class)
                .resetPersonalInfo(nickname, path, gender, id, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // The server message is shown for every response, but the new nickname,
                        // path and tag ids are saved and the screen closed only when the error
                        // code is 0.
                        Toast.makeText(getV().getApplicationContext(), stringBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (stringBaseResponse.getError() == 0) {
                            getV().saveUserAndClose(nickname, path, tid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getV().getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });
    }

    /*
     * 获取标签
     * */
    public void getTags() {
        getV().showLoad("全力加载中...");
        BookServer.getTags()
                .compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<TagListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<TagListBean> tBeanBaseResponse) {
                        // Tags are converted only on error code 0; every TagBean starts unchecked,
                        // with its id and title copied from the response.
                        if (tBeanBaseResponse.getError() == 0) {
                            TagListBean data = tBeanBaseResponse.getData();
                            List<TagListBean.TagsBean> tags = data.getTags();
                            List<TagBean> temp_list = new ArrayList<>();
                            for (int i = 0; i < tags.size(); i++) {
                                temp_list.add(new TagBean(tags.get(i).getTag_id(), tags.get(i).getTitle(), false));
                            }
                            getV().updataList(temp_list);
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

    //图片上传
    public void uploadPic(String path) {
        getV().showLoad("图片上传中...");
        BookServer.uploadPicture(path)
                .compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<PicBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PicBean> picBeanBaseResponse) {
                        // On success the view gets both the image value from the server and the
                        // local path that was uploaded; a non-zero code shows nothing and lets
                        // onComplete close the dialog.
                        if (picBeanBaseResponse.getError() == 0) {
                            Toast.makeText(getV().getApplicationContext(), picBeanBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            getV().upPic(picBeanBaseResponse.getData().getImg(), path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getV().getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });
    }
}
