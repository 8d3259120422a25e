/*
 * Holds a data binding for a layout whose root is a LinearLayout, stores variables passed in by
 * numeric id, and tracks pending work in a bit mask. The constructor maps the root view and calls
 * invalidateAll, which sets the mask and requests a rebind. hasPendingBindings reports true while
 * the mask is nonzero, and executeBindings clears it. Change notifications come through
 * onFieldChange by local field id 0 to 4, and each handler ORs in its own bit. Every read and
 * write of the mask is synchronized on the instance.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper.a;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.WallpaperItemModel;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.WallpaperItem;

public final class LinearItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    /**
     * Starting at -1 sets every bit, so bindings count as pending even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private WallpaperItemModel item;
    private ObservableBoolean enabled;
    private ViewDataBinding parentBinding;
    private ObservableInt observableLeft;
    private ObservableInt observableRight;
    private String label;
    private int count;
    private int flag;
    private WallpaperItem itemData;

    public LinearItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable local fields, matching ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // With one view slot and no includes or ids, mapBindings returns an array whose element 0
        // is the root LinearLayout.
        this.container = (LinearLayout) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-field bits already set are replaced by
                // 0x200; the mask still stays nonzero.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
           // Stays true for the nine known ids; any other id sets it to false so the caller knows
           // the variable was not taken.
           boolean variableSet = true;
        if (30 == variableId)
        {
                this.item = (WallpaperItemModel) variable;
        }
        else if (29 == variableId)
        {
                this.enabled = (ObservableBoolean) variable;
        }
        else if (21 == variableId)
        {
                this.parentBinding = (ViewDataBinding) variable;
        }
        else if (28 == variableId)
        {
                this.observableLeft = (ObservableInt) variable;
        }
        else if (52 == variableId)
        {
                this.observableRight = (ObservableInt) variable;
        }
        else if (54 == variableId)
        {
                this.label = (String) variable;
        }
        else if (51 == variableId)
        {
                // Unboxing throws NullPointerException for a null value, and a non-Integer value
                // throws ClassCastException.
                this.count = (Integer) variable;
        }
        else if (42 == variableId)
        {
                this.flag = (Integer) variable;
        }
        else if (26 == variableId)
        {
                this.itemData = (WallpaperItem) variable;
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask makes hasPendingBindings return false until a field change or
            // invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, int msgFlags) {
        // For example, a notification for field 2 with msgFlags 0 ORs in 0x4 and returns true; any
        // id outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(msgFlags);
            case 1 :
                return onChangeLabel(msgFlags);
            case 2 :
                return onChangeCount(msgFlags);
            case 3 :
                return onChangeFlag(msgFlags);
            case 4 :
                return onChangeEnabled(msgFlags);
        }
        return false;
    }
    private boolean onChangeItem(int msgFlags) {
        // A nonzero msgFlags leaves the mask unchanged and returns false.
        if (msgFlags == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(int msgFlags) {
        if (msgFlags == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(int msgFlags) {
        if (msgFlags == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(int msgFlags) {
        if (msgFlags == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(int msgFlags) {
        if (msgFlags == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    }
