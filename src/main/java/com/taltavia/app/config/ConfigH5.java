/*
 * Relative help page paths with no host or leading slash; the fields are not final, so they can be
 * reassigned.
 */
package com.taltavia.app.config;

public class ConfigH5 {

    public static String EXAM_FREE = "h5/helps/help/exam_free"; //免考
    public static String HELP_APPLY = "h5/helps/help/apply";
    public static String USER_POLICY = "h5/helps/help/privacy"; //隐私条款
    public static String EXAMENTER_TIP = "h5/helps/help/exam_must_know"; //进入考试须知
}
