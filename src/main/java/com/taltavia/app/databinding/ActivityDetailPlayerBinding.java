/*
 * Binds the activity_detail_player layout, where two LinearLayout slots each wrap an included
 * layout, include_video_container and include_video_pop, alongside views found by id. Both
 * included bindings are registered as contained children. Every rebind, pending check and
 * lifecycle change is applied here and then passed to both children in the same order,
 * bottomContainer before bottomPop. Instances come from bind, which checks the root tag, either
 * directly or through the inflate overloads.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.widgets.video.LandLayoutVideo;

public class ActivityDetailPlayerBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activityDetailPlayer;
    @Nullable
    public final IncludeVideoContainerBinding bottomContainer;
    @Nullable
    public final IncludeVideoPopBinding bottomPop;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final LandLayoutVideo detailPlayer;
    @NonNull
    public final LinearLayout editBottomLayout;
    @NonNull
    public final TextView editInput;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are value 1 for a bottomPop change, value 2 for a bottomContainer change and value 4
     * for a full rebind. The value -1 keeps all bits set until the constructor's invalidateAll
     * writes 4.
     */
    private long mDirtyFlags = (long) -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // After the own flags, the container child is asked before the pop child, and the first
        // one with pending work ends the check with true.
        if (this.bottomContainer.hasPendingBindings()) {
            return true;
        }
        if (this.bottomPop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // There are nine slots: the LinearLayout in slot 1 includes include_video_container at
        // slot 3, and the one in slot 2 includes include_video_pop at slot 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_video_container"}, new int[]{3}, new int[]{R.layout.include_video_container});
        sIncludes.setIncludes(2, new String[]{"include_video_pop"}, new int[]{4}, new int[]{R.layout.include_video_pop});
        // Id-mapped views take slots 5 to 8, after the root at 0 and the include slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_player, 5);
        sViewsWithIds.put(R.id.edit_bottom_layout, 6);
        sViewsWithIds.put(R.id.edit_input, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    public ActivityDetailPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed children, numbered in onFieldChange as 0 for bottomPop and 1 for
        // bottomContainer.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityDetailPlayer = (RelativeLayout) bindings[0];
        this.activityDetailPlayer.setTag(null);
        this.bottomContainer = (IncludeVideoContainerBinding) bindings[3];
        setContainedBinding(this.bottomContainer);
        this.bottomPop = (IncludeVideoPopBinding) bindings[4];
        // Both children are registered as contained bindings, so their rebind requests go through
        // this binding.
        setContainedBinding(this.bottomPop);
        this.btnSubmit = (TextView) bindings[8];
        this.detailPlayer = (LandLayoutVideo) bindings[5];
        this.editBottomLayout = (LinearLayout) bindings[6];
        this.editInput = (TextView) bindings[7];
        this.mboundView1 = (LinearLayout) bindings[1];
        // Tags on the root and both wrapper layouts are cleared, and setRootTag below then records
        // this binding on the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset in one locked step, so bits raised during the pass stay for
        // the next one. The pass itself runs both children's bindings.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.bottomContainer);
        executeBindingsOn(this.bottomPop);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written as 4 rather than ORed, so earlier child-change bits are dropped until the
            // next change sets them again.
            this.mDirtyFlags = 4;
        }
        this.bottomContainer.invalidateAll();
        this.bottomPop.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomContainer.setLifecycleOwner(lifecycleOwner);
        this.bottomPop.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to bottomPop and 1 to bottomContainer; any other id returns false
        // with no flag change.
        switch (localFieldId) {
            case 0:
                return onChangeBottomPop((IncludeVideoPopBinding) object, fieldId);
            case 1:
                return onChangeBottomContainer((IncludeVideoContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBottomPop(IncludeVideoPopBinding includeVideoPopBinding, int fieldId) {
        // Field id 0 from bottomPop ORs in 1, turning flags 4 into 5 for example; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomContainer(IncludeVideoContainerBinding includeVideoContainerBinding, int fieldId) {
        // Field id 0 from bottomContainer ORs in 2, so flags 1 become 3, showing that both
        // children changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDetailPlayerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_detail_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_detail_player, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetailPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted; any other tag, or none, throws
        // a RuntimeException naming it.
        if ("layout/activity_detail_player_0".equals(view.getTag())) {
            return new ActivityDetailPlayerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
