/*
 * Binds the include_video_player layout, a FrameLayout root holding a course header, action
 * buttons, a tab strip, a player frame and a manuscript panel, to typed public fields. The inflate
 * overloads reach the constructor either through DataBindingUtil or by inflating detached and
 * passing the view to bind, which first checks the root's marker tag. The constructor uses
 * sViewsWithIds to fill a thirteen-slot array and casts each slot into its field. With no
 * variables or observed fields, the dirty flags only record that a rebind is pending until
 * executeBindings clears them.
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

public class IncludeVideoPlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration rather than in the static block. Java runs static initializers in
     * textual order, so the map exists before the puts below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView btnCloseManuscript;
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
    public final ImageView imgContent;
    @NonNull
    public final LinearLayout layoutManuscript;
    /**
     * Starts at -1 so the binding counts as pending from construction. Afterwards it is set to 1
     * by invalidateAll and back to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCourseTitle;

    static {
        // The twelve ids take slots 1 to 12 because slot 0 is the root. For example, frame_player
        // maps to 7, which the constructor reads as a FrameLayout.
        sViewsWithIds.put(R.id.tv_course_title, 1);
        sViewsWithIds.put(R.id.btn_manuscript, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_like, 5);
        sViewsWithIds.put(R.id.enhance_tab_layout, 6);
        sViewsWithIds.put(R.id.frame_player, 7);
        sViewsWithIds.put(R.id.layout_manuscript, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.btn_close_manuscript, 10);
        sViewsWithIds.put(R.id.tv_content, 11);
        sViewsWithIds.put(R.id.img_content, 12);
    }

    public IncludeVideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The array size of 13 must exceed the highest mapped slot (12), or the casts would go out
        // of bounds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCloseManuscript = (ImageView) bindings[10];
        this.btnDownload = (ImageView) bindings[3];
        this.btnLike = (ImageView) bindings[5];
        this.btnManuscript = (TextView) bindings[2];
        this.btnShare = (ImageView) bindings[4];
        this.enhanceTabLayout = (EnhanceTabLayout) bindings[6];
        this.framePlayer = (FrameLayout) bindings[7];
        this.imgContent = (ImageView) bindings[12];
        this.layoutManuscript = (LinearLayout) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, and setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tv1 = (TextView) bindings[9];
        this.tvContent = (TextView) bindings[11];
        this.tvCourseTitle = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing in this layout is tracked separately.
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
     * Swaps the flags to 0 under the lock. There are no expressions, so no view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource, so the cast holds for
        // include_video_player.
        return (IncludeVideoPlayerBinding) DataBindingUtil.inflate(inflater, R.layout.include_video_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached
        // until the caller adds it.
        return bind(inflater.inflate(R.layout.include_video_player, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or with no tag, fails here with a
        // RuntimeException naming the tag it carried.
        if ("layout/include_video_player_0".equals(view.getTag())) {
            return new IncludeVideoPlayerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
