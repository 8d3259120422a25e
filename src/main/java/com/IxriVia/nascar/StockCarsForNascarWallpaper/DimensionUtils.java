/*
 * Converts dp to pixels by screen density: at density 2.0, 16 dp gives 32 px.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.Context;

public final class DimensionUtils {
    public static float dpToPx(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
