package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewBindingAdapters {
    public static void setTextSize(final TextView view, final float px) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    // Shows the asset image at path, at once when cached, else once ImageCache has decoded it
    public static void bindImageUrl(final ImageView view, final String path) {
        if (path == null) {
            return;
        }
        view.setTag(path);
        final BitmapDrawable drawable = ImageCache.getInstance(view.getContext()).load(path, new ImageRequest(view, path));
        if (drawable != null) {
            view.setImageDrawable(drawable);
            view.setTag(null);
        }
    }

    // An overlay shows only over an image
    public static void bindImageUrl(final View overlay, final String path) {
        overlay.setVisibility(path == null || path.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // The placeholder shows until an image arrives
    public static void setPlaceholder(final ImageView view, final Drawable placeholder) {
        if (view.getDrawable() == null) {
            view.setImageDrawable(placeholder);
        }
    }
}
