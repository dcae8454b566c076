/*
 * Binds the include_video_play_area layout, which holds the player view, its control bar, side
 * lists and loading overlay, plus three nested layouts that each get their own child binding.
 * sIncludes tells mapBindings which parent slot holds each included layout and which slot receives
 * its binding. sViewsWithIds does the same for views that have ids. The parent observes its three
 * children as local fields 0 to 2, and each child change sets its own dirty bit. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner all pass through to the children, so
 * one call on the parent covers the whole tree.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.view.MyVideoViewSingle;

public class IncludeVideoPlayAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeVideoSbBinding includeVideoSb;
    @Nullable
    public final IncludeVideoSb2Binding includeVideoSb2;
    @Nullable
    public final IncludeVideoTopBinding includeVideoTop;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivNote;
    @NonNull
    public final ImageView ivQuestion;
    @NonNull
    public final ImageView ivVideoFull;
    @NonNull
    public final ImageView ivVideoPlay2;
    @NonNull
    public final ImageView ivVideoStop2;
    @NonNull
    public final RelativeLayout lLayoutCtrlList;
    @NonNull
    public final RelativeLayout lLayoutPbLoading;
    @NonNull
    public final LinearLayout lLayoutQuestionNote;
    @NonNull
    public final RelativeLayout lLayoutVideoList;
    @NonNull
    public final ListView lvCtrlList;
    @NonNull
    public final ListView lvVideoList;
    /**
     * Bit 1 is set by the top child, bit 2 by sb2, bit 4 by sb, and 8 by invalidateAll. It starts
     * at -1 so every bit counts as dirty before the first bind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar pbLoading123;
    @NonNull
    public final MyVideoViewSingle playerView;
    @NonNull
    public final RelativeLayout rLayoutVideoArea;
    @NonNull
    public final RelativeLayout rLayoutVideoBottom;
    @NonNull
    public final RelativeLayout rLayoutVideoBottomSb1;
    @NonNull
    public final RelativeLayout rLayoutVideoBottomSb2;
    @NonNull
    public final RelativeLayout rLayoutVideoBottomTvCrtl;
    @NonNull
    public final TextView tvBs;
    @NonNull
    public final TextView tvCurrtimeTotaltime;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvList;
    @NonNull
    public final TextView tvQx;

    static {
        // Each call names the slot of the parent view, the included layout's name, the slot that
        // receives its binding, and the layout resource. For example, include_video_sb2 sits
        // inside the view in slot 2 and its binding lands in slot 5.
        sIncludes.setIncludes(2, new String[]{"include_video_sb2"}, new int[]{5}, new int[]{R.layout.include_video_sb2});
        sIncludes.setIncludes(3, new String[]{"include_video_sb"}, new int[]{6}, new int[]{R.layout.include_video_sb});
        sIncludes.setIncludes(1, new String[]{"include_video_top"}, new int[]{4}, new int[]{R.layout.include_video_top});
        // Slots 7 to 28 continue after the include slots (4 to 6), so indices never collide with
        // the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 7);
        sViewsWithIds.put(R.id.rLayout_video_bottom, 8);
        sViewsWithIds.put(R.id.iv_video_stop2, 9);
        sViewsWithIds.put(R.id.iv_next, 10);
        sViewsWithIds.put(R.id.tv_currtime_totaltime, 11);
        sViewsWithIds.put(R.id.iv_video_full, 12);
        sViewsWithIds.put(R.id.rLayout_video_bottom_tv_crtl, 13);
        sViewsWithIds.put(R.id.tv_list, 14);
        sViewsWithIds.put(R.id.tv_qx, 15);
        sViewsWithIds.put(R.id.tv_bs, 16);
        sViewsWithIds.put(R.id.tv_line, 17);
        sViewsWithIds.put(R.id.iv_lock, 18);
        sViewsWithIds.put(R.id.lLayout_question_note, 19);
        sViewsWithIds.put(R.id.iv_question, 20);
        sViewsWithIds.put(R.id.iv_note, 21);
        sViewsWithIds.put(R.id.lLayout_ctrl_list, 22);
        sViewsWithIds.put(R.id.lv_ctrl_list, 23);
        sViewsWithIds.put(R.id.lLayout_video_list, 24);
        sViewsWithIds.put(R.id.lv_video_list, 25);
        sViewsWithIds.put(R.id.iv_video_play2, 26);
        sViewsWithIds.put(R.id.lLayout_pb_loading, 27);
        sViewsWithIds.put(R.id.pb_loading123, 28);
    }

    public IncludeVideoPlayAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The array must be sized 29, the highest slot (28) plus one, or the casts below would
        // index past its end.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.includeVideoSb = (IncludeVideoSbBinding) bindings[6];
        // Registers the child as contained so the parent can observe it and drive it. The same is
        // done for each of the three includes right after its cast.
        setContainedBinding(this.includeVideoSb);
        this.includeVideoSb2 = (IncludeVideoSb2Binding) bindings[5];
        setContainedBinding(this.includeVideoSb2);
        this.includeVideoTop = (IncludeVideoTopBinding) bindings[4];
        setContainedBinding(this.includeVideoTop);
        this.ivLock = (ImageView) bindings[18];
        this.ivNext = (ImageView) bindings[10];
        this.ivNote = (ImageView) bindings[21];
        this.ivQuestion = (ImageView) bindings[20];
        this.ivVideoFull = (ImageView) bindings[12];
        this.ivVideoPlay2 = (ImageView) bindings[26];
        this.ivVideoStop2 = (ImageView) bindings[9];
        this.lLayoutCtrlList = (RelativeLayout) bindings[22];
        this.lLayoutPbLoading = (RelativeLayout) bindings[27];
        this.lLayoutQuestionNote = (LinearLayout) bindings[19];
        this.lLayoutVideoList = (RelativeLayout) bindings[24];
        this.lvCtrlList = (ListView) bindings[23];
        this.lvVideoList = (ListView) bindings[25];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading123 = (ProgressBar) bindings[28];
        this.playerView = (MyVideoViewSingle) bindings[7];
        this.rLayoutVideoArea = (RelativeLayout) bindings[1];
        // Slots 1 to 3 have no id entry, so they were found through their binding tags. Those tags
        // are cleared here, as they are for the root.
        this.rLayoutVideoArea.setTag(null);
        this.rLayoutVideoBottom = (RelativeLayout) bindings[8];
        this.rLayoutVideoBottomSb1 = (RelativeLayout) bindings[3];
        this.rLayoutVideoBottomSb1.setTag(null);
        this.rLayoutVideoBottomSb2 = (RelativeLayout) bindings[2];
        this.rLayoutVideoBottomSb2.setTag(null);
        this.rLayoutVideoBottomTvCrtl = (RelativeLayout) bindings[13];
        this.tvBs = (TextView) bindings[16];
        this.tvCurrtimeTotaltime = (TextView) bindings[11];
        this.tvLine = (TextView) bindings[17];
        this.tvList = (TextView) bindings[14];
        this.tvQx = (TextView) bindings[15];
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences the three
        // child bindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than ORing it in, so any pending child bits are replaced by the
            // single whole-layout bit.
            this.mDirtyFlags = 8;
        }
        // Each child is invalidated too, so the next pass rebinds the nested layouts as well as
        // the parent.
        this.includeVideoTop.invalidateAll();
        this.includeVideoSb2.invalidateAll();
        this.includeVideoSb.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if its own flags are non-zero or if any child still has work. The
        // children are checked in order top, sb2, sb, stopping at the first true.
        if (this.includeVideoTop.hasPendingBindings()) {
            return true;
        } else if (this.includeVideoSb2.hasPendingBindings()) {
            return true;
        } else if (this.includeVideoSb.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwards the owner to each child, so that child bindings share the same lifecycle as the
     * parent.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeVideoTop.setLifecycleOwner(lifecycleOwner);
        this.includeVideoSb2.setLifecycleOwner(lifecycleOwner);
        this.includeVideoSb.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration order: 0 is top, 1 is sb2, 2 is sb. Any other id
        // is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeVideoTop((IncludeVideoTopBinding) object, fieldId);
            case 1:
                return onChangeIncludeVideoSb2((IncludeVideoSb2Binding) object, fieldId);
            case 2:
                return onChangeIncludeVideoSb((IncludeVideoSbBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeVideoTop(IncludeVideoTopBinding IncludeVideoTop, int fieldId) {
        // Only fieldId 0 from the child is acted on. It ORs in bit 1 and returns true to report
        // the change; any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeVideoSb2(IncludeVideoSb2Binding IncludeVideoSb2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeVideoSb(IncludeVideoSbBinding IncludeVideoSb, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the parent flags under the lock, then runs any pending bindings of each child in the
     * same order used elsewhere.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeVideoTop);
        executeBindingsOn(this.includeVideoSb2);
        executeBindingsOn(this.includeVideoSb);
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeVideoPlayAreaBinding) DataBindingUtil.inflate(inflater, R.layout.include_video_play_area, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_video_play_area, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeVideoPlayAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's marker tag, reporting the actual tag in the
        // exception.
        if ("layout/include_video_play_area_0".equals(view.getTag())) {
            return new IncludeVideoPlayAreaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
