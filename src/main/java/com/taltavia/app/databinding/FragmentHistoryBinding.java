/*
 * Binds the fragment_history layout: a LinearLayout root with two included layouts (a title bar
 * and an empty-history view) plus a refresh container and a list found by id. The binding tracks
 * the two child bindings as observed local fields. When a child reports a change, the matching bit
 * in mDirtyFlags is set. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then pass the call on to both children. As a result, one rebind
 * pass on the parent also runs the children's pending work, and the parent only counts as idle
 * when all three bindings are idle.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class FragmentHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeNoneHistroyBinding emptyLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 1 is set when the title bar changes, bit 2 when the empty layout changes, and bit 4 by
     * invalidateAll; -1 covers them all until the constructor runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Sized 5 to match the five binding slots, 0 through 4.
        sIncludes = new IncludedLayouts(5);
        // Declares that the root (slot 0) directly contains title_bar in slot 1 and
        // include_none_histroy in slot 2, giving the layout id to inflate each one with.
        sIncludes.setIncludes(0, new String[]{"title_bar", "include_none_histroy"}, new int[]{1, 2}, new int[]{R.layout.title_bar, R.layout.include_none_histroy});
        sViewsWithIds = new SparseIntArray();
        // The refresh container goes in slot 3 and the recycler view in slot 4; both are found by
        // resource id.
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields: index 0 for titleBar and index 1 for emptyLayout, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (IncludeNoneHistroyBinding) bindings[2];
        // Registers the included binding as a child so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[4];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 4 alone, then invalidates both children so each
            // one also queues a full rebind of its own.
            this.mDirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's lock is released, each under its own lock;
        // any one of the three being dirty makes the result true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, since this binding has no variables.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child, following the order of the super call's field indexes;
        // any other index is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeEmptyLayout((IncludeNoneHistroyBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks the title bar as dirty. For example, after the constructor (flags
        // 4), a change with id 0 makes the flags 4 | 1 = 5, and the method returns true so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(IncludeNoneHistroyBinding EmptyLayout, int fieldId) {
        // Same rule with bit 2: a change with id 0 on an untouched binding takes the flags from 0
        // to 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is not read, because the parent has no expressions of its own; clearing
            // it under the lock ends the parent's pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, the title bar first and then the
        // empty layout.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.emptyLayout);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil also builds the two included bindings via the
        // constructor.
        return (FragmentHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then uses bind, which constructs the binding only if
        // the tag matches.
        return bind(inflater.inflate(R.layout.fragment_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_history_0 is accepted; anything else throws, so a
        // view from a different layout never reaches the five-slot mapping.
        if ("layout/fragment_history_0".equals(view.getTag())) {
            return new FragmentHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
