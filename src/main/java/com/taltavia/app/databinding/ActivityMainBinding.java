/*
 * Binds the main screen layout: a LinearLayout root with a FrameLayout content area and three tab
 * groups, home, study and my, each a LinearLayout holding an ImageView and a TextView. The static
 * id map assigns slots 1 to 10, and the constructor casts each slot of an eleven-element array to
 * its field. Factories all route through the constructor. The layout binds no data, so mDirtyFlags
 * is the only state and executeBindings only resets it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout framewb;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgMy;
    @NonNull
    public final ImageView imgStudy;
    @NonNull
    public final LinearLayout layoutHome;
    @NonNull
    public final LinearLayout layoutMy;
    @NonNull
    public final LinearLayout layoutStudy;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMy;
    @NonNull
    public final TextView tvStudy;
    private long mDirtyFlags = -1;

    static {
        // Slots run 1 to 10 with 0 left for the root, so the array size passed to mapBindings must
        // be one more than the highest slot, here 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framewb, 1);
        // Each tab takes three consecutive slots, container then icon then label: home 2 to 4,
        // study 5 to 7, my 8 to 10.
        sViewsWithIds.put(R.id.layout_home, 2);
        sViewsWithIds.put(R.id.img_home, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.layout_study, 5);
        sViewsWithIds.put(R.id.img_study, 6);
        sViewsWithIds.put(R.id.tv_study, 7);
        sViewsWithIds.put(R.id.layout_my, 8);
        sViewsWithIds.put(R.id.img_my, 9);
        sViewsWithIds.put(R.id.tv_my, 10);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 11 equals the ten id slots plus the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must be checked against
        // the static map, e.g. imgMy reads slot 9.
        this.framewb = (FrameLayout) bindings[1];
        this.imgHome = (ImageView) bindings[3];
        this.imgMy = (ImageView) bindings[9];
        this.imgStudy = (ImageView) bindings[6];
        this.layoutHome = (LinearLayout) bindings[2];
        this.layoutMy = (LinearLayout) bindings[8];
        this.layoutStudy = (LinearLayout) bindings[5];
        // The root is stored privately; callers use getRoot() for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHome = (TextView) bindings[4];
        this.tvMy = (TextView) bindings[10];
        this.tvStudy = (TextView) bindings[7];
        setRootTag(root);
        // Sets the flag to 1 and queues the first rebind.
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
            // Non-zero means a rebind is outstanding; it becomes zero only in executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores any id and value and returns true, as the layout defines no variables.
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged with this layout marker, including an untagged one, by
        // throwing.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
