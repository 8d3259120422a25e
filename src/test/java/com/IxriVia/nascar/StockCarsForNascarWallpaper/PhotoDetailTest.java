/*
 * Follows a tap on the second grid cell into the photo screen and back, checking the launching
 * intent, the photo shown there and the Up action.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {
    @Test
    public void tapOpensThatPhotoAndUpGoesBack() throws Exception {
        Gallery117333 gallery = Robolectric.setupActivity(Gallery117333.class);
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(1).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery117333_Content.class.getName(), detail.getComponent().getClassName());
        // The cell position travels as index_position, and CLEAR_TOP is expected on the way in as
        // well.
        assertEquals(1, detail.getIntExtra("index_position", -1));
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Gallery117333_Content content = Robolectric.buildActivity(Gallery117333_Content.class, detail).setup().get();
        ImageView photo = content.findViewById(R.id.photo);
        GalleryTest.awaitImages(photo);
        String second = "Gallery117333/gallery_715273_627311_117333/"
                + content.getResources().getStringArray(R.array.Gallery117333_photo_files)[1];
        assertNotNull(photo.getDrawable());
        // Loading that asset path again returns the shown drawable, which proves the screen showed
        // photo_files[1] and went through the cache. The null request is passed only because a hit
        // is expected.
        assertSame(photo.getDrawable(), ImageCache.getInstance(content).load(second, null));

        assertTrue((content.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Up returns true, starts the gallery and finishes the photo screen, as
        // AndromoActivity.onOptionsItemSelected does when a parent is reachable.
        assertTrue(content.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(Gallery117333.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
        assertTrue(content.isFinishing());
    }
}
