package com.taltavia.app.data;

/**
 * 无数据
 */
public class EmptyDataInfo {
}
