// Stand-in for the data-binding runtime's ViewStubProxy (not served by any registry here):
// a ViewStub with `b`, the binding of what it inflates, and `e`, the binding that contains it.
package android.databinding;

import android.view.ViewStub;

public class ViewStubProxy {
    private final ViewStub viewStub;
    public ViewDataBinding b;
    public ViewDataBinding e;

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
    }
}
