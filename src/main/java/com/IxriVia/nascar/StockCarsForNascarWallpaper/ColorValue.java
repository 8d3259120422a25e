/*
 * Holds one colour int in a final field.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

public final class ColorValue {
    public final int color;

    public ColorValue(final int color) {
        this.color = color;
    }
}
