/*
 * Binds the include_rights2 layout to typed fields for its ten id-bearing views and for its root
 * RelativeLayout, which is exposed as layout2. mapBindings fills an eleven-slot array from the id
 * table in the static block, the constructor casts each slot, and the binding then marks itself
 * dirty and asks for a first pass. With no variables or observed fields, the rebinding methods
 * only toggle a single dirty flag. The static inflate and bind helpers reach the constructor only
 * for a view tagged as the root of this layout.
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

public class IncludeRights2Binding extends ViewDataBinding {
    @NonNull
    public final View divide;
    @NonNull
    public final View divide2;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final TextView no1;
    @NonNull
    public final TextView no2;
    @NonNull
    public final TextView no4;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    /**
     * 1 when a rebind is due and 0 after executeBindings; it is read and written under the
     * instance lock.
     */
    private long mDirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 is the root. The 11 passed to mapBindings must stay one
        // above the last slot used here.
        sViewsWithIds.put(com.taltavia.app.R.id.tv_name, 1);
        sViewsWithIds.put(com.taltavia.app.R.id.divide, 2);
        sViewsWithIds.put(com.taltavia.app.R.id.no1, 3);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no, 4);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_time, 5);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_good, 6);
        sViewsWithIds.put(com.taltavia.app.R.id.divide2, 7);
        sViewsWithIds.put(com.taltavia.app.R.id.no2, 8);
        sViewsWithIds.put(com.taltavia.app.R.id.no4, 9);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_price, 10);
    }

    public IncludeRights2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll below settles it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divide = (View) bindings[2];
        this.divide2 = (View) bindings[7];
        // The root view sits at slot 0 and is exposed as layout2 for callers.
        this.layout2 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after mapping.
        this.layout2.setTag((Object) null);
        this.no1 = (TextView) bindings[3];
        this.no2 = (TextView) bindings[8];
        this.no4 = (TextView) bindings[9];
        this.tvGood = (TextView) bindings[6];
        this.tvName = (TextView) bindings[1];
        this.tvNo = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[5];
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests the pass that runs executeBindings and clears the flag.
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

    /**
     * Returns true for any id while storing nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view in this layout takes a bound value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeRights2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates include_rights2, attaching it to root only when attachToRoot is
        // true, and returns the binding it creates.
        return (IncludeRights2Binding) DataBindingUtil.inflate(inflater, com.taltavia.app.R.layout.include_rights2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeRights2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.taltavia.app.R.layout.include_rights2, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeRights2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of include_rights2 carries this tag; any other view, or one with no tag,
        // ends in the exception below.
        if ("layout/include_rights2_0".equals(view.getTag())) {
            return new IncludeRights2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
