/*
 * Gives typed field access to the views of the fragment_learn layout, so callers reach them
 * without id lookups. A static table maps view ids to slots in the array that mapBindings fills
 * during one walk of the view tree. The constructor then casts each slot into its field, with slot
 * 0 holding the root layout. No variables or nested layouts are bound, so one dirty bit only
 * records whether a rebind pass is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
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

import com.taltavia.app.R;
import com.taltavia.app.view.progress.LinePercentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLearnBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings is given no nested layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the bindings array. Slots 1 to 24 plus the root at 0
     * make 25, the size passed to mapBindings. A new view needs an unused slot, a larger count and
     * a matching cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_status1, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.img_content, 4);
        sViewsWithIds.put(R.id.btn_free, 5);
        sViewsWithIds.put(R.id.btn_sign_up, 6);
        sViewsWithIds.put(R.id.layout_status2, 7);
        sViewsWithIds.put(R.id.set_studyplan, 8);
        sViewsWithIds.put(R.id.layout_status3, 9);
        sViewsWithIds.put(R.id.input_studyinfo, 10);
        sViewsWithIds.put(R.id.layout_status4, 11);
        sViewsWithIds.put(R.id.calender, 12);
        sViewsWithIds.put(R.id.tv_day, 13);
        sViewsWithIds.put(R.id.tv_hour, 14);
        sViewsWithIds.put(R.id.tv_test, 15);
        sViewsWithIds.put(R.id.progress, 16);
        sViewsWithIds.put(R.id.tv_percent_number, 17);
        sViewsWithIds.put(R.id.tv_progress, 18);
        sViewsWithIds.put(R.id.delay_course, 19);
        sViewsWithIds.put(R.id.tv_delay, 20);
        sViewsWithIds.put(R.id.empty_view, 21);
        sViewsWithIds.put(R.id.recycler_layout, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.my_review, 24);
    }

    // views
    @NonNull
    public final TextView btnFree;
    @NonNull
    public final TextView btnSignUp;
    @NonNull
    public final ImageView calender;
    @NonNull
    public final RelativeLayout delayCourse;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ImageView imgContent;
    @NonNull
    public final TextView inputStudyinfo;
    @NonNull
    public final LinearLayout layoutStatus1;
    @NonNull
    public final LinearLayout layoutStatus2;
    @NonNull
    public final LinearLayout layoutStatus3;
    @NonNull
    public final LinearLayout layoutStatus4;
    @NonNull
    public final RelativeLayout learnTop;
    @NonNull
    public final TextView myReview;
    @NonNull
    public final LinePercentView progress;
    @NonNull
    public final SmartRefreshLayout recyclerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView setStudyplan;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvPercentNumber;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTest;

    /**
     * Starts with every bit set, so the binding counts as pending from construction. The
     * constructor's invalidateAll then narrows it to 0x1, the single flag in the mapping at the
     * end of the class.
     */
    private long mDirtyFlags = -1;

    public FragmentLearnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields; none are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks root once and stores every view whose id is in sViewsWithIds at its mapped slot,
        // with the root itself at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.btnFree = (TextView) bindings[5];
        this.btnSignUp = (TextView) bindings[6];
        this.calender = (ImageView) bindings[12];
        this.delayCourse = (RelativeLayout) bindings[19];
        this.emptyView = (LinearLayout) bindings[21];
        this.imgContent = (ImageView) bindings[4];
        this.inputStudyinfo = (TextView) bindings[10];
        this.layoutStatus1 = (LinearLayout) bindings[1];
        this.layoutStatus2 = (LinearLayout) bindings[7];
        this.layoutStatus3 = (LinearLayout) bindings[9];
        this.layoutStatus4 = (LinearLayout) bindings[11];
        this.learnTop = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root, which carried the layout marker that bind checks.
        this.learnTop.setTag(null);
        this.myReview = (TextView) bindings[24];
        this.progress = (LinePercentView) bindings[16];
        this.recyclerLayout = (SmartRefreshLayout) bindings[22];
        this.recyclerView = (RecyclerView) bindings[23];
        this.setStudyplan = (TextView) bindings[8];
        this.tv1 = (TextView) bindings[2];
        this.tv2 = (TextView) bindings[3];
        this.tvDay = (TextView) bindings[13];
        this.tvDelay = (TextView) bindings[20];
        this.tvHour = (TextView) bindings[14];
        this.tvPercentNumber = (TextView) bindings[17];
        this.tvProgress = (TextView) bindings[18];
        this.tvTest = (TextView) bindings[15];
        // Attaches this binding to the root view so library lookups from the view can find it.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write atomic with the read-and-clear in executeBindings, so an
        // invalidation is never lost between them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the pass for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock. An invalidation that arrives after the
        // clear sets the bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Overloads without a component argument delegate with the default component.
     */
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and binds it in one call, adding the result to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentLearnBinding>inflate(inflater, R.layout.fragment_learn, root, attachToRoot, bindingComponent);
    }
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container before bind runs.
        return bind(inflater.inflate(R.layout.fragment_learn, null, false), bindingComponent);
    }
    public static FragmentLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLearnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker. A null tag or another layout's
        // marker, such as layout/fragment_order_0, fails the equals check and throws with the tag
        // in the message.
        if (!"layout/fragment_learn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLearnBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
