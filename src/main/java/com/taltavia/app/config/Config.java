/*
 * App-wide constants: an online flag, photo limits, the names AppInfo and UserInfo, download state
 * codes, the two broadcast actions MyNetworkReceiver sends, and string keys for user, playback and
 * login values.
 */
package com.taltavia.app.config;

public class Config {

    /**
     * A compile-time constant, so any code branching on it is fixed when the app is built.
     */
    public static final boolean IS_ON_LINE = false;

    public static final int maxPhoto = 1;
    public static final int maxPhoto_issue = 4;

    //===========================sp===sp====sp============================================================================
    public static final String AppInfo = "AppInfo";
    public static final String UserInfo = "UserInfo";

    //==========start=========== sp===下载===下载======（下载，可括起来分类注解区分）===============================================

    public final static int DOWNLOAD_ING = 0 ;
    /**
     * Pairs with DOWNLOAD_ING, which is 0, as the two download states.
     */
    public final static int DOWNLOAD_FINISH = 1 ;
    /**
     * Allows one download at a time.
     */
    public final static int DOWNLOAD_MAX_COUNT = 1 ;//同时下载个数
    public final static String isAllow4GDownloadVideo = "isAllow4GDownloadVideo" ;//是否允许4g网络下载
    /**
     * Intent action that MyNetworkReceiver sends with an int extra named status, 2 or 1 depending
     * on network and setting; listeners must filter on this exact string.
     */
    public final static String STOP_PLAY = "com.action.network.switch.play" ; //数据网络广播Action
    /**
     * Carries the same status extra as STOP_PLAY but is sent on every qualifying network change.
     */
    public final static String STOP_DOWNLOAD = "com.action.network.switch.download" ; //数据网络广播Action

    //===========end========= sp===下载===下载======（下载，可括起来分类注解区分）...====================================================

    //===========================sp===播放记录===播放记录===============================================================
    public static final String id = "id";
    public static final String name = "name";
    public static final String nickname = "nickname";
    public static final String Token = "Token";
    public static final String Password = "Password";
    public static final String Password_md5 = "Password_md5";
    public static final String group = "group";
    public static final String choiceLine = "choiceLine";
    /**
     * Unlike its neighbours, this is a value rather than a key, since its content differs from its
     * field name.
     */
    public static final String defaultLine = "1";
    public static final String reLogin = "reLogin";//代码互踢，需要重新登录
    public static final String synchTime = "synchTime";//上次同步时间
    public static final String currTime = "currTime";//当前时间
    public static final String studyTime = "studyTime"; //学习时长
    public static final String from = "from";//来源标识

    public static final String choiceSpeed = "choiceSpeed";
    public static final String choiceQxd = "choiceQxd";



    //===========================sp===id===id=============
    public static final String headImagePath = "headImagePath";
    public static final String loginState = "loginState";
    public static final String logined = "logined";
    public static final String role = "role";
    public static final String launch = "launch";
    public static final String login = "login";

}
