/*
 * Holds references to the views of a main screen layout for larger screens: drawer, coordinator,
 * background image, banner area and the app bar and music controls stubs. It binds no variables
 * and observes no fields. Each executeBindings call clears its single dirty bit and runs the
 * bindings held by whichever stubs have been inflated, so those nested layouts refresh together
 * with this one.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper.a;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.R;

public final class MainActivityLargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to array slots 2 to 9. Slots 0 and 1 are missing, and they belong to the
     * drawer and coordinator, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewStubProxy appBarStub;
    public final ImageView backgroundImage;
    public final FrameLayout bannerContainer;
    public final View bannerDivider;
    public final View bannerScrim;
    public final Space bannerScrimStart;
    public final LinearLayout contentAdLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final DrawerLayout drawerLayout;
    public final ViewStubProxy musicControlsStub;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.music_controls, 4);
        sViewsWithIds.put(R.id.bannerScrimStart, 5);
        sViewsWithIds.put(R.id.bannerScrim, 6);
        sViewsWithIds.put(R.id.bannerDivider, 7);
        sViewsWithIds.put(R.id.bannerAdStaticContainer, 8);
        sViewsWithIds.put(R.id.contentAdLayout, 9);
    }

    public MainActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots are mapped, indices 0 to 9, matching the fields assigned below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each stub is wrapped in a ViewStubProxy whose binding stays null until inflation;
        // containingBinding points the proxy back at this binding.
        this.appBarStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.appBarStub.containingBinding = this;
        this.backgroundImage = (ImageView) bindings[2];
        this.bannerContainer = (FrameLayout) bindings[8];
        this.bannerDivider = (View) bindings[7];
        this.bannerScrim = (View) bindings[6];
        this.bannerScrimStart = (Space) bindings[5];
        this.contentAdLayout = (LinearLayout) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.musicControlsStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.musicControlsStub.containingBinding = this;
        setRootTag(root);
        // Marks the binding dirty so the first pass runs any stub bindings already present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {

           boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
            if (this.appBarStub.binding != null) {
                executeBindingsOn(this.appBarStub.binding);
            }
            if (this.musicControlsStub.binding != null) {
                executeBindingsOn(this.musicControlsStub.binding);
            }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, int msgFlags) {
        return false;
    }
}
