/*
 * Refreshes PersonFragment when an EventSavePersonInfo with its flag set is posted on the event
 * bus. The subscription ends at the fragment's STOP event, which is why the fragment calls
 * registerEvent from each onStart.
 */
package com.taltavia.app.module.personal;

import com.taltavia.mvp.event.BusProvider;
import com.taltavia.mvp.log.XLog;
import com.taltavia.mvp.mvp.XPresent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonalPresenter extends XPresent<PersonFragment> {

    public void registerEvent() {
        BusProvider.getBus().toFlowable(EventSavePersonInfo.class)
                .compose(getV().bindUntilEvent(FragmentEvent.STOP))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(savePersonInfo -> {
                    // Events whose flag is false are consumed without a refresh.
                    if (savePersonInfo.flag) {
                        getV().updateView();
                    }
                })
                .doOnError(XLog::error)
                .subscribe(o -> {
                }, XLog::error);
    }

}
