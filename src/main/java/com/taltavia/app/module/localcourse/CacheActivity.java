/*
 * Hosts the cached-course screens: once the base class binds the view, it puts the cached-package
 * list fragment into the cache_frame container, which the base class gets from initFrameID.
 */
package com.taltavia.app.module.localcourse;

import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityCacheBinding;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.mvp.XPresent;

public class CacheActivity extends BaseActivity<ActivityCacheBinding, XPresent> {

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        replace(CacheFragment.newInstance(), true);
    }

    @Override
    public int initFrameID() {
        return R.id.cache_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache;
    }
}
