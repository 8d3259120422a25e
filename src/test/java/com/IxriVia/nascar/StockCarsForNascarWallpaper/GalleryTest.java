/*
 * Launches the gallery under Robolectric and checks its title and that the chrome binding matches
 * the screen size. It also checks that every grid cell ends with a thumbnail loaded. awaitImages
 * and chromeBinding are shared with the other tests.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.MainActivityBinding;
import com.IxriVia.nascar.StockCarsForNascarWallpaper.a.MainActivityTabletBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Idles the main looper until all views have a drawable, for at most 500 rounds 10 ms apart
     * (about five seconds). On timeout it returns quietly, and the caller's assertions report the
     * failure.
     */
    static void awaitImages(ImageView... views) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Runs only work already posted; images that arrive later need a further round, hence
            // the loop.
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView view : views) {
                all &= view.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(10);
        }
    }

    static Object chromeBinding(Gallery117333 activity) {
        // The content frame's first child is the chrome root from AndromoActivity.onCreate, and
        // its tag holds the binding.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    @Test
    public void launchShowsTitleAndFillsEveryThumbnail() throws Exception {
        Gallery117333 activity = Robolectric.setupActivity(Gallery117333.class);
        assertEquals(activity.getString(R.string.Gallery117333_activity_title), activity.getActionBar().getTitle());
        assertTrue(chromeBinding(activity) instanceof MainActivityBinding);

        RecyclerView grid = activity.findViewById(R.id.recycler);
        int photos = activity.getResources().getStringArray(R.array.Gallery117333_photo_index_files).length;
        // Every photo must have a laid-out cell, so the default screen has to fit the whole grid.
        assertEquals(photos, grid.getChildCount());
        ImageView[] thumbnails = new ImageView[photos];
        for (int i = 0; i < photos; i++) {
            thumbnails[i] = grid.getChildAt(i).findViewById(R.id.thumbnail);
        }
        awaitImages(thumbnails);
        for (ImageView thumbnail : thumbnails) {
            assertNotNull(thumbnail.getDrawable());
            // A cleared tag shows the image reached the view, either through ImageRequest or
            // through a cache hit in bindImageUrl.
            assertNull(thumbnail.getTag());
        }
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void tabletScreenGetsTabletChrome() {
        Gallery117333 activity = Robolectric.setupActivity(Gallery117333.class);
        assertTrue(chromeBinding(activity) instanceof MainActivityTabletBinding);
    }
}
