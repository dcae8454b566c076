/*
 * Callback that receives the position of a clicked banner item.
 */
package com.taltavia.app.view.banner;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
