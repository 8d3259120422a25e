/*
 * Sorts the screen into three classes by its size bits: xlarge gives TABLET, large gives LARGE,
 * and small, normal or undefined give PHONE.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.Context;
import android.content.res.Configuration;

public final class LayoutResolver {
    public static final int PHONE = 0;
    public static final int LARGE = 1;
    public static final int TABLET = 2;

    public static int resolve(final Context context) {
        // The mask keeps only the size bits, since screenLayout also holds other flags such as
        // long and layout direction.
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return TABLET;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return LARGE;
            default:
                return PHONE;
        }
    }
}
