/*
 * Contract for a view that is handed its presenter of type T.
 */
package com.taltavia.app.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
