/*
 * Fetches one page of orders from BookServer and hands it to OrderListFragment, showing a progress
 * dialog while the request runs. The Observable is composed with the view's bindToLifecycle
 * transformer before subscribing.
 */
package com.taltavia.app.module.order;

import com.taltavia.app.api.BookServer;
import com.taltavia.app.data.personal.OrderListBean;
import com.taltavia.app.net.BaseResponse;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.mvp.XPresent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderListPresenter extends XPresent<OrderListFragment> {


    public void handleData(int page) {
        CustomProgress.showDialog(getV().getContext(), "全力加载中...", null);
        BookServer.getOrderList(page).compose(getV().bindToLifecycle())
                .subscribe(new Observer<BaseResponse<OrderListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderListBean> orderListBeanBaseResponse) {
                        // Only a response with error code 0 reaches the view; any other code shows
                        // nothing and leaves the list as it was.
                        if (orderListBeanBaseResponse.getError() == 0) {
                            // Page 1 replaces the list through updateView; any higher page is
                            // appended through addView, which also advances the fragment's
                            // currentPage.
                            if (page > 1) {
                                List<OrderListBean.DataBean> orders = orderListBeanBaseResponse.getData().getData();
                                getV().addView(orders);
                            } else {
                                List<OrderListBean.DataBean> orders = orderListBeanBaseResponse.getData().getData();
                                getV().updateView(orders);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both end paths stop the refresh and load-more indicators and close the
                        // dialog opened in handleData.
                        getV().closeFresh();
                        CustomProgress.dissDialog();
                    }

                    @Override
                    public void onComplete() {
                        getV().closeFresh();
                        CustomProgress.dissDialog();
                    }
                });

    }
}
