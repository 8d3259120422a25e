/*
 * Callback for opening the detail view of the photo at a position in a photo list.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

public interface PhotoClickListener {
    void openPhotoDetail(int imageIndex);
}
