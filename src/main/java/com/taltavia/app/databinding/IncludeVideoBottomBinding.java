/*
 * Binds the views of the include_video_bottom layout to typed public fields so callers can reach
 * them without looking each one up. Every path leads to the constructor: the inflate overloads
 * either go through DataBindingUtil or inflate the layout themselves and call bind, which checks
 * the root's tag first. The constructor fills a nine-slot array from sViewsWithIds, casts each
 * slot into its field, and then marks the binding dirty. The layout has no variables, so
 * executeBindings only clears the dirty flags.
 */
package com.taltavia.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.widgets.EnhanceTabLayout;

public class IncludeVideoBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ImageView btnDownload;
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final TextView btnManuscript;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EnhanceTabLayout enhanceTabLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView tvCourseTitle;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the eight ids take slots 1 to 8 and the array size is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.tv_course_title, 3);
        sViewsWithIds.put(R.id.btn_manuscript, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
        sViewsWithIds.put(R.id.btn_like, 7);
        sViewsWithIds.put(R.id.enhance_tab_layout, 8);
    }

    public IncludeVideoBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields. Nothing is observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // For example, the view with id btn_download lands in bindings[5], and the line below
        // casts it to ImageView. A layout whose view type differs would make that cast throw
        // ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.btnDownload = (ImageView) bindings[5];
        this.btnLike = (ImageView) bindings[7];
        this.btnManuscript = (TextView) bindings[4];
        this.btnShare = (ImageView) bindings[6];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.enhanceTabLayout = (EnhanceTabLayout) bindings[8];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.tvCourseTitle = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs on the next
        // frame.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track separately.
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
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock so that hasPendingBindings reports false afterwards.
     * There are no expressions to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeVideoBottomBinding) DataBindingUtil.inflate(inflater, R.layout.include_video_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view detached, with a null parent and attachToRoot false, then runs it
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.include_video_bottom, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeVideoBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other view, including one
        // with a null tag, throws, and the message shows the tag that was found.
        if ("layout/include_video_bottom_0".equals(view.getTag())) {
            return new IncludeVideoBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
