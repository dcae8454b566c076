/*
 * Binds the empty-activity layout: a RelativeLayout root holding an IjkVideoView player and a
 * TextView skip button. The static id map gives the player slot 1 and the button slot 2, so
 * mapBindings fills a three-element array with the root at 0. Every static factory ends in the
 * constructor, which only stores the views. setVariable, onFieldChange and executeBindings bind no
 * data, which leaves mDirtyFlags, guarded by synchronized blocks, as the only state.
 */
package com.taltavia.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bkvd.videoplayer.player.IjkVideoView;

import com.taltavia.app.R;

public class ActivityEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final IjkVideoView player;
    /**
     * Starts at -1, every bit set; the constructor's invalidateAll lowers it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slots must stay below the count of
        // 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.btn_skip, 2);
    }

    public ActivityEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnSkip = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast assumes the view with R.id.player is an IjkVideoView; a different type in the
        // layout throws ClassCastException here.
        this.player = (IjkVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, e.g. 1 from construction until the first
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so any id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attach, then checked and wrapped by bind().
        return bind(inflater.inflate(R.layout.activity_empty, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_empty_0".equals(view.getTag())) {
            return new ActivityEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
