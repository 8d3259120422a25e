// Stand-in for the data-binding runtime's ViewDataBinding (not served by any registry here): `mRoot` the root view,
// `mLocalFieldObservers` a listener per local field, `CREATE_PROPERTY_LISTENER` the maker of property listeners,
// `registerTo` and `unregisterFrom` to observe and stop observing local field 0.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    public static final ListenerCreator CREATE_PROPERTY_LISTENER = new ListenerCreator() {
        @Override
        public FieldListener create(ViewDataBinding binding, int localFieldId) {
            return new FieldListener(binding, localFieldId);
        }
    };

    protected final View mRoot;
    protected final FieldListener[] mLocalFieldObservers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRebind;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    // Finds the views of a layout: the root (tag "layout/<name>_0") at 0, a view tagged "binding_N" at N,
    // a view whose id is a key of viewsWithIds at its value.
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes and bindingComponent are ignored in this stub; the library's mapBindings also
        // maps the views of included layouts.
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
            // This stub always posts to a main-thread Handler. The library uses Choreographer on
            // newer platforms and defers the rebind until the root is attached.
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
    protected void unregisterFrom() {
        FieldListener listener = mLocalFieldObservers[0];
        if (listener != null) {
            listener.target.removeOnPropertyChangedCallback(listener);
            mLocalFieldObservers[0] = null;
        }
    }

    // Observes the observable as local field 0: its property changes go to onFieldChange(0, propertyId).
    protected void registerTo(Observable observable, ListenerCreator listenerCreator) {
        FieldListener listener = listenerCreator.create(this, 0);
        listener.target = observable;
        observable.addOnPropertyChangedCallback(listener);
        mLocalFieldObservers[0] = listener;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, int fieldId);

    protected static class IncludedLayouts {
    }

    public interface ListenerCreator {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    public static class FieldListener extends Observable.OnPropertyChangedCallback {
        private final ViewDataBinding binding;
        private final int localFieldId;
        public Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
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
