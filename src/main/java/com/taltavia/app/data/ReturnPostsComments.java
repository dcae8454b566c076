/*
 * Pairs an int total with the list of comments in data; both are read-only.
 */
package com.taltavia.app.data;

import java.util.List;

public class ReturnPostsComments {

    private int total;
    private List<PostsCommentsData> data;

    public int getTotal() {
        return total;
    }

    public List<PostsCommentsData> getData() {
        return data;
    }
}
