/*
 * Binds fragment_talking, a LinearLayout root that holds a SmartRefreshLayout and an
 * XRecyclerView, and exposes both so callers can wire up refresh handling and list adapters. A
 * binding comes from an inflate overload or from bind, which checks the root tag. The constructor
 * maps three slots (the root by tag, the two widgets by id), attaches the binding and queues a
 * rebind. There are no variables or observed fields, so executeBindings only resets mDirtyFlags.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.taltavia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTalkingBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Shared by all instances and filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Set to -1 so every bit reads dirty until invalidateAll reduces it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh container takes slot 1 and the recycler view slot 2, so slot order follows
        // these entries rather than the field order.
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentTalkingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0 and the two id-mapped widgets at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; the widgets were found by id and keep their tags.
        this.mboundView0.setTag(null);
        // Slot 2 is the recycler view and slot 1 the refresh layout, matching the id table above;
        // swapping the indexes would break these casts.
        this.recyclerView = (XRecyclerView) bindings[2];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Queues the single rebind that clears the flag set here.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, because this binding has nothing to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can reach this method with work to do.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock keeps this step ordered against invalidateAll on
            // other threads.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTalkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTalkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under the supplied parent and create the binding for this
        // layout id.
        return (FragmentTalkingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_talking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTalkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTalkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflation followed by bind, so the root tag is checked before construction.
        return bind(inflater.inflate(R.layout.fragment_talking, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTalkingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTalkingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root tag layout/fragment_talking_0; a root from any other layout throws
        // here instead of failing a cast in the constructor.
        if ("layout/fragment_talking_0".equals(view.getTag())) {
            return new FragmentTalkingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
