/*
 * Bus event holding one boolean flag, set by the second constructor; getTag always returns 0.
 */
package com.taltavia.app.module.personal;

import com.taltavia.mvp.event.IBus;

public class EventSubmit implements IBus.IEvent {
    public boolean flag;

    public EventSubmit() {
    }

    public EventSubmit(boolean flag) {
        this.flag = flag;

    }

    @Override
    public int getTag() {
        return 0;
    }
}
