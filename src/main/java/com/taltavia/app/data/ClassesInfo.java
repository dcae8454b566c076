package com.taltavia.app.data;

/**
 * 课程实体
 */
public class ClassesInfo {
}
