/*
 * Presenter for OrderActivity; adds nothing to what XPresent provides.
 */
package com.taltavia.app.module.order;

import com.taltavia.mvp.mvp.XPresent;

public class OrderPresenter extends XPresent<OrderActivity> {

}
