/*
 * Loads the rights for a pair of school and department ids from BookServer and passes the benefits
 * list to OrderRightsFragment. A progress dialog is shown while the request runs, and the
 * Observable is composed with the view's bindToLifecycle transformer.
 */
package com.taltavia.app.module.order;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.personal.RightsBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderRightsPresenter extends XPresent<OrderRightsFragment> {

    public void getRights(String sc_id, String depart_id) {
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        BookServer.getOrderRights(sc_id, depart_id).compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<RightsBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RightsBean> rightsBeanBaseResponse) {
                        // A reply with any error code other than 0 is dropped without notice; the
                        // dialog is still closed by onError or onComplete.
                        if (rightsBeanBaseResponse.getError() == 0) {

                            List<RightsBean.BenefitsBean> benefits = rightsBeanBaseResponse.getData()
                                    .getBenefits();
                            // The list may be null or empty; updateView then leaves the list as it
                            // is.
                            getV().updateView(benefits);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        CustomProgress.dissDialog();
                    }
                });

    }
}
