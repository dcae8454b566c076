/*
 * Binds the include_video_pop layout to two public views, the close button and the content text,
 * plus its private root LinearLayout. A static id table assigns the slots, and the constructor
 * casts the results of mapBindings into the fields. mDirtyFlags is the only state, and it is
 * guarded by the instance monitor. The layout has no variables, so executeBindings only clears the
 * flag. All inflate overloads end in DataBindingUtil.inflate or in the tag-checking bind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class IncludeVideoPopBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnCloseManuscript;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    /**
     * -1 marks the binding as pending until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 1 is the close button and slot 2 the content text; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close_manuscript, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public IncludeVideoPopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 plus the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnCloseManuscript = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind.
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

    /**
     * Returns true for any id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock; there are no expressions to apply to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeVideoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot to DataBindingUtil, which returns the binding for this
        // layout id.
        return (IncludeVideoPopBinding) DataBindingUtil.inflate(inflater, R.layout.include_video_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeVideoPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the XML root's layout_* attributes are dropped before bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.include_video_pop, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeVideoPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/include_video_pop_0, including null, throws a RuntimeException
        // that names the tag.
        if ("layout/include_video_pop_0".equals(view.getTag())) {
            return new IncludeVideoPopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
