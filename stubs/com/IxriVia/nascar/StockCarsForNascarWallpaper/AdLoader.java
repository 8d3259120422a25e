// Stand-in for the app's ad loader (ad services are not rebuilt here): it loads no ad.
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdLoader {
    public static void load(Activity activity, LinearLayout adLayout) {
    }
}
