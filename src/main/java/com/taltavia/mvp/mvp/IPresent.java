/*
 * Presenter contract: the base screens attach their view on the first getP call and detach it on
 * destroy.
 */
package com.taltavia.mvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
