/*
 * Reuses PersonTagAdapter unchanged under a separate type, adding only a constructor.
 */
package com.taltavia.app.module.personal;

import android.content.Context;

/**
 * 编辑资料页的已选标签（两列网格），条目同 PersonTagAdapter
 */
public class TagAdapter extends PersonTagAdapter {

    public TagAdapter(Context context) {
        super(context);
    }
}
