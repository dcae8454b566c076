/*
 * Binds the fragment_setting layout, which embeds a title_bar include, to typed view fields, and
 * keeps the nested TitleBarBinding in step with this one. The static block registers the include
 * at slot 1 of the root and eleven id-bearing views at slots 2 to 12. The constructor casts the
 * thirteen mapped slots and adopts the title bar as a contained binding. Invalidation, pending
 * checks, the lifecycle owner and rebinding are all passed on to titleBar, and a change reported
 * by the title bar sets a dirty bit through onFieldChange. The plain views get no bound values, so
 * executeBindings only clears flags and runs the title bar's pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

public class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout about;
    @NonNull
    public final TextView cacheSize;
    @NonNull
    public final RelativeLayout clear;
    @NonNull
    public final ImageView imgProfessional;
    @NonNull
    public final RelativeLayout layoutProfessional;
    @NonNull
    public final View lineProfessional;
    @NonNull
    public final TextView logout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout nowifiCache;
    @NonNull
    public final RelativeLayout resetPwd;
    @NonNull
    public final SwitchView switchCache;
    /**
     * Binding of the included title_bar layout, taken from slot 1; unlike the plain views it is a
     * ViewDataBinding of its own.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvProfessional;
    /**
     * Dirty bits: value 1 means the title bar reported a change, and value 2 means everything was
     * invalidated. For example, invalidateAll gives 2, a title bar change then ORs in 1 for 3, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 matches the size of the bindings array that mapBindings fills in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Declares one include inside the view at slot 0: the tag title_bar goes to slot 1 and is
        // inflated from R.layout.title_bar, which is why the id table below starts at 2.
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.taltavia.app.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taltavia.app.R.id.reset_pwd, 2);
        sViewsWithIds.put(com.taltavia.app.R.id.nowifi_cache, 3);
        sViewsWithIds.put(com.taltavia.app.R.id.switch_cache, 4);
        sViewsWithIds.put(com.taltavia.app.R.id.line_professional, 5);
        sViewsWithIds.put(com.taltavia.app.R.id.layout_professional, 6);
        sViewsWithIds.put(com.taltavia.app.R.id.tv_professional, 7);
        sViewsWithIds.put(com.taltavia.app.R.id.img_professional, 8);
        sViewsWithIds.put(com.taltavia.app.R.id.about, 9);
        sViewsWithIds.put(com.taltavia.app.R.id.clear, 10);
        sViewsWithIds.put(com.taltavia.app.R.id.cacheSize, 11);
        sViewsWithIds.put(com.taltavia.app.R.id.logout, 12);
    }

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, local field 0, for the title bar binding;
        // onFieldChange relies on that numbering.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll narrows them to the invalidate-all bit.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.about = (RelativeLayout) bindings[9];
        this.cacheSize = (TextView) bindings[11];
        this.clear = (RelativeLayout) bindings[10];
        this.imgProfessional = (ImageView) bindings[8];
        this.layoutProfessional = (RelativeLayout) bindings[6];
        this.lineProfessional = (View) bindings[5];
        this.logout = (TextView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.nowifiCache = (RelativeLayout) bindings[3];
        this.resetPwd = (RelativeLayout) bindings[2];
        this.switchCache = (SwitchView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar, so a rebind requested by the title
        // bar is passed up to this binding.
        setContainedBinding(this.titleBar);
        this.tvProfessional = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included bar is invalidated too, so a full refresh covers both layouts.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner, so its rebinds follow the same lifecycle as this
        // binding's.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, per the 1 passed to the super constructor; any
                // other id is not observed.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 is the data binding id for a change of the whole object (BR._all). Any other
        // field id leaves the flags alone and reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in value 1 without dropping an invalidate-all bit that may already be set.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSettingBinding) DataBindingUtil.inflate(inflater, com.taltavia.app.R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then wraps the result through bind, which checks the root tag.
        return bind(inflater.inflate(com.taltavia.app.R.layout.fragment_setting, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of fragment_setting carries this tag; any other view fails with a
        // RuntimeException naming the tag found.
        if ("layout/fragment_setting_0".equals(view.getTag())) {
            return new FragmentSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
