/*
 * Adapter for Transition.TransitionListener whose five callbacks do nothing. Because it is
 * abstract, it is used through a subclass that overrides only the callbacks it needs.
 */
package com.taltavia.app.widgets.video;

import android.annotation.TargetApi;
import android.transition.Transition;

/**
 * 过渡动画监听，按需覆写其中的回调
 */
@TargetApi(21)
public abstract class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
