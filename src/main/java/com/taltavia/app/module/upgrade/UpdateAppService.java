/*
 * A started service downloads an APK and hands it to the system installer. The URL comes from the
 * "updateUrl" extra, and the file is stored under external storage, named after the "versionNum"
 * extra. Any file already at that path is deleted before the download starts. Progress is shown in
 * notification id 0, which is cancelled on completion. The finished file is then made readable,
 * checked to have this app's package name and signatures, and opened with the package installer.
 * The service stops itself after completion or error.
 */
package com.taltavia.app.module.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.taltavia.app.R;
import com.taltavia.mvp.util.FileProvider7;
import com.taltavia.mvp.util.ToastDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * 此服务为APP自动更新用
 */
public class UpdateAppService extends Service {

    private static final String TAG = "DownloadService";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Rebuilt on each start command and shared by delApk and the completion callback, so a later
     * start with another version changes which file they use.
     */
    private String path;
    private String updateUrl;
    private String versionNum;
    private String url = "";
    private String downloaded = "maybe the file has downloaded completely";
    /**
     * Set by delApk and again in completed; installApk reads it.
     */
    private File apkFile;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i(TAG, "onStartCommand");
        // A null intent carries no URL, so no download is started.
        if(intent == null){
            return super.onStartCommand(intent, flags, startId);
        }
        updateUrl = intent.getStringExtra("updateUrl");
        versionNum = intent.getStringExtra("versionNum");
        Log.i("test","updateUrl:"+updateUrl+";versionNum:"+versionNum);

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);

        // For example, versionNum "2.1.0" gives <external storage>/taltavia/apk/2.1.0.apk; a
        // missing extra gives "null.apk".
        path = Environment.getExternalStorageDirectory() + "/taltavia/apk/"+versionNum+".apk";
        Log.i("test","path---------------------------"+path);

        // The notification title is the app's label resource and its small icon is the app icon.
        String appName = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        mBuilder.setContentTitle(appName).setSmallIcon(icon);
        // Deleting first makes the download write a fresh file instead of finding one left by an
        // earlier run.
        delApk();
        FileDownloader.getImpl().create(updateUrl)
                .setPath(path)//文件存储路径
                .setListener(new FileDownloadSampleListener() {  //设置监听
                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        Log.i(TAG, "started");
                    }
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // Example: 5,242,880 of 10,485,760 bytes gives 50. The 100L keeps the
                        // product in long; in int, 100 * soFarBytes would overflow past 21,474,836
                        // bytes. An unknown total (0 or less) reports 0.
                        int progress = totalBytes > 0 ? (int) (100L * soFarBytes / totalBytes) : 0;
                        Log.i(TAG, "progress:" + progress + ";;soFarBytes:" + soFarBytes + ";;totalBytes:" + totalBytes);
                        updateProgress(progress);
                    }
                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        // FileDownloader calls warn for a task identical to one already running,
                        // so the toast tells the user a download is already underway.
                        ToastDialog.showToast(UpdateAppService.this,"正在下载中...",Toast.LENGTH_LONG);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        Log.i(TAG, "completed");
                        // Uses the same id 0 that updateProgress posts under, which removes the
                        // progress notification.
                        mNotifyManager.cancel(0);
                        // The mode is changed before the install intent is sent, so the installer
                        // can read the file.
                        setPermission(path);
                        apkFile = new File(path);
                        installApk();
                        // Stops right after sending the install intent; the installer runs in its
                        // own activity.
                        stopSelf();
                    }
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        Log.i(TAG, "error");
                        ToastDialog.showToast(UpdateAppService.this,"应用下载失败，请在后台关闭应用再试！",Toast.LENGTH_LONG);
                        stopSelf();
                    }
                }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 更新进度
     * @param progress
     */
    private void updateProgress(int progress) {
        // The bar maximum of 100 matches the percentage computed in progress. FLAG_CANCEL_CURRENT
        // replaces the previous PendingIntent each time.
        mBuilder.setContentText(getString(R.string.download_progress, progress)).setProgress(100, progress, false);
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingintent);
        mNotifyManager.notify(0, mBuilder.build());
    }

    /**
     * 更新apk
     */
    private void installApk() {
        if (apkFile == null) {
            return;
        }
        if (!apkFile.exists()) {
            return;
        }
        // A file whose package name or signatures do not match is deleted and not offered for
        // install.
        if (!hasSameSignature(apkFile)) {
            Log.i(TAG, "apk signature mismatch");
            apkFile.delete();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= 24) {
            Uri fileUri = FileProvider7.getUriForFile(this, apkFile);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }else {
            Uri fileUri = FileProvider7.getUriForFile(this, apkFile);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    /**
     * 更改apk的权限
     *
     * @param filePath
     */
    public static void setPermission(String filePath) {
        // Mode 644 gives the owner read/write and everyone else read. The process is not waited
        // on, and an IOException is only printed.
        String[] command = {"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for an archive that cannot be parsed or has another package name. It returns
     * true when both signature arrays exist, the archive's array is non-empty, and the arrays
     * match element by element in the same order.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return installed != null && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Points apkFile at the current path and deletes any existing file there; a missing file is
     * left alone.
     */
    private void delApk(){
        apkFile = new File(path);
        if (apkFile == null) {
            return;
        }
        if (!apkFile.exists()) {
            return;
        }else{
            apkFile.delete();
        }
    }
}
