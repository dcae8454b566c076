/*
 * Runs the version check for MainActivity: it queries BookServer, binds the request to the
 * activity's lifecycle, and passes the payload to updateVersionResult only when the response error
 * code is 0. Errors and nonzero codes are dropped without notice, so no update dialog appears for
 * them.
 */
package com.taltavia.app.activity;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.module.upgrade.UpdateVersionDataBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainPresenter extends XPresent<MainActivity> {
  public void updateVersion(String appName, String platform, String version) {
    BookServer.checkUpdate("buke", platform, version)
        .compose(getV().bindToLifecycle())
        .subscribe(new Observer<BaseResponse<UpdateVersionDataBean>>() {
          @Override public void onSubscribe(Disposable d) {
          }

          @Override public void onNext(BaseResponse<UpdateVersionDataBean> t) {
            if (t.getError() == 0) {
              getV().updateVersionResult(t.getData());
            }
          }

          @Override public void onError(Throwable e) {
          }

          @Override public void onComplete() {

          }
        });
  }
}
