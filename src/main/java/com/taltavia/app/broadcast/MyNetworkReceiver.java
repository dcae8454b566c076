/*
 * Reacts to connectivity broadcasts by showing the network type in a toast and broadcasting a play
 * status and a download status. Wi-Fi, and mobile data when PlayerUtils allows mobile video, send
 * status 2; mobile data otherwise sends status 1; no network only logs. The play broadcast goes
 * out at most once while the shared static flag stays true.
 */
package com.taltavia.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltavia.app.config.Config;
import com.taltavia.app.utils.PlayerUtils;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.mvp.log.LogUtil;

public class MyNetworkReceiver extends BroadcastReceiver {

    /**
     * Public and static, so it is shared by all receiver instances and can be cleared from
     * outside; this class only sets it.
     */
    public static boolean isToCtrlPlay = false ;
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Network types other than Wi-Fi and mobile produce no toast and no broadcast.
        if (info != null && info.isAvailable()) {
            int netType = info.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                ShowUtil.showCenterToast(context,"当前为WIFI网络",2);
                sendBoardCastToCtrlPlay(context,2);
                sendBoardCastToCtrlDownload(context,2);
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                // This one setting decides both the play status and the download status.
                if (PlayerUtils.isAllow4GPlayVideo(context)){
                    ShowUtil.showCenterToast(context,"当前非WIFI网络，请注意流量消耗",2);
                    sendBoardCastToCtrlPlay(context,2);
                    sendBoardCastToCtrlDownload(context,2);
                }else {
                    ShowUtil.showCenterToast(context,"当前非WIFI网络",3);
                    sendBoardCastToCtrlPlay(context,1);
                    sendBoardCastToCtrlDownload(context,1);
                }
            }
        } else {
            LogUtil.i("NETSTATUE","无网络连接");
        }
    }

    private void sendBoardCastToCtrlPlay(Context context , int status){
        // Once the flag is true, later calls send nothing; for example a switch to Wi-Fi then to
        // mobile sends only status 2.
        if (!isToCtrlPlay){
            isToCtrlPlay = true ;
            LogUtil.i("","---sendBoardCastToCtrlPlay-status:"+status);
            Intent it = new Intent();
            it.setAction(Config.STOP_PLAY);
            it.putExtra("status",status);
            context.sendBroadcast(it);
        }
    }
    private void sendBoardCastToCtrlDownload(Context context , int status){
        LogUtil.i("","--download--sendBoardCastToCtrlDownload-status:"+status);
        // Unlike the play broadcast, this one is sent on every Wi-Fi or mobile change.
        Intent it = new Intent();
        it.setAction(Config.STOP_DOWNLOAD);
        it.putExtra("status",status);
        context.sendBroadcast(it);
    }

}
