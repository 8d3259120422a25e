/*
 * Tests the long-press menu on a gallery photo. Share hands out a content URI that reads back the
 * asset. Set-as-wallpaper exports the photo to the public Pictures folder, registers it with the
 * media provider and opens the ATTACH_DATA chooser. The WRITE_EXTERNAL_STORAGE cases covered are
 * granted, denied, granted after a request, and a rationale dialog first. LegacyMediaProvider
 * plays the media store, registered in setUp before each launch, and RecordingWallpaperManager
 * captures the bytes when no chooser app resolves.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoMenuTest {
    /**
     * The asset behind the grid's second cell, the one pickOnSecondPhoto long-presses.
     */
    private static final String SECOND = "Gallery117333/gallery_715273_627311_117333/photo_2.jpg";
    private Gallery117333 gallery;

    // Plays the legacy-storage device's media provider: keeps the _data paths it is given
    public static class LegacyMediaProvider extends ContentProvider {
        /**
         * A path's id is its position plus one, so the first export gets id 1, as the chooser test
         * expects.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            // Only args[0] is read, taken as the file path; a known path yields one row with its
            // id, and an unknown one yields an empty cursor.
            if (paths.contains(args[0])) {
                cursor.addRow(new Object[]{paths.indexOf(args[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The returned URI ends in the new list size, matching the id that query gives for
            // that path.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // Plays the device's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read what the app's WallpaperManager call wrote; holds the last
         * stream's full bytes.
         */
        static byte[] wallpaper;

        @Implementation
        protected void setStream(InputStream data) throws IOException {
            wallpaper = data.readAllBytes();
        }
    }

    @Before
    public void setUp() {
        // Registered under MediaStore.AUTHORITY before the gallery starts, so the app's
        // media-store calls land here.
        Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        gallery = Robolectric.setupActivity(Gallery117333.class);
    }

    /**
     * Raw asset bytes, the reference that shared and exported copies must equal.
     */
    private byte[] asset(String path) throws Exception {
        try (InputStream in = gallery.getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    // Long-presses the second photo and picks the menu item at index; checks the menu first
    private void pickOnSecondPhoto(int index) {
        ((RecyclerView) gallery.findViewById(R.id.recycler)).getChildAt(1).performLongClick();
        // The latest dialog is the context menu. Its title and its exactly two entries, wallpaper
        // at 0 and share at 1, are checked before index is clicked.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.photo_context_menu_title), shadowOf(menu).getTitle());
        ListAdapter items = menu.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals(gallery.getString(R.string.photo_context_menu_wallpaper), ((MenuItem) items.getItem(0)).getTitle());
        assertEquals(gallery.getString(R.string.photo_context_menu_share), ((MenuItem) items.getItem(1)).getTitle());
        shadowOf(menu).clickOnItem(index);
        // Idling runs the work the click posted, so its effects are visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsThePhotoThroughTheAssetProvider() throws Exception {
        pickOnSecondPhoto(1);
        // The started activity is a chooser, and the SEND intent it wraps carries the photo as
        // EXTRA_STREAM.
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = gallery.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(asset(SECOND), in.readAllBytes());
        }
        try {
            // A path the assets lack must fail with FileNotFoundException rather than open
            // anything.
            gallery.getContentResolver().openInputStream(Uri.withAppendedPath(stream, "missing.jpg"));
            throw new AssertionError("a URI naming no asset opened");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void grantedExportsThePhotoAndStartsTheChooser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickOnSecondPhoto(0);
        // The folder name as the app writes it, under the public Pictures directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Stock Cars For NASCAR Wallpape");
        assertArrayEquals(asset(SECOND), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
        // The media scanner is told about the new file, first among the broadcasts.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(gallery.getString(R.string.set_as_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.ATTACH_DATA", attach.getAction());
        // The data is the media-store URI with the id LegacyMediaProvider gave at insert, which is
        // 1 for the first path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), attach.getData());

        pickOnSecondPhoto(0);
        // A second export of the same photo must not overwrite wallpaper.jpg; it gets a numbered
        // name instead.
        assertTrue(new File(folder, "wallpaper1.jpg").exists());
    }

    @Test
    public void notGrantedRequestsThePermissionAndGoesOnOnlyWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickOnSecondPhoto(0);
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The request also appears as a started ACTION_REQUEST_PERMISSIONS activity, which is how
        // Activity.requestPermissions runs.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());

        gallery.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial stops the flow, and nothing further is started.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        gallery.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant resumes the flow straight to the chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gallery).getNextStartedActivity().getAction());
    }

    @Test
    public void rationaleDialogAsksBeforeRequesting() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With a rationale due, the app must explain itself first.
        shadowOf(gallery.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        pickOnSecondPhoto(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.file_save_permission_request), shadowOf(dialog).getMessage());
        // No request has been made yet; it waits for the dialog's positive button.
        assertNull(shadowOf(gallery).getLastRequestedPermission());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing issues the request, with request code 2.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void noChooserAppSetsTheWallpaperDirectlyAndConfirms() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Intents that resolve to no activity now fail to start, so the chooser cannot open and
        // the photo must be set through WallpaperManager.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pickOnSecondPhoto(0);
        assertArrayEquals(asset(SECOND), RecordingWallpaperManager.wallpaper);
        // The test sends WALLPAPER_CHANGED itself, as the system would after the set, and the app
        // answers with its confirmation toast.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.WALLPAPER_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }
}
