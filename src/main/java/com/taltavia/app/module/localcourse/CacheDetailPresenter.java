/*
 * Presenter bound to the cache detail fragment; it adds nothing to the base presenter.
 */
package com.taltavia.app.module.localcourse;

import com.taltavia.mvp.mvp.XPresent;

public class CacheDetailPresenter extends XPresent<CacheDetailFragment> {
}
