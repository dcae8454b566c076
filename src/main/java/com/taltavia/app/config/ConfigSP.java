/*
 * String keys whose values are their field names in lower case, grouped as login, user, exam-entry
 * and status keys, then IM identity keys.
 */
package com.taltavia.app.config;

public class ConfigSP {

    /**
     * These fields are public and not final, so any code can change a key, and values stored under
     * the old key would no longer be found under the new one.
     */
    public static String SP_LOGIN_NAME = "sp_login_name";
    public static String SP_LOGIN_PSD = "sp_login_psd";
    public static String SP_TOKEN = "sp_token";
    public static String SP_USER_ID = "sp_user_id";
    public static String SP_USER_SCHOOL_ID = "sp_user_school_id";
    public static String SP_USER_DEPARTMENT_ID = "sp_user_department_id";
    public static String SP_EXAMENTER_STATUS = "sp_examenter_status";
    public static String SP_EXAMENTER_START_TIME = "sp_examenter_start_time";
    public static String SP_EXAMENTER_END_TIME = "sp_examenter_end_time";
    public static String SP_ANSWERING_FIRST = "sp_answering_first";

    /**
     * The IM keys hold the token and the custom and user identity fields, kept apart from the
     * login keys above.
     */
    public static String SP_IM_TOKEN = "sp_im_token";
    public static String SP_IM_CUSTOM_ID = "sp_im_custom_id";
    public static String SP_IM_CUSTOM_NAME = "sp_im_custom_name";
    public static String SP_IM_USER_ID = "sp_im_user_id";
    public static String SP_IM_USER_NAME = "sp_im_user_name";
    public static String SP_IM_USER_AVATAR = "sp_im_user_avatar";
    public static String SP_IS_PAY = "sp_is_pay";
    public static String SP_IS_MATERIAL = "sp_is_material";
    public static String SP_IS_MAKING_SCHEDULE = "sp_is_making_schedule";
    public static String SP_CURRENT_HOST = "sp_current_host";
    public static String SP_DEPARTMENTS_FILE = "sp_departments_file";
    public static String SP_DEPARTMENTS_LIST = "sp_departments_list";

}
