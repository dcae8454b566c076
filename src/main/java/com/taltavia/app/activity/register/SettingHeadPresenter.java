/*
 * Turns a photo picked through PhotoPicker into a JPEG file on external storage and hands its path
 * to the SettingHeadActivity view. It also offers two network calls, one to upload a picture and
 * one to save the profile fields. handleImage only writes the local file. uploadPic passes the
 * image value from its response back through upPic, and resetUserInfo sends the whole profile and
 * moves the view on with nextStep when the server accepts it.
 */
package com.taltavia.app.activity.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.utils.ImageCompressUtils;
import com.taltavia.mvp.log.XLog;
import com.taltavia.mvp.mvp.XPresent;
import com.taltavia.mvp.net.XApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 设置头像的Presenter
 */

public class SettingHeadPresenter extends XPresent<SettingHeadActivity> {

    public void handleImage(Intent data) {

        if (data == null) {
            return;
        }
        // Only the first selected photo is used. It is compressed through ImageCompressUtils with
        // 400 and 400 as the size arguments before being written.
        final Bitmap bitmap = ImageCompressUtils.getImageBitmapCompressed(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0), 400, 400);
        // The file name is the current time in milliseconds, so each call creates a new file in
        // the external storage root instead of overwriting an earlier one.
        final File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        boolean error = false;
        FileOutputStream outStream = null;

        try {
            outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        } catch (Exception e) {
            e.printStackTrace();
            error = true;
        }

        // This block runs even when the first one failed. An exception while flushing or closing,
        // including the case where the stream was never opened, also sets error, so the view is
        // not updated.
        try {
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            error = true;
        }
        // The bitmap is recycled on both the success and failure paths because only the written
        // file is needed after this point.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (error) {
            Toast.makeText(getV().getApplicationContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
            return;
        }


        getV().updateView(file.getPath());

    }

    public void uploadPic(String path) {
        BookServer.uploadPicture(path)
                .compose(getV().bindToLifecycle())
                .subscribe(response -> {

                    // Only an error code of 0 shows the server message and forwards the returned
                    // image to the view. Any other code is dropped without telling the user.
                    if (response.getError() == 0) {
                        Toast.makeText(getV().getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        getV().upPic(response.getData().getImg());

                    }

                }, XLog::error);
    }

    public void resetUserInfo(String nickname, String path, String gender, String yearsId, List<String> tags) {
        XApi.get(BaseApiService.class)
                .resetPersonalInfo(nickname, path, gender, yearsId, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseResponse -> {
                    // An error code of 0 advances the view to its next step. Otherwise the
                    // server's message is shown and the user stays on this screen.
                    if (stringBaseResponse.getError() == 0) {
                        getV().nextStep();
                    } else {
                        Toast.makeText(getV().getApplicationContext(), stringBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, XLog::error);
    }
}
