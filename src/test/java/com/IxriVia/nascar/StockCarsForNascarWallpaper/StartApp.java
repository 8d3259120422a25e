/*
 * Finds the package's MAIN/LAUNCHER activity through the package manager and builds and starts it
 * with Robolectric. It prints the title and the class of the chrome binding, read from the content
 * root's tag. After GalleryTest.awaitImages, it also prints whether each laid-out grid cell got
 * its thumbnail.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app, not a test: launches the manifest's launcher activity and prints what the screen shows.
// Run it with the README's start command; surefire's default patterns leave it out.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is used; a package with no launcher activity makes get(0) throw.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // asSubclass fails at once if the launcher class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        System.out.println("Screen: " + launcher);
        System.out.println("Toolbar title: " + activity.getActionBar().getTitle());
        System.out.println("Chrome bound by: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag().getClass().getSimpleName());
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Only the cells laid out on the Robolectric screen are counted, not the whole photo list.
        ImageView[] thumbnails = new ImageView[grid.getChildCount()];
        for (int i = 0; i < thumbnails.length; i++) {
            thumbnails[i] = grid.getChildAt(i).findViewById(R.id.thumbnail);
        }
        GalleryTest.awaitImages(thumbnails);
        // File names are paired with cells by position.
        String[] files = activity.getResources().getStringArray(R.array.Gallery117333_photo_index_files);
        for (int i = 0; i < thumbnails.length; i++) {
            System.out.println("Cell " + i + ": " + files[i] + (thumbnails[i].getDrawable() != null ? ", image shown" : ", no image"));
        }
    }
}
