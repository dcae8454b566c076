/*
 * Binds include_none_histroy, whose LinearLayout root is exposed as historyOrderLayout, so holders
 * of the binding can reach that view. FragmentHistoryBinding embeds it as a child and calls its
 * invalidateAll, hasPendingBindings and lifecycle setter. The binding can also be created on its
 * own through inflate or bind. It has no variables or observed fields, so its only state is the
 * dirty flag that construction sets and executeBindings clears.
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
import android.widget.LinearLayout;

import com.taltavia.app.R;

public class IncludeNoneHistroyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the root view itself (slot 0), exposed publicly rather than kept private.
     */
    @NonNull
    public final LinearLayout historyOrderLayout;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public IncludeNoneHistroyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot for the root; no includes or id table are needed.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.historyOrderLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it.
        this.historyOrderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // When FragmentHistoryBinding invalidates itself, it calls this method too, so this
            // flag gets set in the same step.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent consults this result, so a dirty flag here keeps the parent's
            // hasPendingBindings true as well.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this binding declares no
        // variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field; with zero local fields there is nothing to observe.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reached either through this binding's own rebind or through the parent's
            // executeBindingsOn; either way the flag ends at 0.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeNoneHistroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNoneHistroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, then casts the returned binding.
        return (IncludeNoneHistroyBinding) DataBindingUtil.inflate(inflater, R.layout.include_none_histroy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeNoneHistroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNoneHistroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.include_none_histroy, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeNoneHistroyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNoneHistroyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/include_none_histroy_0 is accepted; any other view makes bind
        // throw with its tag in the message.
        if ("layout/include_none_histroy_0".equals(view.getTag())) {
            return new IncludeNoneHistroyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
