/*
 * Adds no bindings of its own: the constructor only hands target and source on to
 * BaseFragmentActivity_ViewBinding.
 */
package com.taltavia.app.base;

import android.support.annotation.UiThread;
import android.view.View;

public class BaseActivity_ViewBinding<T extends BaseActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    super(target, source);
  }
}
