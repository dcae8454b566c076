/*
 * Read-only list of PostsCommentsData comments; same element type as ReturnPostsComments but
 * without a total.
 */
package com.taltavia.app.data.detailcourse;

import com.taltavia.app.data.PostsCommentsData;

import java.util.List;

/**
 * 课程论坛
 */
public class UnitTalkBean {

    private List<PostsCommentsData> data;

    public List<PostsCommentsData> getData() {
        return data;
    }
}
