/*
 * Binds the fragment_order_rights layout, which has three includes. A title bar sits under the
 * root, and two rights panels sit under an inner LinearLayout. Seven slots hold the root at 0, the
 * inner container at 1, the title bar at 2, the second and first rights panels at 3 and 4, and two
 * id views at 5 and 6. Each override forwards to the nested bindings in the order titleBar,
 * layoutRights2, layoutRights1. Local ids 0, 1 and 2 map to dirty bits 0x1, 0x2 and 0x4, and 0x8
 * marks a full invalidation.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltavia.app.R;

public class FragmentOrderRightsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel, giving include name, target slot and layout. Inside the
        // slot 1 container, include_rights2 lands in slot 3 and include_rights1 in slot 4.
        sIncludes.setIncludes(1, new String[]{ "include_rights2", "include_rights1"}, new int[]{ 3, 4}, new int[]{ com.taltavia.app.R.layout.include_rights2, com.taltavia.app.R.layout.include_rights1});
        // The title bar include sits directly under the root and lands in slot 2.
        sIncludes.setIncludes(0, new String[]{ "title_bar"}, new int[]{ 2}, new int[]{ com.taltavia.app.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_recyclerview, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // views
    @NonNull
    public final LinearLayout layoutRecyclerview;
    @Nullable
    public final IncludeRights1Binding layoutRights1;
    @Nullable
    public final IncludeRights2Binding layoutRights2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding titleBar;

    private long mDirtyFlags = -1;

    public FragmentOrderRightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, one for each nested binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRecyclerview = (LinearLayout) bindings[5];
        this.layoutRights1 = (IncludeRights1Binding) bindings[4];
        setContainedBinding(this.layoutRights1);
        this.layoutRights2 = (IncludeRights2Binding) bindings[3];
        setContainedBinding(this.layoutRights2);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the inner container both drop their matching tags once they have been
        // placed in their fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit 0x8; each nested binding is invalidated directly
            // below.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        layoutRights2.invalidateAll();
        layoutRights1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first nested binding found pending, checking in the same order
        // invalidateAll uses.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutRights2.hasPendingBindings()) {
            return true;
        }
        if (layoutRights1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        layoutRights2.setLifecycleOwner(lifecycleOwner);
        // Every nested binding receives the same owner as this one.
        layoutRights1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local id to its handler. For example, a whole-object change from
        // layoutRights2 arrives as local id 2 with field id 0 and sets bit 0x4. Flags 0 then
        // become 0x4 and hasPendingBindings returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.taltavia.app.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRights1((com.taltavia.app.databinding.IncludeRights1Binding) object, fieldId);
            case 2 :
                return onChangeLayoutRights2((com.taltavia.app.databinding.IncludeRights2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1; other field ids leave the flags alone and return false.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 from the first rights panel sets bit 0x2.
     */
    private boolean onChangeLayoutRights1(IncludeRights1Binding layoutRights1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 from the second rights panel sets bit 0x4.
     */
    private boolean onChangeLayoutRights2(IncludeRights2Binding layoutRights2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears all four bits together, so the next invalidation starts a fresh
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nested passes run in the same order invalidateAll and hasPendingBindings use: title bar,
        // then the second panel, then the first.
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutRights2);
        executeBindingsOn(layoutRights1);
    }
    public static FragmentOrderRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOrderRightsBinding>inflate(inflater, R.layout.fragment_order_rights, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root's marker tag in bind.
        return bind(inflater.inflate(R.layout.fragment_order_rights, null, false), bindingComponent);
    }
    public static FragmentOrderRightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderRightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries the fragment_order_rights marker; a tag from another
        // layout or a null tag fails the check.
        if (!"layout/fragment_order_rights_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderRightsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): layoutRights1
        flag 2 (0x4L): layoutRights2
        flag 3 (0x8L): null
    flag mapping end*/
}
