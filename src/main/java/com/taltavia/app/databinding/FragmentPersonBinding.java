/*
 * Binds the fragment_person layout to typed view fields so calling code can reach its seventeen
 * id-bearing views without findViewById lookups. The constructor hands the root view to
 * ViewDataBinding.mapBindings, which fills an eighteen-slot array using the id-to-slot table built
 * in the static block, and then casts each slot into its field. The layout has no variables or
 * observed fields, so invalidateAll, hasPendingBindings and executeBindings only set and clear the
 * dirty flag. The static inflate and bind helpers are the entry points, and bind accepts only a
 * view whose tag marks it as the root of this layout.
 */
package com.taltavia.app.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.view.PullScrollView;

public class FragmentPersonBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags; it is passed straight on to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout dowload;
    @NonNull
    public final RelativeLayout editBtn;
    @NonNull
    public final View gotoSetting;
    @NonNull
    public final RelativeLayout help;
    @NonNull
    public final RelativeLayout history;
    @NonNull
    public final LinearLayout main;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout notice;
    @NonNull
    public final RelativeLayout order;
    @NonNull
    public final LinearLayout personHead;
    @NonNull
    public final ImageView personalBackgroundImage;
    @NonNull
    public final ImageView personalHeadIcon;
    @NonNull
    public final TextView personalName;
    @NonNull
    public final RelativeLayout prize;
    @NonNull
    public final PullScrollView pullScrollView;
    @NonNull
    public final RelativeLayout setting;
    @NonNull
    public final RecyclerView tagLayout;
    @NonNull
    public final TextView tagSetting;
    /**
     * Pending-rebind bits: invalidateAll writes 1, meaning everything needs rebinding, and 0 means
     * nothing is pending. It is read and written only under the instance lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // view, so numbering starts at 1. A new id-bearing view needs an entry here, a larger
        // array size in the constructor and a matching field cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltavia.app.R.id.personal_background_image, 1);
        sViewsWithIds.put(com.taltavia.app.R.id.pullScrollView, 2);
        sViewsWithIds.put(com.taltavia.app.R.id.main, 3);
        sViewsWithIds.put(com.taltavia.app.R.id.person_head, 4);
        sViewsWithIds.put(com.taltavia.app.R.id.personal_head_icon, 5);
        sViewsWithIds.put(com.taltavia.app.R.id.personal_name, 6);
        sViewsWithIds.put(com.taltavia.app.R.id.tag_setting, 7);
        sViewsWithIds.put(com.taltavia.app.R.id.tag_layout, 8);
        sViewsWithIds.put(com.taltavia.app.R.id.edit_btn, 9);
        sViewsWithIds.put(com.taltavia.app.R.id.gotoSetting, 10);
        sViewsWithIds.put(com.taltavia.app.R.id.notice, 11);
        sViewsWithIds.put(com.taltavia.app.R.id.history, 12);
        sViewsWithIds.put(com.taltavia.app.R.id.dowload, 13);
        sViewsWithIds.put(com.taltavia.app.R.id.order, 14);
        sViewsWithIds.put(com.taltavia.app.R.id.prize, 15);
        sViewsWithIds.put(com.taltavia.app.R.id.setting, 16);
        sViewsWithIds.put(com.taltavia.app.R.id.help, 17);
    }

    public FragmentPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding tracks; there are none, which is
        // why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // All bits are set so the binding counts as dirty from the start, before invalidateAll
        // lowers it to its single flag.
        this.mDirtyFlags = -1;
        // 18 must be one more than the highest slot in sViewsWithIds (17), or the array would have
        // no room for the last view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dowload = (RelativeLayout) bindings[13];
        this.editBtn = (RelativeLayout) bindings[9];
        this.gotoSetting = (View) bindings[10];
        this.help = (RelativeLayout) bindings[17];
        this.history = (RelativeLayout) bindings[12];
        this.main = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings has placed it in slot 0.
        this.mboundView0.setTag((Object) null);
        this.notice = (RelativeLayout) bindings[11];
        this.order = (RelativeLayout) bindings[14];
        this.personHead = (LinearLayout) bindings[4];
        this.personalBackgroundImage = (ImageView) bindings[1];
        this.personalHeadIcon = (ImageView) bindings[5];
        this.personalName = (TextView) bindings[6];
        this.prize = (RelativeLayout) bindings[15];
        this.pullScrollView = (PullScrollView) bindings[2];
        this.setting = (RelativeLayout) bindings[16];
        this.tagLayout = (RecyclerView) bindings[8];
        this.tagSetting = (TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can hand it back for that view.
        setRootTag(root);
        // Marks everything dirty and asks for the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released; requestRebind is what leads to executeBindings, which
        // clears the flag again.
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

    /**
     * Takes any id and ignores the value, answering true; the layout declares no variables to
     * store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock, since no view in this layout takes a bound value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates fragment_person, attaches it to root only
        // when attachToRoot is true, and returns the binding created for it.
        return (FragmentPersonBinding) DataBindingUtil.inflate(inflater, com.taltavia.app.R.layout.fragment_person, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then binds
        // it directly.
        return bind(inflater.inflate(com.taltavia.app.R.layout.fragment_person, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of fragment_person carries this tag. Any other view,
        // including one with a null tag, ends in the exception below, whose message shows the tag
        // found.
        if ("layout/fragment_person_0".equals(view.getTag())) {
            return new FragmentPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
