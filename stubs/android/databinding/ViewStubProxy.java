// Stand-in for the data-binding runtime (com.android.databinding:library 3.x, not served here):
// holds a ViewStub of a binding and binds its layout once the stub is inflated.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Unlike the library, no caller's own OnInflateListener is forwarded after
                // binding.
                mViewDataBinding = DataBindingUtil.bind(
                        mContainingBinding == null ? null : mContainingBinding.mBindingComponent,
                        inflated, stub.getLayoutResource());
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
