package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {
    // The colour as the theme shows it disabled: at the theme's disabledAlpha
    public static int deriveColor(final Context context, final int color) {
        final TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
        final float alpha = attributes.getFloat(0, 0.5f);
        attributes.recycle();
        return (color & 0x00ffffff) | (Math.round(alpha * (color >>> 24)) << 24);
    }
}
