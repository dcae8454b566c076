/*
 * Contract for the event bus: post events, and subscribe to the events of one type.
 */
package com.taltavia.mvp.event;

import io.reactivex.Flowable;

public interface IBus {

    void post(IEvent event);

    <T extends IEvent> Flowable<T> toFlowable(Class<T> eventType);

    interface IEvent {
        int getTag();
    }
}
