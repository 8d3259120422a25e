/*
 * Shows one photo of the gallery full screen, as a detail screen whose parent screens are listed
 * in the activity_001_classes array. onCreate reads the photo's position from the launching
 * intent, picks that entry from Gallery117333_photo_files and joins it to the gallery's asset
 * folder. It then gives the path to ViewBindingAdapters.bindImageUrl, which shows the image from
 * ImageCache at once or once it is decoded.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.os.Bundle;
import android.widget.ImageView;

// The detail screen: the photo at the extra index_position of the gallery's photos.
public class Gallery117333_Content extends AndromoActivity {

    /**
     * Static, so one checker serves every instance of this screen.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery117333_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Detail";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_001_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Gallery117333_activity_title);

        // A missing extra gives 0, the first photo; a position at or beyond the array's length
        // throws ArrayIndexOutOfBoundsException on the next line.
        final int index = getIntent().getIntExtra("index_position", 0);
        // The result is relative to the app's assets: an entry "a.jpg" gives
        // "Gallery117333/gallery_715273_627311_117333/a.jpg", which ImageCache opens with the
        // AssetManager.
        final String path = "Gallery117333/gallery_715273_627311_117333/"
                + getResources().getStringArray(R.array.Gallery117333_photo_files)[index];
        ViewBindingAdapters.bindImageUrl((ImageView) findViewById(R.id.photo), path);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_detail);
    }
}
