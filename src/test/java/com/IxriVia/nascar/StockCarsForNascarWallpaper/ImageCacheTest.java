/*
 * Checks three things about ImageCache: a miss returns null and delivers later through the
 * ImageRequest, a repeat returns the same drawable, and a view whose tag has changed is left
 * untouched.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    private static final String PHOTO = "Gallery117333/gallery_715273_627311_117333/photo_1.jpg";

    @Test
    public void missDeliversLaterThenHitsAtOnce() throws Exception {
        ImageCache cache = ImageCache.getInstance(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(PHOTO);
        // The view is tagged with PHOTO, as bindImageUrl would do, so the delivery matches and
        // clears the tag.
        assertNull(cache.load(PHOTO, new ImageRequest(view, PHOTO)));
        assertNull(view.getDrawable());
        GalleryTest.awaitImages(view);
        assertNotNull(view.getDrawable());
        assertNull(view.getTag());

        // Getting the same instance, not a fresh decode, shows that the second call hit the cache.
        assertSame(view.getDrawable(), cache.load(PHOTO, new ImageRequest(view, PHOTO)));
    }

    @Test
    public void recycledViewIsNotOverwritten() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag("other");
        assertNull(ImageCache.getInstance(RuntimeEnvironment.getApplication()).load(PHOTO, new ImageRequest(view, PHOTO)));
        // No drawable ever arrives, so this waits through all its rounds, about five seconds.
        GalleryTest.awaitImages(view);
        assertNull(view.getDrawable());
        assertEquals("other", view.getTag());
    }
}
