/*
 * Base for the app's screens. onCreate inflates the main_activity chrome, binds it with the class
 * LayoutResolver picks and installs it. It then lets the subclass add its own layout into the
 * chrome's coordinator_layout through the overridden setContentView(int). The subclass's answers
 * decide whether the app_bar stub becomes the toolbar and whether Up leads to a parent screen,
 * which ParentChecker finds by loading class names.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toolbar;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.MainActivityBinding;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.MainActivityLargeBinding;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.MainActivityTabletBinding;

// A screen of the app: its layout goes into the main_activity chrome, with the toolbar on top.
public abstract class AndromoActivity extends Activity {

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    public abstract String[] getParentClassNamesArray();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isParentReachable();

    protected abstract boolean isToolbarEnabled();

    // Sets the screen's own layout, through setContentView(int)
    protected abstract void setContentView();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View chrome = LayoutInflater.from(this).inflate(R.layout.main_activity, null);
        switch (LayoutResolver.resolve(this)) {
            case LayoutResolver.TABLET:
                // The binding is not kept here; GalleryTest reaches it through the chrome root's
                // tag.
                new MainActivityTabletBinding(null, chrome);
                break;
            case LayoutResolver.LARGE:
                new MainActivityLargeBinding(null, chrome);
                break;
            default:
                new MainActivityBinding(null, chrome);
                break;
        }
        // The View overload installs the chrome. The subclass's setContentView() must come after
        // it, because coordinator_layout cannot be found before this.
        super.setContentView(chrome);
        setContentView();
        if (isToolbarEnabled()) {
            // The stub is replaced by the Toolbar it inflates, and that Toolbar becomes the action
            // bar.
            setActionBar((Toolbar) ((ViewStub) findViewById(R.id.app_bar)).inflate());
            getActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
        // Posted, so it runs on the main thread after onCreate returns; the base version does
        // nothing.
        getWindow().getDecorView().post(this::onDelayedAdLoad);
    }

    @Override
    public void setContentView(final int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, findViewById(R.id.coordinator_layout));
    }

    protected void setToolbarTitle(final int titleId) {
        if (getActionBar() != null) {
            getActionBar().setTitle(titleId);
        }
    }

    public void onDelayedAdLoad() {
    }

    // Up goes back to the parent screen
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            // CLEAR_TOP returns to an existing parent rather than stacking a new one, and finish()
            // drops this screen.
            startActivity(new Intent(this, ParentChecker.parentClass(this)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class ParentChecker {
        public boolean isReachable(final AndromoActivity activity, final String style) {
            return parentClass(activity) != null;
        }

        // The first of the activity's parent screens that this build has
        static Class<?> parentClass(final AndromoActivity activity) {
            // Names are tried in order, skipping those that fail to load: for {missing, present}
            // the second is returned, and if none loads the result is null.
            for (final String parentClassName : activity.getParentClassNamesArray()) {
                try {
                    return Class.forName(parentClassName);
                } catch (final ClassNotFoundException ignored) {
                }
            }
            return null;
        }
    }
}
