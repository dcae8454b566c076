// Stand-in for SmartRefreshLayout 1.0.x's RefreshHeader: a header gives the view shown while pulling/refreshing
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
