/*
 * Read-only comment record: the author's int user id, name and avatar, plus the text and a
 * created_at string; ReturnPostsComments and UnitTalkBean hold lists of it.
 */
package com.taltavia.app.data;

public class PostsCommentsData {

    private int user_id;
    private String name;
    private String avatar;
    private String content;
    private String created_at;

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
