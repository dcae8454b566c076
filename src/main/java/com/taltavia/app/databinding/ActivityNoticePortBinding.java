/*
 * Binds the activity_notice_port layout's views, including a ViewPager and an empty-state layout,
 * to typed fields, and carries an included title bar as a nested binding. Slot 0 is the root
 * LinearLayout, slot 1 the title bar, and slots 2 to 4 the views mapped by id. State changes only
 * pass through the dirty bits and the title bar: invalidation, pending checks, lifecycle owner and
 * rebinds are all forwarded to it. The static inflate and bind methods build instances, and bind
 * accepts only a view tagged as this layout's root.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltavia.app.R;

public class ActivityNoticePortBinding extends ViewDataBinding {

    /**
     * Places the title_bar include, inflated from R.layout.title_bar, in slot 1 under root slot 0.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot: viewpager 2, img_report 3 and empty_layout 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ImageView imgReport;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final ViewPager viewpager;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Guarded by synchronized(this); bit 0x1 means the title bar changed, bit 0x2 a full
     * invalidation, and zero that nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // The size of 5 equals the slot count passed to mapBindings, covering the root, the title
        // bar and three views with ids.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.img_report, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
    }

    public ActivityNoticePortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, which onFieldChange knows as id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills all five slots in one walk of the tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (LinearLayout) bindings[4];
        this.imgReport = (ImageView) bindings[3];
        this.main = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root that bind checked, before setRootTag attaches
        // this binding to it.
        this.main.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container, so the title bar rebinds along with
        // it.
        setContainedBinding(this.titleBar);
        this.viewpager = (ViewPager) bindings[2];
        setRootTag(root);
        // Runs last because it calls titleBar, which must already be assigned; it sets bit 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, dropping a pending 0x1, then resets the title bar and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding's bits or the title bar show pending work; its own flags
     * are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables, so every call returns true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner down so the title bar observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 ORs in 0x1, for example turning 0x2 into 0x3, and returns true to
     * request a rebind; other field ids are ignored.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, then executes only the title bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Uses the default component; the layout comes from R.layout.activity_notice_port.
     */
    @NonNull
    public static ActivityNoticePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNoticePortBinding>inflate(inflater, R.layout.activity_notice_port, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoticePortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and passes the result through bind, which checks the tag.
     */
    @NonNull
    public static ActivityNoticePortBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notice_port, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNoticePortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag does not match the marker, including a null tag, makes this throw
     * RuntimeException.
     */
    @NonNull
    public static ActivityNoticePortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_notice_port_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticePortBinding(bindingComponent, view);
    }
}
