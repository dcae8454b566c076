/*
 * Runs a single request through TestModel and hands the response message to the view, as long as
 * the activity is still open. The constructor registers the presenter with its view, and the
 * lifecycle methods are empty.
 */
package com.taltavia.app.task.presenter;

import android.app.Activity;
import android.content.Context;

import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.task.interfac.TestContract;
import com.taltavia.app.task.model.TestModel;

public class TestPresenter implements TestContract.Presenter {

    private Context context;
    private TestContract.View view;
    private TestModel model;

    public TestPresenter(Context context, TestContract.View view) {
        this.context = context;
        this.view = view;
        model = new TestModel();

        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void test() {
        // A raw listener is used, and the message rather than the data is treated as the result,
        // with no status check.
        model.test(context, new OnLoadListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadCompleted() {

            }

            @Override
            public void onLoadSucessed(BaseResponse t) {

                // Returns early when the screen is gone or finishing, so a closed view is never
                // called.
                Activity activity =  (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                view.returnTest(t.getMessage());
            }

            // Failures are ignored, so the view gets no callback when the request fails.
            @Override
            public void onLoadFailed(String errMsg) {

            }
        });
    }
}
