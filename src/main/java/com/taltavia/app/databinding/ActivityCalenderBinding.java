/*
 * Exposes the views of the activity_calender layout as public fields and drives the included
 * title_bar binding alongside itself. A view becomes an instance through bind, which first checks
 * the root tag. The inflate overloads either call bind themselves or hand the layout to
 * DataBindingUtil.inflate. Once built, rebind requests, pending checks and lifecycle owner changes
 * are handled here first and then forwarded to titleBar.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.widgets.calenderview.CalendarLayout;
import com.taltavia.app.widgets.calenderview.CalendarView;

public class ActivityCalenderBinding extends ViewDataBinding {
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final RelativeLayout calenderTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final ImageView preMonth;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView today;
    @NonNull
    public final TextView yearMonth;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a title bar change and bit value 2 a full rebind. The value -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = (long) -1;

    @Override
    public boolean hasPendingBindings() {
        // Own flags are tested under the lock before the title bar is asked, so pending work from
        // either source makes this true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // There are ten slots: index 0 is the root, whose title_bar include binding is stored at
        // index 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Views looked up by id take slots 2 through 9, and the constructor casts each slot to its
        // field's type, so the two must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calender_title, 2);
        sViewsWithIds.put(R.id.year_month, 3);
        sViewsWithIds.put(R.id.pre_month, 4);
        sViewsWithIds.put(R.id.next_month, 5);
        sViewsWithIds.put(R.id.today, 6);
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    public ActivityCalenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 reserves one observed child, the title bar, which is handled as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.calendarLayout = (CalendarLayout) bindings[7];
        this.calendarView = (CalendarView) bindings[8];
        this.calenderTitle = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.nextMonth = (ImageView) bindings[5];
        this.preMonth = (ImageView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.today = (TextView) bindings[6];
        this.yearMonth = (TextView) bindings[3];
        setRootTag(root);
        // Must come after titleBar is assigned, since invalidateAll calls its invalidateAll.
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a flag raised during this run is
        // not lost. The pass then only executes the title bar's bindings.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so any earlier title-bar bit is replaced by
            // the full-rebind value 2.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; every other id reports false, meaning no invalidation.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // Only field id 0 counts; for example, flags 2 become 3 and true is returned.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast expects it to
        // yield this class for activity_calender.
        return (ActivityCalenderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_calender, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCalenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string is accepted; anything else, null included, throws a
        // RuntimeException that quotes the tag.
        if ("layout/activity_calender_0".equals(view.getTag())) {
            return new ActivityCalenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
