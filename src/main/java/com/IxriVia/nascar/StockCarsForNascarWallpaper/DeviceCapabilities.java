package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.os.Build;

public final class DeviceCapabilities {
    // WallpaperManager and the ATTACH_DATA wallpaper chooser came with Eclair
    public static boolean isWallpaperDisabled() {
        // ECLAIR is API 5, so only APIs 1 to 4 report disabled.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
    }
}
