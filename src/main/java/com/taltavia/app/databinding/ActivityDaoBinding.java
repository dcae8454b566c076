/*
 * Maps the activity_dao layout's root and five views with ids into public fields. It has no
 * included layouts and observes no children, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear or test the dirty flags. Instances come from bind after a tag
 * check, either directly or through the inflate overloads.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltavia.app.R;

public class ActivityDaoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnQuery;
    @NonNull
    public final RelativeLayout contentMain;
    @NonNull
    public final LinearLayout llBtn;
    /**
     * Null because nothing is included, so mapBindings only fills the root and the id-mapped
     * views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit value 1 is used, and invalidateAll sets it. The value -1 marks the binding as
     * pending until the constructor runs that call.
     */
    private long mDirtyFlags = (long) -1;

    @Override
    public boolean hasPendingBindings() {
        // Pending exactly when any flag bit is set; with no children there is nothing else to ask.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        // Ids fill slots 1 to 5 and the root takes slot 0, which makes the six-slot array the
        // constructor requests.
        sViewsWithIds.put(R.id.ll_btn, 1);
        sViewsWithIds.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
        sViewsWithIds.put(R.id.btn_edit, 4);
        sViewsWithIds.put(R.id.btn_query, 5);
    }

    public ActivityDaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed children, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAdd = (Button) bindings[2];
        this.btnDelete = (Button) bindings[3];
        this.btnEdit = (Button) bindings[4];
        this.btnQuery = (Button) bindings[5];
        this.contentMain = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag below records this binding on it.
        this.contentMain.setTag(null);
        this.llBtn = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The whole pass consists of taking and zeroing the flags under the lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so after a call the flags are exactly 1 until the next pass
            // clears them.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because no local fields were declared, so no change marks
        // this binding dirty.
        return false;
    }

    @NonNull
    public static ActivityDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDaoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dao, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, null included, makes bind throw a
        // RuntimeException.
        if ("layout/activity_dao_0".equals(view.getTag())) {
            return new ActivityDaoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
