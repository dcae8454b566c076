/*
 * Declares a no-argument test request whose result comes back to the view as a string.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;

public class TestContract {

    public interface  Presenter extends BasePresenter {
        void test();
    }

    public interface View extends BaseView<Presenter>{
        void returnTest(String data);
    }

}
