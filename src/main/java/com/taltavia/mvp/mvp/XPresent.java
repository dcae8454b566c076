/*
 * Basic presenter that holds the attached view; getV returns null before attachV and after
 * detachV.
 */
package com.taltavia.mvp.mvp;

public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }
}
