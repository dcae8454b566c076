/*
 * Runs a background download of queued videos, each made of ts segments. initDownload loads the
 * user's videos from VideoDao into videoList and puts one DownloadRunnable per video into a shared
 * queue. threadGoDownload then runs the head runnable on a new thread, which fetches each segment
 * over HTTP into a per-video folder and reports to updateHandler on the main thread: 1 per
 * finished segment, 2 when the whole video is done, 0 on failure. Cases 0 and 2 drop the head of
 * both videoList and the queue, then start the next video or stop the service. A registered
 * broadcast receiver stops or restarts the work on a network switch action.
 */
package com.taltavia.app.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.taltavia.app.broadcast.MyNetworkReceiver;
import com.taltavia.app.data.model.Ts;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.MyDownloadQueueUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.mvp.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/***
 * 下载服务
 */
@SuppressLint("HandlerLeak")
public class DownloadService extends Service {


    /**
     * Video whose download was started last; the worker copies it at start because
     * threadGoDownload overwrites it when the next video begins.
     */
    VideoDl video;

    /**
     * Stores the caller's context in the static mContext; onCreate later replaces it with the
     * service itself.
     */
    public static void startService(Context context) {
        mContext = context;
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.stopService(intent);
    }

    /**
     * isDownloading lets threadGoDownload start only one worker at a time. keepDownloading is
     * static and is read by the worker before each segment, so clearing it ends the loop at the
     * next segment boundary.
     */
    boolean isDownloading = false;
    /**
     * Kept index-aligned with the runnable queue: item 0 is the video in progress, and both heads
     * are removed together when that video ends.
     */
    List<VideoDl> videoList;
    public static boolean keepDownloading = false;

    /**
     * Segments reported finished during this run, in arrival order; updateTsState resets the last
     * one.
     */
    private List<Ts> tsList = new ArrayList<Ts>();
    static Context mContext;

    /**
     * 处理下载消息：0 下载失败，1 单个ts文件下载完成，2 整个视频下载完成
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:    // 下载失败，开启下一个下载任务
                    // Failure path: drops the failed video from the heads of videoList and the
                    // queue without writing a video state.
                    if (videoList.size() > 0) {
                        videoList.remove(0);
                    }
                    isDownloading = false;
                    MyDownloadQueueUtil.getQueueSingle().removeRunnable();
                    int size2 = MyDownloadQueueUtil.getQueueSingle()
                            .getRunnableLength();

                    // The queue length decides between continuing and stopping; the videoList size
                    // check keeps get(0) from throwing.
                    if (size2 > 0) {
                        if (videoList.size() > 0) {
                            LogUtil.i("",
                                    "--download--开启下一个下载队列-");
                            threadGoDownload(videoList.get(0));
                        }
                    } else {
                        overStopService();
                    }
                    break;

                case 1://每下载完成一段 ts 文件，在数据库中更新该ts状态
                    Bundle bundlets = msg.getData();
                    // Records the segment so a later stop broadcast can find it, then persists its
                    // state, path and size through VideoDao on the main thread.
                    Ts tsTemp = (Ts) (bundlets.getSerializable("Ts"));
                    tsList.add(tsTemp);

                    VideoDao.getVideoDao(mContext).updateTsState(tsTemp);

                    break;

                case 2: //下载完成
                    Bundle bundle = msg.getData();
                    VideoDl videoTemp = (VideoDl) (bundle.getSerializable("VideoDl"));
                    // 在数据库中更改状态 为下载完成
                    if (videoTemp != null) {
                        // The worker set videoState to 1 and videoSize to the summed segment sizes
                        // before sending this message.
                        VideoDao.getVideoDao(mContext).updateVideoState(videoTemp);
                    }
                    // 更新完成，从队列中删除
                    if (videoList.size() > 0) {
                        videoList.remove(0);
                    }
                    isDownloading = false;
                    MyDownloadQueueUtil.getQueueSingle().removeRunnable();
                    int size = MyDownloadQueueUtil.getQueueSingle()
                            .getRunnableLength();
                    if (size > 0) {
                        //启动 开始下载
                        if (videoList.size() > 0) {

                            threadGoDownload(videoList.get(0));
                        }
                    } else {

                        overStopService();
                    }
                    break;

                // Any other message code ends the service.
                default:
                    overStopService();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Read once from the UserInfo preferences; initDownload passes it to VideoDao to select
        // this user's videos.
        userId = (String) SPUtils.get(this, "UserInfo", "id", "");
    }

    String userId;

    @Override
    public void onStart(Intent intent, int startId) {
        // onStart runs on every startService call, so each call re-registers the receiver and
        // reloads the list and the queue.
        super.onStart(intent, startId);
        regDownloadReceiver();
        initDownload();
    }

    /**
     * 初始化
     */
    private void initDownload() {
        // Reached from onStart and from a status 2 broadcast; with no videos or no mounted
        // external storage, the service stops instead.
        videoList = VideoDao.getVideoDao(this).getVideoDownloading(0, 0, userId);

        if (videoList == null || videoList.size() == 0) {
            overStopService();
        } else {

            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                FileUtil.isFileExist(FileUtil.folder_app, FileUtil.folder_download,
                        FileUtil.folder_video);

                // Each runnable holds no video and reads the service's video field when it runs,
                // so only the count and order of entries matter.
                MyDownloadQueueUtil.getQueueSingle().clearRunnable(); // 再次启动时重排，队列与 videoList 一一对应
                for (int i = 0; i < videoList.size(); i++) {
                    LogUtil.i("", "----download-------下载队列个数：" + (i + 1));
                    // 添加下载
                    MyDownloadQueueUtil.getQueueSingle().addRunnable(
                            new DownloadRunnable());
                }
            } else {
                overStopService();
                return;
            }
            // If a worker is still running, isDownloading makes this call return without starting
            // a second one.
            threadGoDownload(videoList.get(0));
        }
    }

    private void threadGoDownload(VideoDl v) {
        int size = MyDownloadQueueUtil.getQueueSingle().getRunnableLength();
        // Nothing starts when the queue is empty or a worker is active; setting keepDownloading
        // undoes an earlier stop broadcast.
        if (size <= 0 || isDownloading) {
            return;
        }
        isDownloading = true;
        keepDownloading = true;
        video = v;
        // 再判断该文件夹是否存在  如果不存在新建文件夹
        FileUtil.isFileExist(FileUtil.folder_video + video.videoId + "/");

        // The head runnable is only read here; handler cases 0 and 2 remove it when the video
        // ends.
        new Thread(MyDownloadQueueUtil.getQueueSingle().getFirstRunnable())
                .start();
    }

    /**
     * 下载完成后，关闭服务
     */
    private void overStopService() {
        LogUtil.i("",
                "----download------关闭下载服务");

        // Clears the segment record, unregisters the receiver once (the null check skips it on a
        // second call), and stops the service; a running worker thread is not interrupted.
        if (tsList != null) {
            tsList.clear();
        }
        tsList.clear();
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        stopSelf();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /***
     * 下载线程
     */
    public class DownloadRunnable implements Runnable {
        @Override
        public void run() {
            VideoDl video = DownloadService.this.video; // 本线程下载的视频（开启下一个时字段会换）
            int updateTotalSize = 0;            //更新的文件总大小
            File tsFile = null;                //下载文件
            String tsPath = null;
            // Fixed at start; the video counts as complete when the number of successful segments
            // reaches this value.
            int tslistSize = video.tsList.size();
            int downloadTsFileSize = 0;
            int vTotalSize = 0;         //视频总大小
            LogUtil.i("", "----download----开始下载-ts文件个数：size="
                    + tslistSize);

            for (int i = 0; i < video.tsList.size(); i++) {  // 正在下载

                // Checked before each segment, so a stop does not cut short a segment already
                // downloading.
                if (keepDownloading) {

                    String tsUrl = video.tsList.get(i).tsUrl;

                    // Takes the text after the last '/', e.g. "a/b/seg01.ts" gives "seg01.ts",
                    // saved under the video's folder.
                    String tsfilename = tsUrl.substring(
                            tsUrl.lastIndexOf("/") + 1, tsUrl.length());
                    try {
                        tsPath = FileUtil.folder_video + video.videoId + "/"
                                + tsfilename;

                        tsFile = new File(tsPath);
                        // downloadUpdateFile opens a new FileOutputStream on this file, so any
                        // earlier content is overwritten from the start.
                        if (!tsFile.exists()) {

                            tsFile.createNewFile();
                        }

                        LogUtil.i("", "-download-开始下载-tsUrl=" + tsUrl);

                        updateTotalSize = downloadUpdateFile(tsUrl, tsFile);//返回值是文件的总字节数

                        // A positive size means success and 0 means failure; downloadUpdateFile
                        // returns 0 on any exception.
                        if (updateTotalSize > 0) {
                            downloadTsFileSize++; // 代表 第 几个Ts文件
                            // Three segments of 1000, 2000 and 1500 bytes give videoSize 4500.
                            vTotalSize += updateTotalSize;  // 累加每个Ts文件size 代表总视频文件size
                            LogUtil.i("", "-download--" + tsfilename
                                    + "下载完成，更新下载状态和保存绝对路径--videoSize="
                                    + vTotalSize);
                            video.tsList.get(i).tsState = 1; //0、有下载任务,1、下载完成 -1、该ts文件下载失败
                            video.tsList.get(i).tsPath = tsPath;
                            video.tsList.get(i).tsSize = updateTotalSize;

                            /*-----------------每下载完一小段（ts） 异步 本地视频数据库更改--------------*/
                            Message msg = updateHandler.obtainMessage(1);
                            msg.getData().putSerializable("Ts",
                                    video.tsList.get(i));
                            updateHandler.sendMessage(msg);
                            /*-----------------所有都下载完毕，进行整个视频 更新本地视频数据库更改--------------*/
                            if (downloadTsFileSize == tslistSize) {
                                video.videoSize = vTotalSize;
                                video.videoState = 1;  // 下载完成
                                Message msgok = updateHandler.obtainMessage(2);
                                msgok.getData().putSerializable("VideoDl", video);
                                updateHandler.sendMessage(msgok);
                            }
                        } else if (updateTotalSize == 0) {
                            video.tsList.get(i).tsState = -1; //0、有下载任务,1、下载完成 -1、该ts文件下载失败
                            // Remaining segments of this video are not attempted; handler case 0
                            // moves the queue on.
                            updateHandler.sendEmptyMessage(0); // 下载失败，通知处理下一个下载任务
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        video.tsList.get(i).tsState = -1; //0、有下载任务,1、下载完成 -1、该ts文件下载失败
                        updateHandler.sendEmptyMessage(0);
                        break;
                    }
                } else {
                    // Stop branch: no message is sent, because the receiver already cleared the
                    // queue and videoList.
                    LogUtil.i("",
                            "----download------收到广播，已经停止下载");
                    break;
                }
            }
        }

        /**
         * 更新下载文件
         *
         * @param tsurl Ts文件地址
         * @param file 文件
         * @return 文件的总字节数，下载失败时为0
         * @throws Exception
         */
        private int downloadUpdateFile(String tsurl, File file)
                throws Exception {
            int readsize = 0;   //累加 下载流
            int lastpro = 0;
            int updateTotalSize = 0;
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {


                // GET with a 10 s connect timeout and a 20 s read timeout; the later
                // setReadTimeout replaces the 4000 ms value.
                URL url = new URL(tsurl);
                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestProperty("Accept-Language", "zh-CN");
                connection.setRequestProperty("Referer", url.toString());
                connection.setRequestProperty("Charset", "UTF-8");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setAllowUserInteraction(true);
                connection.setRequestMethod("GET");
                connection.setReadTimeout(4000);


                if (readsize > 0) {  //readsize 用于计算已经下载的 大小
                    connection.setRequestProperty("RANGE", "bytes="
                            + readsize + "-");
                }
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);

                updateTotalSize = connection.getContentLength();  //getContentLength() 返回资源的大小，一般都是文件大小（表示资源的字节数）。

                // A 404 throws here and is caught below, giving 0. Other error statuses of 400 or
                // above make getInputStream throw, with the same result.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new Exception("fail!");
                }
                inputStream = connection.getInputStream();
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                // Copies the body in 1024-byte chunks until read returns -1, summing the bytes
                // into readsize.
                while ((length = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                    readsize += length;

                    if (lastpro == 0
                            || ((readsize * 100 / updateTotalSize) - 1) > lastpro) {
                        lastpro++;
                    }
                }
                updateTotalSize = readsize; // 无 Content-Length 时 getContentLength() 为 -1
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including the 404 exception, yields 0, which run treats as a failed
                // segment.
                updateTotalSize = 0;
            } finally {
                // An exception from close propagates to run's catch, which also marks the segment
                // failed.
                if (connection != null) {
                    connection.disconnect();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }

            return updateTotalSize;
        }

    }

    /***
     * 广播处理类：status 1 停止下载，status 2 启动下载
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.action.network.switch.play")) {
                MyNetworkReceiver.isToCtrlPlay = false; // 已处理，下次网络切换再发
                // Defaults to 1, so a broadcast without the extra stops downloading.
                int status = intent.getIntExtra("status", 1);
                LogUtil.i("", "----download------status="
                        + status);
                if (status == 1) {
                    LogUtil.i("",
                            "----download------收到广播，停止下载");
                    // Stop: resets the last finished segment to state 0 in the database and makes
                    // the worker exit at the next segment. It also empties the queue and list,
                    // while the service and receiver stay alive so status 2 can restart through
                    // initDownload.
                    isDownloading = false;
                    updateTsState();  // 修改最后一次下载的状态
                    keepDownloading = false;
                    MyDownloadQueueUtil.getQueueSingle().clearRunnable();
                    if (videoList != null) {
                        videoList.clear();
                    }
                } else if (status == 2) {
                    LogUtil.i("",
                            "----download------收到广播，启动下载");
                    initDownload();
                }
            }

        }

    }

    /**
     * 修改Ts文件状态
     */
    private void updateTsState() {
        LogUtil.i("",
                "----download------最后一个ts文件状态修改为正在下载");
        // If no segment finished in this run, nothing is written.
        if (tsList.size() >= 1) {
            Ts ts = tsList.get(tsList.size() - 1);
            ts.tsState = 0;//0、正在下载
            VideoDao.getVideoDao(mContext).updateTsState(ts);
        }
    }

    private DownloadReceiver downloadReceiver;
    private void regDownloadReceiver() {
        if (downloadReceiver != null) { // 服务运行中再次启动：换下之前注册的
            unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = new DownloadReceiver();
        // Resets the shared flag on registration; onReceive resets it again after each handled
        // broadcast.
        MyNetworkReceiver.isToCtrlPlay = false;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.network.switch.play");
        registerReceiver(downloadReceiver, filter);
    }
}
