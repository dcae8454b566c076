/*
 * Process-wide event bus backed by one PublishProcessor. post emits to current subscribers, and
 * toFlowable gives a stream filtered to one event class.
 */
package com.taltavia.mvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 应用内事件总线（RxJava）
 */
public class BusProvider {

    private static final IBus bus = new IBus() {
        // Serialized, so posts from several threads reach subscribers one at a time; a subscriber
        // sees only events posted after it subscribes.
        private final FlowableProcessor<IEvent> processor = PublishProcessor.<IEvent>create().toSerialized();

        @Override
        public void post(IEvent event) {
            processor.onNext(event);
        }

        @Override
        public <T extends IEvent> Flowable<T> toFlowable(Class<T> eventType) {
            return processor.ofType(eventType);
        }
    };

    public static IBus getBus() {
        return bus;
    }
}
