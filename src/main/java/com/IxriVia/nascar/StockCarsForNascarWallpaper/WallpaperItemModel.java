/*
 * Holds the data for one card: three texts fixed at construction, plus public fields that callers
 * set freely. BaseObservable lets bindings register for property changes. newImageStyle hands out
 * a Builder whose fields the caller fills in, and the static applyStyle copies that builder's
 * settings onto an ImageView.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.content.res.ColorStateList;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;

// What a card shows: its texts, colours (index 1: the image placeholder's) and the image style.
public class WallpaperItemModel extends BaseObservable {
    private final CharSequence title;
    private final CharSequence primaryText;
    private final CharSequence secondaryText;
    public List<ColorValue> colors;
    /**
     * A weak reference, so the model does not keep its referent from being garbage collected.
     */
    public WeakReference<Object> reference;
    public int backgroundColor;
    public OnItemClickListener onItemClickListener;

    public WallpaperItemModel(final CharSequence title, final CharSequence primaryText, final CharSequence secondaryText) {
        this.title = title;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getPrimaryText() {
        return primaryText;
    }

    public CharSequence getSecondaryText() {
        return secondaryText;
    }

    public ImageStyle.Builder newImageStyle() {
        return new ImageStyle.Builder();
    }

    public static void applyStyle(final ImageView view, final ImageStyle.Builder style) {
        // A null style leaves the view's scale type, background and tint as they were.
        if (style != null) {
            // Only mode 1 crops to fill the view; 0, the default, and any other value fit the
            // whole image inside it.
            view.setScaleType(style.mode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            view.setBackgroundColor(style.backgroundColor);
            // The tint stays null unless withTint set it.
            view.setImageTintList(style.tint);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, WallpaperItem item);
    }

    /**
     * No members of its own: the Builder carries the whole style.
     */
    public static final class ImageStyle {
        public static final class Builder {
            public int mode;
            public int backgroundColor;
            /**
             * Private, yet applyStyle reads it, since Java lets a top-level class reach the
             * private fields of its nested classes.
             */
            private ColorStateList tint;

            /**
             * Returns the builder, so the call can be chained.
             */
            public Builder withTint(final ColorStateList tint) {
                this.tint = tint;
                return this;
            }
        }
    }
}
