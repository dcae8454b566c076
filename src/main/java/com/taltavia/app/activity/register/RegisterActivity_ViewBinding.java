/*
 * Binds the register page's pager and tab layout, and routes clicks on register_top to
 * target.onClick through a debouncing listener that drops rapid repeat taps. The clicked view is
 * kept in a field so unbind can remove its listener and drop the reference, along with clearing
 * the target's fields.
 */
package com.taltavia.app.activity.register;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  private View registerTopView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register_top, "method 'onClick'");
    registerTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so that this anonymous listener can capture it.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.viewPager = null;
    target.tabLayout = null;

    registerTopView.setOnClickListener(null);
    registerTopView = null;
  }
}
