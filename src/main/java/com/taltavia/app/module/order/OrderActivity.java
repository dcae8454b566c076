/*
 * Hosts the order screens: once the UI is bound, it puts a new OrderListFragment into the
 * order_frame container that initFrameID reports, using the activity_order layout and an
 * OrderPresenter that adds no behaviour.
 */
package com.taltavia.app.module.order;

import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityOrderBinding;
import com.taltavia.mvp.base.BaseActivity;

public class OrderActivity extends BaseActivity<ActivityOrderBinding,OrderPresenter>{

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        replace(OrderListFragment.newInstance(),true);
    }

    @Override
    public int initFrameID() {
        return R.id.order_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public OrderPresenter newP() {
        return new OrderPresenter();
    }
}
