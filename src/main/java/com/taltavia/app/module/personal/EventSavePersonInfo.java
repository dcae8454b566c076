/*
 * Bus event that carries one boolean flag; its getTag returns 0 for every instance.
 */
package com.taltavia.app.module.personal;

import com.taltavia.mvp.event.IBus;

public class EventSavePersonInfo implements IBus.IEvent {
    public boolean flag;

    public EventSavePersonInfo() {
    }

    public EventSavePersonInfo(boolean flag) {
        this.flag = flag;

    }

    @Override
    public int getTag() {
        return 0;
    }
}
