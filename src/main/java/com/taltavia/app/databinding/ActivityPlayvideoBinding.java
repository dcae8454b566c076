/*
 * Wraps the inflated play-video layout in a binding object that exposes its views as typed fields
 * and hands binding work on to one included child binding and two view stubs. The constructor maps
 * the view tree once and then calls invalidateAll, which marks everything dirty and schedules a
 * rebind. executeBindings later clears the dirty flags and runs the pending bindings of the child
 * and of any stub that has been inflated. Change notices from the included child reach
 * onFieldChange, which sets a dirty bit so hasPendingBindings reports true until the next pass.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bkvd.videoplayer.player.IjkVideoView;

import com.taltavia.app.R;

public class ActivityPlayvideoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bottom1;
    @NonNull
    public final ViewStubProxy bottom2;
    @Nullable
    public final IncludeVideoContainerBinding bottomContainer;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ViewStubProxy editBottomLayout;
    @NonNull
    public final FrameLayout fLayoutFragmentArea;
    @NonNull
    public final RelativeLayout gpVideoarea;
    @NonNull
    public final IjkVideoView jzVideo;
    @NonNull
    public final ImageView playBtn;
    /**
     * Bit 0 marks a change in the included container and bit 1 a full invalidation; the starting
     * value -1 has every bit set.
     */
    private long mDirtyFlags = -1;

    static {
        // The bindings array has nine slots; the include under the view in slot 1 puts its child
        // binding in slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_video_container"}, new int[]{2}, new int[]{R.layout.include_video_container});
        // Views that have IDs but no expressions get fixed slots 3 to 8, which the constructor
        // reads back by index, so these numbers must match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jz_video, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.bottom2, 6);
        sViewsWithIds.put(R.id.edit_bottom_layout, 7);
        sViewsWithIds.put(R.id.fLayout_fragment_area, 8);
    }

    public ActivityPlayvideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the included container, which
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the array from the two static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottom1 = (LinearLayout) bindings[1];
        this.bottom1.setTag(null);
        this.bottom2 = new ViewStubProxy((ViewStub) bindings[6]);
        // Linking the proxy lets a layout inflated from the stub later be bound with this binding
        // as its parent.
        this.bottom2.setContainingBinding(this);
        this.bottomContainer = (IncludeVideoContainerBinding) bindings[2];
        // Registers the child as observed local field 0, so its change notices arrive in
        // onFieldChange.
        setContainedBinding(this.bottomContainer);
        this.cover = (ImageView) bindings[4];
        this.editBottomLayout = new ViewStubProxy((ViewStub) bindings[7]);
        this.editBottomLayout.setContainingBinding(this);
        this.fLayoutFragmentArea = (FrameLayout) bindings[8];
        this.gpVideoarea = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which bind compares; calling bind again on this same root
        // therefore throws.
        this.gpVideoarea.setTag(null);
        this.jzVideo = (IjkVideoView) bindings[3];
        this.playBtn = (ImageView) bindings[5];
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Assigns the full-invalidation bit rather than OR-ing it in, so flags of 1 become 2, then
     * cascades to the included container and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.bottomContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits; only when its own flags are 0 is the included
     * container asked about its pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner to the included binding too, so both follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any local field id other than 0 returns false, and no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomContainer((IncludeVideoContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole child, sets bit 0 and returns true to request a
     * rebind; other field ids return false.
     */
    private boolean onChangeBottomContainer(IncludeVideoContainerBinding BottomContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the child runs, so a change that arrives during the
     * pass sets fresh bits for the next rebind.
     */
    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.bottomContainer);
        // A stub yields a binding only after it has been inflated into a layout that has one, so
        // stubs still in the tree are skipped.
        if (this.bottom2.getBinding() != null) {
            executeBindingsOn(this.bottom2.getBinding());
        }
        if (this.editBottomLayout.getBinding() != null) {
            executeBindingsOn(this.editBottomLayout.getBinding());
        }
    }

    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPlayvideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_playvideo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a container, then checks the root
        // tag through bind.
        return bind(inflater.inflate(R.layout.activity_playvideo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayvideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayvideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A freshly inflated root of this layout carries this tag; any other view, or a root
        // already bound, throws with its tag in the message.
        if ("layout/activity_playvideo_0".equals(view.getTag())) {
            return new ActivityPlayvideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
