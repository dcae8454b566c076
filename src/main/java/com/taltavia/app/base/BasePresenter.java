/*
 * Lifecycle contract for presenters: start begins their work and onDestroy releases it.
 */
package com.taltavia.app.base;

public interface BasePresenter {
    void start();

    void onDestroy();
}
