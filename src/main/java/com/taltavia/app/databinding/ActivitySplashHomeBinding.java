/*
 * Binds the splash-home layout: a RelativeLayout root with a StandardGSYVideoPlayer, a background
 * ImageView and a TextView next button. The id map gives the player, icon and button slots 1, 2
 * and 3, so mapBindings fills a four-element array with the root at 0. All static factories reach
 * the constructor, which only assigns these views. No data is bound, so executeBindings just
 * resets mDirtyFlags, which invalidateAll sets and hasPendingBindings reads.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivitySplashHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bgIcon;
    @NonNull
    public final TextView btnNext;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;
    private long mDirtyFlags = -1;

    static {
        // Slot numbers here must match the indexes the constructor reads and stay under 4, the
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.bg_icon, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    public ActivitySplashHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 4 is the three mapped ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are filled by slot from the id map, e.g. bgIcon from 2 and videoPlayer from 1.
        this.bgIcon = (ImageView) bindings[2];
        this.btnNext = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast requires the R.id.video_player view to be a StandardGSYVideoPlayer, otherwise
        // construction throws ClassCastException.
        this.videoPlayer = (StandardGSYVideoPlayer) bindings[1];
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested.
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
            // Reports true until the first executeBindings clears the flag set at construction.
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
        // Returns false for every field change, so nothing observed can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplashHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, then passed to bind() for the tag check.
        return bind(inflater.inflate(R.layout.activity_splash_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySplashHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout marker is wrapped; otherwise a RuntimeException
        // reports the tag found.
        if ("layout/activity_splash_home_0".equals(view.getTag())) {
            return new ActivitySplashHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
