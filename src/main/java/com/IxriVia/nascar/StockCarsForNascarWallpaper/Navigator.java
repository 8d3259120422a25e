/*
 * Starts the given intent from the given activity, adding nothing to it.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.app.Activity;
import android.content.Intent;

public final class Navigator {
    public static void navigate(final Activity activity, final Intent intent) {
        activity.startActivity(intent);
    }
}
