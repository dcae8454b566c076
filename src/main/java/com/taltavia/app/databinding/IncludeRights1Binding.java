/*
 * Binds the include_rights1 layout so callers can reach its thirteen id-bearing views through
 * typed fields. The static table gives each view id a slot from 1 to 13. The constructor has
 * mapBindings fill a fourteen-slot array over the view tree and casts each slot, keeping the root
 * RelativeLayout at slot 0 as layout1. There are no variables or observed fields, so the rebinding
 * methods only set and clear a single dirty flag. The static inflate and bind helpers check that a
 * view is this layout's root before wrapping it.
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

public class IncludeRights1Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvGoodRights;
    @NonNull
    public final TextView tvNameRights;
    @NonNull
    public final TextView tvNo1;
    @NonNull
    public final TextView tvNo2;
    @NonNull
    public final TextView tvNo3;
    @NonNull
    public final TextView tvNo4;
    @NonNull
    public final TextView tvNoRights;
    @NonNull
    public final TextView tvPriceRights;
    @NonNull
    public final TextView tvTimeRights;
    @NonNull
    public final TextView tvTimesRights;
    @NonNull
    public final View viewDivide;
    @NonNull
    public final View viewDivide2;
    /**
     * 1 after invalidateAll and 0 once executeBindings has run; it is guarded by the instance
     * lock.
     */
    private long mDirtyFlags;

    /**
     * Null because the layout has no include tags to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 holds the root. Adding a view here also means
        // raising the 14 in the constructor and adding its field cast.
        sViewsWithIds.put(com.taltavia.app.R.id.tv_name_rights, 1);
        sViewsWithIds.put(com.taltavia.app.R.id.view_divide, 2);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no1, 3);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no_rights, 4);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_time_rights, 5);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_times_rights, 6);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_good_rights, 7);
        sViewsWithIds.put(com.taltavia.app.R.id.view_divide2, 8);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no2, 9);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no3, 10);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_no4, 11);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_price_rights, 12);
        sViewsWithIds.put(com.taltavia.app.R.id.textView3, 13);
    }

    public IncludeRights1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 is one more than the highest slot, 13, so every entry in sViewsWithIds fits in the
        // array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The root has no entry in the id table; mapBindings puts it at slot 0, and it is exposed
        // publicly as layout1.
        this.layout1 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once it has been mapped.
        this.layout1.setTag((Object) null);
        this.textView3 = (TextView) bindings[13];
        this.tvGoodRights = (TextView) bindings[7];
        this.tvNameRights = (TextView) bindings[1];
        this.tvNo1 = (TextView) bindings[3];
        this.tvNo2 = (TextView) bindings[9];
        this.tvNo3 = (TextView) bindings[10];
        this.tvNo4 = (TextView) bindings[11];
        this.tvNoRights = (TextView) bindings[4];
        this.tvPriceRights = (TextView) bindings[12];
        this.tvTimeRights = (TextView) bindings[5];
        this.tvTimesRights = (TextView) bindings[6];
        this.viewDivide = (View) bindings[2];
        this.viewDivide2 = (View) bindings[8];
        // Stores this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock; this is what leads to executeBindings clearing the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any id and ignores the value; the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Nothing in the layout is bound to data, so the pass only clears the flag under the lock.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeRights1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates include_rights1 into root when attachToRoot is true and hands
        // back the binding it creates for the inflated view.
        return (IncludeRights1Binding) DataBindingUtil.inflate(inflater, com.taltavia.app.R.layout.include_rights1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeRights1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then wrapped by bind, which also checks the root tag.
        return bind(inflater.inflate(com.taltavia.app.R.layout.include_rights1, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeRights1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeRights1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException unless the view is the root of include_rights1; the
        // message carries the tag actually found.
        if ("layout/include_rights1_0".equals(view.getTag())) {
            return new IncludeRights1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
