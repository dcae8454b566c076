package com.taltavia.app.view.banner;

/**
 * Same callback signature as OnBannerListener, so an implementation can move over by changing only
 * the interface it implements.
 */
@Deprecated
public interface OnBannerClickListener {
    /**
     * 废弃，请使用 {@link OnBannerListener#OnBannerClick(int)}
     *
     * 回调方法，获取当前点击的 Banner 的位置。
     *
     * @param position 点击的位置。
     */
    void OnBannerClick(int position);
}
