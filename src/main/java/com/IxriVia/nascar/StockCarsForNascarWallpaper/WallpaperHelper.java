package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.app.Activity;
import android.content.Intent;

// The ways to a wallpaper besides the ATTACH_DATA chooser.
public final class WallpaperHelper {
    // Devices without the chooser set the photo directly
    public static boolean isChooserRequired() {
        return false;
    }

    // When no app takes the chooser, the photo is set directly rather than through the system's picker
    public static boolean canHandleFallback() {
        return false;
    }

    public static void handleFallback(final Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
