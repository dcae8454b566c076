/*
 * Holds the string keys and values that screens pass in Intent extras and use as API path
 * segments, plus one mutable static count. Readers compare these values with equals, so a changed
 * string must match on both the sending and the receiving side.
 */
package com.taltavia.app;

public final class Constants {

    /** Intent 参数：城市列表的用途 */
    public static final String CITY_TYPE = "city_type";
    /**
     * CityListActivity treats only this value as the register flow. Any other value, or a missing
     * city_type, takes the exam-entry branch.
     */
    public static final String CITY_TYPE_REGISTER = "register";
    public static final String CITY_TYPE_EXAMENTER = "examenter";

    /** 评论对象类型，即评论接口路径里的 {type} */
    public static final String COMMENT_TYPE_POST = "post";
    public static final String COMMENT_TYPE_COURSE = "course";

    /** 课程类型，即 v2/course/courses/{type} */
    public static final String COURSE_TYPE_NORMAL = "normal";
    public static final String COURSE_TYPE_FEATURE = "feature";

    /** 短信验证码接口的 auth 参数 */
    public static final String SMS_AUTH = "taltavia";

    /** AboutWebViewActivity 的 Intent 参数 */
    public static final String URL_STRING = "url_string";
    public static final String TITLE_STRING = "title_string";

    /** WebViewActivity 的 h5_type */
    public static final String WEBVIEW_DEFAUT = "default";
    public static final String WEBVIEW_BANNER = "banner";
    public static final String WEBVIEW_EXAMENTER_STEP1 = "examenter_step1";

    /** 个人资料里已选标签的数量 */
    public static int selectedTagCount;
}
