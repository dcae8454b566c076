/*
 * Binds the views of the activity_about_web layout to typed fields and keeps the included
 * title_bar binding in step with it. Instances come from bind, which checks the root view's tag,
 * or from the inflate overloads, which inflate that layout and then bind. After construction,
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding's own state and then pass the call on to titleBar.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltavia.app.R;

public class ActivityAboutWebBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: value 1 means the title bar reported a change and value 2 means a full
     * rebind. It starts at -1, with all bits set, until the constructor's invalidateAll sets it to
     * 2.
     */
    private long mDirtyFlags = (long) -1;
    @NonNull
    public final WebView aboutWebview;
    @NonNull
    public final Button btnLoadAgain;
    @NonNull
    public final ImageView ivNetstate;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final RelativeLayout rlNetState;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvNetState;

    static {
        // There are seven slots. The root view at index 0 contains the title_bar include, whose
        // binding goes in slot 1, and views found by id fill slots 2 to 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_webview, 2);
        sViewsWithIds.put(R.id.rl_net_state, 3);
        sViewsWithIds.put(R.id.iv_netstate, 4);
        sViewsWithIds.put(R.id.tv_net_state, 5);
        sViewsWithIds.put(R.id.btn_load_again, 6);
    }

    public ActivityAboutWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed children, here only the title bar, which matches
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutWebview = (WebView) bindings[2];
        this.btnLoadAgain = (Button) bindings[6];
        this.ivNetstate = (ImageView) bindings[4];
        this.main = (LinearLayout) bindings[0];
        this.main.setTag(null);
        this.rlNetState = (RelativeLayout) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvNetState = (TextView) bindings[5];
        setRootTag(root);
        // Runs last because invalidateAll calls into titleBar, which must already be assigned.
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so a change flagged while bindings run waits
        // for the next pass. The work itself is running the title bar's bindings.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, so nothing is marked dirty.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // Field id 0 ORs in value 1 and returns true; for example, flags 0 become 1 and flags 2
        // become 3. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityAboutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_about_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than exactly this string, null included, ends in a RuntimeException that
        // names the tag found.
        if ("layout/activity_about_web_0".equals(view.getTag())) {
            return new ActivityAboutWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
