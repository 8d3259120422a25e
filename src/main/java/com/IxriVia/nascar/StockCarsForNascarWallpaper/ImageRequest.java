package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

// An image view waiting for the image at path: a view recycled for another path since (its tag changed) is left alone.
public final class ImageRequest {
    private final ImageView imageView;
    private final String path;

    public ImageRequest(final ImageView imageView, final String path) {
        this.imageView = imageView;
        this.path = path;
    }

    void onLoaded(final BitmapDrawable drawable) {
        if (path.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            imageView.setTag(null);
        }
    }
}
