/*
 * Exposes the views of the activity_person_detail layout as typed fields: a profile icon and its
 * button, an editable name, a sex row, a birthday text, a RecyclerView and a tag button. The
 * layout also includes a title bar as a nested binding. sIncludes and sViewsWithIds give each view
 * a slot (root 0, title bar 1, views with ids 2 to 9), and the constructor casts the slots from
 * mapBindings into the fields. Only dirty-bit bookkeeping lives here: invalidation, pending
 * checks, lifecycle owner and rebinds are passed on to the title bar. Instances come from the
 * static inflate and bind methods, and bind checks the root tag.
 */
package com.taltavia.app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class ActivityPersonDetailBinding extends ViewDataBinding {

    /**
     * The one include under root slot 0: title_bar goes into slot 1, inflated from
     * R.layout.title_bar.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 9, in the order the constructor reads them back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView iconBtn;
    @NonNull
    public final LinearLayout layoutSex;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final TextView personalBirthday;
    @NonNull
    public final ImageView personalIcon;
    @NonNull
    public final TextView personalMale;
    @NonNull
    public final EditText personalName;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tagBtn;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Read and written under synchronized(this): 0x1 marks a title bar change, 0x2 a full
     * invalidation, and zero means no work.
     */
    private long mDirtyFlags;

    static {
        // 10 slots in total: the root, the title bar and eight views with ids, matching the count
        // given to mapBindings.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_icon, 2);
        sViewsWithIds.put(R.id.icon_btn, 3);
        sViewsWithIds.put(R.id.personal_name, 4);
        sViewsWithIds.put(R.id.layout_sex, 5);
        sViewsWithIds.put(R.id.personal_male, 6);
        sViewsWithIds.put(R.id.personal_birthday, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tag_btn, 9);
    }

    public ActivityPersonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed, the title bar, as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // One pass over the tree under root fills every slot; each field below casts its slot to
        // the expected widget type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.iconBtn = (TextView) bindings[3];
        this.layoutSex = (LinearLayout) bindings[5];
        this.main = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked from the root; setRootTag then links the
        // root to this binding.
        this.main.setTag(null);
        this.personalBirthday = (TextView) bindings[7];
        this.personalIcon = (ImageView) bindings[2];
        this.personalMale = (TextView) bindings[6];
        this.personalName = (EditText) bindings[4];
        this.recyclerView = (RecyclerView) bindings[8];
        this.tagBtn = (TextView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this the title bar's container, so the title bar rebinds as part of this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Placed after every assignment because it reaches titleBar; it marks the binding invalid
        // and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2, discarding any 0x1, then invalidates the title bar and asks for
     * a rebind.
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
     * Own bits are checked under the lock first; if they are zero, the answer depends on the title
     * bar.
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
     * No variable is stored for any id; the call returns true and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same lifecycle owner to the nested title bar.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches only local field 0 (the title bar); any other id returns false.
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
     * A change with field id 0 sets bit 0x1, for example 0x0 becomes 0x1, and returns true so a
     * rebind is scheduled; other field ids return false.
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
     * Clears the flags atomically under the lock, so later changes are not lost, and then runs the
     * title bar's bindings, the only binding work here.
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
     * Uses the default binding component for R.layout.activity_person_detail.
     */
    @NonNull
    public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPersonDetailBinding>inflate(inflater, R.layout.activity_person_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the tag check in bind guards the result.
     */
    @NonNull
    public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_person_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException, with the tag in the message, unless the view carries this layout's
     * marker tag; a null tag also fails.
     */
    @NonNull
    public static ActivityPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_person_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonDetailBinding(bindingComponent, view);
    }
}
