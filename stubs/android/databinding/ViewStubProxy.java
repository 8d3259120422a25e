// Stand-in for the data-binding runtime's ViewStubProxy (not served by any registry here):
// a ViewStub with the binding of what it inflates and the binding that contains it.
package android.databinding;

import android.view.ViewStub;

public class ViewStubProxy {
    private final ViewStub viewStub;
    public ViewDataBinding binding;
    public ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
    }
}
