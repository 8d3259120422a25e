// Stand-in for the data-binding runtime's ViewDataBinding (not served by any registry here), with the minified
// names the generated bindings use: `d` the root view, `c_3` a listener per local field, `b_3` the maker of
// property listeners, `a(Observable, a)` and `f()` to observe and stop observing local field 0.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    public static final a b_3 = new a() {
        @Override
        public f a(ViewDataBinding binding, int localFieldId) {
            return new f(binding, localFieldId);
        }
    };

    protected final View d;
    protected final f[] c_3;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRebind;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.d = root;
        this.c_3 = new f[localFieldCount];
    }

    // Finds the views of a layout: the root (tag "layout/<name>_0") at 0, a view tagged "binding_N" at N,
    // a view whose id is a key of viewsWithIds at its value.
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View root) {
        root.setTag(this);
    }

    // Runs executeBindings on the main thread, once for all the changes made before it runs.
    protected void requestRebind() {
        if (!pendingRebind) {
            pendingRebind = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    pendingRebind = false;
                    executePendingBindings();
                }
            });
        }
    }

    void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    // Stops observing local field 0.
    protected void f() {
        f listener = c_3[0];
        if (listener != null) {
            listener.c.removeOnPropertyChangedCallback(listener);
            c_3[0] = null;
        }
    }

    // Observes the observable as local field 0: its property changes go to onFieldChange(0, propertyId).
    protected void a(Observable observable, a listenerCreator) {
        f listener = listenerCreator.a(this, 0);
        listener.c = observable;
        observable.addOnPropertyChangedCallback(listener);
        c_3[0] = listener;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, int fieldId);

    protected static class IncludedLayouts {
    }

    public interface a {
        f a(ViewDataBinding binding, int localFieldId);
    }

    public static class f extends Observable.OnPropertyChangedCallback {
        private final ViewDataBinding binding;
        private final int localFieldId;
        public Observable c;

        f(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            if (binding.onFieldChange(localFieldId, fieldId)) {
                binding.requestRebind();
            }
        }
    }
}
