package com.taltavia.app.module.setting;

import android.content.Context;
import android.text.format.Formatter;

import com.taltavia.app.MyApplication;
import com.taltavia.app.api.BookServer;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.DepartmentBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.mvp.mvp.XPresent;
import com.taltavia.mvp.toast.ToastUtil;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingPresenter extends XPresent<SettingFragment> {

    /** 缓存大小 */
    public void getData() {
        Context context = MyApplication.getInstance();
        // The internal and external cache sizes are added together. getExternalCacheDir() may
        // return null, and folderSize then counts it as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // The byte total is turned into a localized size string for display.
        getV().updateView(Formatter.formatFileSize(context, size));
    }

    public void cleanCache() {
        Context context = MyApplication.getInstance();
        // Only the contents are deleted and the cache directories themselves stay. The size is
        // then measured again so the view shows the new total.
        deleteFolder(context.getCacheDir());
        deleteFolder(context.getExternalCacheDir());
        getData();
    }

    /** 我的专业 */
    public void getDepart() {
        BookServer.getDepartments().compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<DepartmentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<DepartmentBean> response) {
                // A non-zero error code is ignored without a message. Only network failures show a
                // toast with the exception text.
                if (response.getError() == 0) {
                    getV().updateProfessional(response.getData().getDepartments());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(MyApplication.getInstance(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** 切换专业 */
    public void changeProfession(String schoolId, String departmentId) {
        BookServer.updateProfession(schoolId, departmentId).compose(getV().bindToLifecycle()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // The stored ids are overwritten only after the server accepts the change. Until
                // then, the other presenters that read them keep sending the old school and
                // department.
                if (response.getError() == 0) {
                    SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_SCHOOL_ID, schoolId);
                    SharedPreferencesUtils.saveString(MyApplication.getInstance(), ConfigSP.SP_USER_DEPARTMENT_ID, departmentId);
                } else {
                    ToastUtil.showShort(MyApplication.getInstance(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(MyApplication.getInstance(), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the recursive byte total. A null or missing path counts 0, a file counts its length,
     * and a directory whose listing fails counts 0. For example, a directory holding files of 100
     * and 250 bytes gives 350.
     */
    private long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /**
     * A null directory or a failed listing deletes nothing. Each child is passed by path to
     * FileUtil.deleteDir.
     */
    private void deleteFolder(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteDir(child.getPath());
            }
        }
    }
}
