/*
 * Gives typed access to every view of the activity_download layout and keeps its included title
 * bar in step with it. The static tables assign slots: slot 0 is the root, slot 1 the included
 * title bar, and slots 2 to 14 the views found by id. The constructor casts each slot that
 * mapBindings returns into its field. Invalidation, pending state, lifecycle owner and execution
 * are all passed on to the title bar binding. Instances come from the static inflate and bind
 * methods, and bind refuses a view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class ActivityDownloadBinding extends ViewDataBinding {

    /**
     * Declares the single include under root slot 0: the layout named title_bar fills slot 1,
     * inflated from R.layout.title_bar.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings knows where to store
     * each view it finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView ivFiles;
    @NonNull
    public final LinearLayout lLayoutDownloading;
    @NonNull
    public final LinearLayout lLayoutManage;
    @NonNull
    public final ListView lvDownloadOkList;
    @NonNull
    public final RelativeLayout rLayoutDownloading;
    @NonNull
    public final RelativeLayout rLayoutFinish;
    @NonNull
    public final TextView tvChoiceAll;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvDownloads;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final View vvv;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * The root RelativeLayout from slot 0; unlike the other views it is private.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Pending-work bits, read and written only under synchronized(this): 0x1 marks a title bar
     * field change, 0x2 a full invalidation, and zero means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        // The size of 15 matches the slot count given to mapBindings, covering slots 0 through 14.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLayout_downloading, 2);
        sViewsWithIds.put(R.id.rLayout_downloading, 3);
        sViewsWithIds.put(R.id.iv_files, 4);
        sViewsWithIds.put(R.id.tv_downloads, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.rLayout_finish, 7);
        sViewsWithIds.put(R.id.tv_manage, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
        sViewsWithIds.put(R.id.lv_download_ok_list, 10);
        sViewsWithIds.put(R.id.vvv, 11);
        sViewsWithIds.put(R.id.lLayout_manage, 12);
        sViewsWithIds.put(R.id.tv_choice_all, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }

    public ActivityDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the number of observed local fields; the title bar is local field 0,
        // which onFieldChange switches on.
        super(bindingComponent, root, 1);
        // All bits start set; invalidateAll at the end of the constructor replaces this with 0x2.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns the slot array laid out by sIncludes and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageView1 = (ImageView) bindings[6];
        this.ivFiles = (ImageView) bindings[4];
        this.lLayoutDownloading = (LinearLayout) bindings[2];
        this.lLayoutManage = (LinearLayout) bindings[12];
        this.lvDownloadOkList = (ListView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker that bind checked; it is cleared here, and
        // setRootTag below links the root to this binding.
        this.rootLayout.setTag(null);
        this.rLayoutDownloading = (RelativeLayout) bindings[3];
        this.rLayoutFinish = (RelativeLayout) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar rebinds as part of this
        // one.
        setContainedBinding(this.titleBar);
        this.tvChoiceAll = (TextView) bindings[13];
        this.tvDelete = (TextView) bindings[14];
        this.tvDownloads = (TextView) bindings[5];
        this.tvManage = (TextView) bindings[8];
        this.tvOk = (TextView) bindings[9];
        this.vvv = (View) bindings[11];
        setRootTag(root);
        // Must run after every field is set, because it calls through titleBar; it marks all work
        // pending and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which drops any pending 0x1, then invalidates the title bar
     * and asks for a rebind.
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
     * Checks its own bits under the lock first, then asks the title bar; either one being dirty is
     * enough to return true.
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
     * No variable is held, so any id and value are answered with true and discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Gives the same owner to the title bar, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; any other id returns false, so no rebind follows.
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
     * Field id 0 sets bit 0x1 and returns true so that a rebind is requested, for example turning
     * flags 0x0 into 0x1; any other field id reports no change.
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
     * Takes and clears the flags under the lock, so changes that arrive during the rebind set
     * fresh bits; the only work is running the title bar's bindings.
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
     * Uses the default component; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDownloadBinding>inflate(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check still applies.
     */
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_download, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws if the view's tag is not this layout's marker, such as a view from another layout or
     * one with a null tag, and puts the tag in the message.
     */
    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadBinding(bindingComponent, view);
    }
}
