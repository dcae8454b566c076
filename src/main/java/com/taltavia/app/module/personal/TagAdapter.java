package com.taltavia.app.module.personal;

import android.content.Context;

/**
 * 编辑资料页的已选标签（两列网格），条目同 Tag3Adapter
 */
public class TagAdapter extends Tag3Adapter {

    public TagAdapter(Context context) {
        super(context);
    }
}
