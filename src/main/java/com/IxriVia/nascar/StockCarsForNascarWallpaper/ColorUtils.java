package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class ColorUtils {
    // Text colours are drawn at material's high-emphasis opacity (87%)
    public static int adjustColor(final int color) {
        // 0xde is 222, about 87% of 255. Any alpha the colour had is replaced, for example
        // 0xff336699 becomes 0xde336699.
        return (color & 0x00ffffff) | 0xde000000;
    }

    // Whether white rather than black reads on the colour (perceived brightness under half)
    public static boolean isDark(final int color) {
        // The weights add up to 1, so the sum runs from 0 to 255; pure red gives 76 and counts as
        // dark.
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) < 128;
    }

    public static ColorStateList createColorStateList(final int color, final int disabledColor) {
        // The first matching state set wins, and {} matches every state, so it has to stay last.
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabledColor, color});
    }
}
