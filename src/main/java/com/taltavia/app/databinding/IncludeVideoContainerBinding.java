/*
 * Binds the include_video_container layout to typed view fields so callers can reach its title,
 * buttons, tab layout and player frame without looking them up by id. The static table gives each
 * view with an id a slot number. The constructor casts the slots returned by mapBindings into the
 * fields, and mDirtyFlags tracks whether a rebind is pending. The layout has no variables or
 * observed fields, so a rebind only clears the flag. Every static inflate and bind overload ends
 * either in DataBindingUtil.inflate or in bind, which checks the root view's tag before it builds
 * the binding.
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
import com.taltavia.app.widgets.EnhanceTabLayout;

public class IncludeVideoContainerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final TextView btnManuscript;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final EnhanceTabLayout enhanceTabLayout;
    @NonNull
    public final FrameLayout framePlayer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCourseTitle;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending before the constructor runs;
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers must match the bindings[] indexes read in the constructor. Slot 0 is taken
        // by the root LinearLayout, so 7 ids plus the root make 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_title, 1);
        sViewsWithIds.put(R.id.btn_manuscript, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_like, 5);
        sViewsWithIds.put(R.id.enhance_tab_layout, 6);
        sViewsWithIds.put(R.id.frame_player, 7);
    }

    public IncludeVideoContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root at index 0 and the seven mapped ids at 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnDownload = (ImageView) bindings[3];
        this.btnLike = (ImageView) bindings[5];
        this.btnManuscript = (TextView) bindings[2];
        this.btnShare = (ImageView) bindings[4];
        this.enhanceTabLayout = (EnhanceTabLayout) bindings[6];
        this.framePlayer = (FrameLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.tvCourseTitle = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding marked dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read
            // under this monitor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports true from the time invalidateAll runs until executeBindings next clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any variable id and value, stores nothing, and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with no expressions in the layout, nothing is set
     * on the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeVideoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns its binding, and attaches the result
        // to root only when attachToRoot is true.
        return (IncludeVideoContainerBinding) DataBindingUtil.inflate(inflater, R.layout.include_video_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the layout_* attributes on the XML root are not applied. The view is
        // then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.include_video_container, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeVideoContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/include_video_container_0. Any other tag, or none,
        // throws; a null tag gives the message ending in "view:null".
        if ("layout/include_video_container_0".equals(view.getTag())) {
            return new IncludeVideoContainerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
