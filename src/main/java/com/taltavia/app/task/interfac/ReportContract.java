/*
 * Declares one request that reports an item, named by type and id, with a reason and text; the
 * answer is a message string.
 */
package com.taltavia.app.task.interfac;

import com.taltavia.app.base.BasePresenter;
import com.taltavia.app.base.BaseView;

public class ReportContract {

    public interface  Presenter extends BasePresenter {
        void postReport(String type, String id, String reason, String content);
    }

    public interface View extends BaseView<Presenter>{
        void returnReport(String message);
    }

}
