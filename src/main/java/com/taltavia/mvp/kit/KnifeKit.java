/*
 * Binds the ButterKnife views of target within source; the returned Unbinder releases them.
 */
package com.taltavia.mvp.kit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
