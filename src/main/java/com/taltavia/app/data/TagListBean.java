/*
 * Read-only list of tags, each an int tag_id with a title; unlike TagBean, entries have no checked
 * flag and no constructor.
 */
package com.taltavia.app.data;

import java.util.List;

public class TagListBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {
        private int tag_id;
        private String title;

        public int getTag_id() {
            return tag_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
