/*
 * Shows a grid of photos bundled as app assets and lets the user open one in a detail screen,
 * share it, or set it as wallpaper from a long-press menu. onCreate sizes square thumbnails from
 * the display and attaches PhotoAdapter to a RecyclerView. The adapter's view holders report taps
 * through PhotoClickListener and build the context menu. Menu choices arrive in
 * onContextItemSelected. Sharing builds a chooser over a content URI. Wallpaper first checks
 * write-storage permission, parking the photo index in pendingPosition so
 * onRequestPermissionsResult can resume. wallpaperPending is shared with a receiver registered in
 * onCreate and unregistered in onDestroy, which shows one success toast when the wallpaper
 * changes.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Acts as its own PhotoClickListener, so the adapter's view holders call openPhotoDetail on this
 * activity.
 */
public class Gallery117333 extends AndromoActivity implements PhotoClickListener {

    /**
     * Request code for the storage permission asked before a wallpaper export;
     * onRequestPermissionsResult matches it and passes any other code to the superclass.
     */
    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_WALLPAPER = 2;
    /**
     * Gates both the share entry in the context menu and getShareIntent; static so the static
     * nested view holder can read it.
     */
    private static boolean sharingEnabled = true;
    /**
     * Computed once when the class loads, as the negation of
     * DeviceCapabilities.isWallpaperDisabled(); read by the nested view holder as well as the
     * activity.
     */
    private static boolean wallpaperEnabled = !DeviceCapabilities.isWallpaperDisabled();

    /**
     * One checker shared by every instance of this activity, used only by isParentReachable.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    PhotoAdapter adapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * -1 means not yet resolved; onCreate asks LayoutResolver only while it is still -1.
     */
    int galleryId = -1;
    /**
     * Set before any permission request so the rationale dialog's click handler, which runs later,
     * asks with the same code.
     */
    int pendingRequestCode;
    private int selectedIndex = -1;
    /**
     * True only between a direct WallpaperManager write and the wallpaper-changed broadcast that
     * confirms it; cleared on failure or by the receiver.
     */
    private boolean wallpaperPending = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Photo index waiting for the permission result, since the result arrives in a separate
     * callback.
     */
    private int pendingPosition;
    private int columnWidth = 0;
    private int spanCount = 0;
    /**
     * 0 gives a vertical list, 1 a grid with spacing; any other value falls back to the list.
     */
    private int layoutType = 1;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Gallery117333_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo Index";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared checker with the key "material".
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // The index of the photo selected
        final int photoIndex = menuItem.getItemId();

        // getAdapterPosition yields -1 when a holder has no position, so such items carry no
        // usable photo and go to the superclass.
        if (photoIndex == -1) {
            return super.onContextItemSelected(menuItem);
        }

        // Group ids match those added in PhotoViewHolder.onCreateContextMenu: 1 is wallpaper and 3
        // is share; 2 is consumed without action.
        switch (menuItem.getGroupId()) {
            case 1:  // Wallpaper
                if (wallpaperEnabled) {
                    // Both values are stored before any request because the grant result comes
                    // back asynchronously and only pendingPosition tells it which photo to use.
                    pendingRequestCode = PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_WALLPAPER;
                    pendingPosition = photoIndex;

                    final boolean isWriteExternalStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (!isWriteExternalStorageGranted) {
                        // True when the user refused before without blocking further prompts, so
                        // the reason is explained before asking again.
                        final boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale
                                (this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (shouldShowRequestPermissionRationale) {
                            final String message = getString(R.string.file_save_permission_request);
                            // Only the positive button requests the permission; negative or any
                            // other dismissal does nothing, leaving the wallpaper unset.
                            final DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            ActivityCompat.requestPermissions(
                                                    Gallery117333.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    pendingRequestCode);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };

                            // Both buttons share the listener above, which tells them apart by the
                            // which argument.
                            new AlertDialog.Builder(this)
                                    .setMessage(message)
                                    .setPositiveButton(dialogOnClickListener)
                                    .setNegativeButton(dialogOnClickListener)
                                    .create()
                                    .show();
                        } else {
                            // No explanation needed, so the system prompt is shown directly; the
                            // outcome is handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_WALLPAPER);
                        }
                    } else {
                        // Permission already held, so the wallpaper flow starts immediately
                        // without a pending step.
                        setAsWallpaper(photoIndex);
                    }
                }
                break;
            case 2:
                break;
            case 3:  // Share
                // When the share intent is null, for example for an empty path, control falls to
                // the break and the item still counts as handled.
                if (sharingEnabled) {
                    final Intent shareIntent = getShareIntent(photoIndex);
                    if (shareIntent != null) {
                        startActivity(shareIntent);
                        return true;
                    }
                }
                break;
            default:
                return super.onContextItemSelected(menuItem);
        }

        // Returns true for every photo group, even when nothing ran because the feature was
        // disabled.
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any wallpaper action can start; the matching unregister is in
        // onDestroy.
        final IntentFilter wallpaperChangeFilter = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(wallpaperReceiver, wallpaperChangeFilter);

        if (galleryId == -1) {
            galleryId = LayoutResolver.resolve(this);
        }

        setToolbarTitle(R.string.Gallery117333_activity_title);

        recyclerView = findViewById(R.id.recycler);
        if (recyclerView != null) {
            // Determine the width of the display
            final Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

            // Determine the ideal column width based on the display size
            final int minimumColumnCount = 3;
            // The shorter display side divided by three, so at least three columns fit across the
            // width in either orientation.
            columnWidth = Math.min(display.getWidth() / minimumColumnCount, display.getHeight() / minimumColumnCount);

            // The span count is the total number of columns that will fit across the display
            spanCount = display.getWidth() / columnWidth;
            final double preciseSpanCount = (double) display.getWidth() / columnWidth;
            // Rounds the column count up when columns do not divide the width. Portrait 1080x1920
            // gives min(360, 640) = 360, spanCount 3 and precise 3.0, so no change and width stays
            // 360. Landscape 1920x1080 gives 360, spanCount 5 and precise 5.33, so 6 columns, then
            // 1920/6 = 320 px.
            if (spanCount < preciseSpanCount) {
                spanCount += 1;
            }

            // To use the entire width, adjust the column width accordingly
            columnWidth = display.getWidth() / spanCount;

            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip relayout of itself.
            recyclerView.setHasFixedSize(true);
            switch (layoutType) {
                case 0:
                    layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(this, spanCount);
                    break;
                default:
                    layoutManager = new LinearLayoutManager(this);
                    break;
            }
            recyclerView.setLayoutManager(layoutManager);

            // The adapter receives the final, width-filling column size so every thumbnail is
            // square and columns touch the screen edges.
            adapter = new PhotoAdapter(this, columnWidth, this);
            if (layoutType == 1) {
                // Spacing decoration is added only for the grid layout.
                recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 4.0f));
            }
            recyclerView.setAdapter(adapter);
        }

        // Loads ads into contentAdLayout; onDelayedAdLoad repeats the same call.
        AdLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        super.onDestroy();
        // Registered in onCreate
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public final void openPhotoDetail(final int imageIndex) {
        try {
            // The detail activity is looked up by name at run time; if the class cannot be found,
            // the exception is caught and no screen opens.
            Class<?> imageDetailActivityClass = Class.forName("com.IxriVia.nascar.StockCarsForNascarWallpaper.Gallery117333_Content");
            final Intent detailIntent = new Intent(this, imageDetailActivityClass);
            // CLEAR_TOP removes any activities above an existing instance of the detail screen
            // instead of stacking another copy.
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The detail screen reads the photo position from the "index_position" extra.
            detailIntent.putExtra("index_position", imageIndex);
            Navigator.navigate(this, detailIntent);
        } catch (final ClassNotFoundException classNotFoundException) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_WALLPAPER:
                // Only one permission is requested, so only the first result is checked; an empty
                // or denied result leaves the wallpaper unset.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(pendingPosition);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        // onCreate later looks up R.id.recycler and R.id.contentAdLayout in this layout.
        setContentView(R.layout.photo_index_main);
    }

    private static String uniqueFileName(final String baseFolder, final String baseName, final String extension) {
        String fileName = baseName + extension;
        File checkFile = new File(baseFolder, fileName);
        int counter = 0;
        while (checkFile.exists()) {
            counter++;
            fileName = baseName + counter + extension;
            checkFile = new File(baseFolder, fileName);
        }
        return "file://" + baseFolder + File.separator + fileName;
    }

    /**
     * Copies the asset stream to destFile in 8 KB chunks. Any IOException is printed and rethrown
     * to the caller, so exportImage decides what a failed copy means.
     */
    private static void copyAsset(final AssetFileDescriptor inputFd, final File destFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            final byte[] buffer = new byte[8 * 1024];
            in = new BufferedInputStream(inputFd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            int numRead;
            while ((numRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, numRead);
            }

            // Closing here flushes the buffered output inside the try; the finally block covers
            // the paths where an exception skipped these lines.
            in.close();
            out.close();
        } catch (final IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (final IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Copies the asset for a photo into an app-specific subfolder of the public Pictures directory
     * under a unique name and asks the media scanner to index it. Returns the file URI, or null
     * when the photo path is empty. The URI is still returned after a failed copy, so callers that
     * need the file check that it exists.
     */
    private Uri exportImage(final int photoIndex, final boolean isWallpaper) {
        // Determine the file path for the original image
        final String path = getPhotoPath(photoIndex);
        // Determine the file name for the original image
        final String originalFileName = getPhotoFileName(path);

        Uri destUri = null;
        if (path != "") {
            final Uri imageUri = Uri.parse(path);
            if (imageUri != null) {
                // Extension including its dot, for example "car.png" gives ".png".
                final String originalFileExtension = originalFileName.substring(originalFileName.lastIndexOf("."));

                String newFileName = "";
                String newFileExtension = "";
                // Wallpaper exports are always named "wallpaper" with the source extension, so
                // car.png becomes wallpaper.png. An empty source name falls back to .jpg.
                if (isWallpaper) {
                    if (originalFileName == null || "".equals(originalFileName)) {
                        newFileName = "wallpaper";
                        newFileExtension = ".jpg";
                    } else {
                        newFileName = "wallpaper";
                        newFileExtension = originalFileExtension;
                    }
                } else {
                    if (originalFileName == null || "".equals(originalFileName)) {
                        newFileName = "image";
                        newFileExtension = ".jpg";
                    } else {
                        newFileName = originalFileName;
                        newFileExtension = originalFileExtension;
                    }
                }

                File folder = null;
                // API 8 and later use the platform's public Pictures directory; older versions
                // build the same layout under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    folder = new File(Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_PICTURES), File.separator + "Stock Cars For NASCAR Wallpape");
                } else {
                    folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" +
                            File.separator + "Stock Cars For NASCAR Wallpape");
                }
                // mkdirs also creates any missing parent directories of the subfolder.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                String destPath = null;
                String root = folder.getAbsolutePath();
                if (root != null) {
                    destPath = uniqueFileName(root, newFileName, newFileExtension);
                }
                File destFile = null;
                // The file URI string is parsed back so its path can back a plain File for the
                // copy.
                if (destPath != null) {
                    destUri = Uri.parse(destPath);
                    if (destUri != null) {
                        destFile = new File(destUri.getPath());
                    }
                }
                if (destFile != null) {
                    try {
                        // Copy the asset into the pictures folder
                        final AssetFileDescriptor inputFd = getResources().getAssets().openFd(path);
                        copyAsset(inputFd, destFile);
                        // The scan request lets gallery apps and the MediaStore query in
                        // setAsWallpaper find the copy. Scanning is asynchronous, which is why
                        // setAsWallpaper can also insert the row itself.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destUri);
                        sendBroadcast(mediaScanIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return destUri;
    }

    /**
     * Maps a position to the full-size asset under the gallery folder. The index must be within
     * Gallery117333_photo_files, and its positions must line up with the thumbnail array the
     * adapter shows.
     */
    private String getPhotoPath(final int photoIndex) {
        final String[] photoFilesArray = getResources().getStringArray(R.array.Gallery117333_photo_files);
        if (photoFilesArray[photoIndex] != "") {
            return "Gallery117333/gallery_715273_627311_117333/" + photoFilesArray[photoIndex];
        }

        return "";
    }

    /**
     * Takes the last path segment, so "a/b/car.jpg" yields "car.jpg"; an empty path yields an
     * empty name.
     */
    private String getPhotoFileName(final String photoPath) {
        String fileName = "";
        if (photoPath != "") {
            final Uri imageUri = Uri.parse(photoPath);
            if (imageUri != null) {
                fileName = imageUri.getLastPathSegment();
            }
        }
        return fileName;
    }

    /**
     * Wraps an ACTION_SEND for the asset, addressed through a content provider URI followed by the
     * asset path, in a chooser. The type is always image/jpeg. Returns null when sharing is off or
     * the path is empty.
     */
    private Intent getShareIntent(final int photoIndex) {
        Intent shareChooser = null;
        if (sharingEnabled) {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            final String path = getPhotoPath(photoIndex);
            if (path != "") {
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.parse("content://com.ExampleDev.nascar.StockCarsForNascarWallpaper.provider.FileAssetProvider/"
                                + path));
                shareChooser = Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }
        return shareChooser;
    }

    /**
     * Sets the photo as wallpaper in one of two ways: a direct stream into WallpaperManager, or an
     * exported copy offered to other apps through an ATTACH_DATA chooser.
     */
    private void setAsWallpaper(final int photoIndex) {
        if (wallpaperEnabled) {
            // Older devices set the wallpaper directly from the asset
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
                    && !WallpaperHelper.isChooserRequired()) {
                String path = getPhotoPath(photoIndex);
                if (path != "") {
                    try {
                        // Raised before the write so the wallpaper-changed broadcast it triggers
                        // shows the success toast. It is lowered on failure so a later unrelated
                        // change shows no toast.
                        wallpaperPending = true;
                        final InputStream inputStream = getResources().getAssets().open(path);
                        WallpaperManager.getInstance(this).setStream(inputStream);
                        getActivityTitleForAnalytics();
                    } catch (final IOException io) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (wallpaperEnabled) {
                String path = getPhotoPath(photoIndex);
                if (path != "") {
                    // wallpaperEnabled is true on this path, so the export is named as a wallpaper
                    // copy.
                    Uri destUri = exportImage(photoIndex, wallpaperEnabled);
                    File destFile = new File(destUri.getPath());
                    String cPath = destFile.getAbsolutePath();

                    // Looks for an existing MediaStore row whose DATA column equals the copy's
                    // absolute path, reusing its id if the scanner already indexed it.
                    Cursor imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                            MediaStore.Images.Media.DATA + "=? ",
                            new String[]{cPath}, null);

                    Uri setWallpaperSourceUri = null;

                    if (imageCursor != null && imageCursor.moveToFirst()) {
                        int id = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        setWallpaperSourceUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                    } else if (destFile.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, cPath);
                        setWallpaperSourceUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (setWallpaperSourceUri != null) {
                        //create wallpaper chooser
                        final Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                        intent.setDataAndType(setWallpaperSourceUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        final Intent createChooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivityTitleForAnalytics();
                        try {
                            startActivity(createChooser);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            if (WallpaperHelper.canHandleFallback()) {
                                WallpaperHelper.handleFallback(this);
                            } else {
                                try {
                                    String path1 = getPhotoPath(photoIndex);
                                    if (path1 != "") {
                                        try {
                                            wallpaperPending = true;
                                            final InputStream inputStream = getResources().getAssets().open(path1);
                                            WallpaperManager.getInstance(this).setStream(inputStream);
                                            getActivityTitleForAnalytics();
                                        } catch (final IOException io) {
                                            wallpaperPending = false;
                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (NullPointerException npe) {
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Supplies one square thumbnail cell per name in Gallery117333_photo_index_files, loading
     * images through ImageCache.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        int photoFilesRes = R.array.Gallery117333_photo_index_files;
        String[] fileNames;
        Resources resources;
        // Image cache
        private ImageCache imageLoader = null;
        private int thumbWidth;
        private PhotoClickListener clickListener;
        private final LayoutInflater inflater;

        public PhotoAdapter(final Context context, final int thumbWidth, final PhotoClickListener clickListener) {
            this.inflater = LayoutInflater.from(context);
            imageLoader = ImageCache.getInstance(context);
            resources = context.getResources();
            fileNames = resources.getStringArray(photoFilesRes);
            this.thumbWidth = thumbWidth;
            this.clickListener = clickListener;
        }

        @Override
        public final int getItemCount() {
            // One item per thumbnail name; positions index fileNames directly.
            return this.fileNames.length;
        }

        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            if (photoViewHolder != null && photoViewHolder.thumbnail != null) {
                // Views are recycled, so the tag records which path this view currently expects. A
                // drawable returned at once is set directly and the tag cleared. A null result
                // leaves the tag and the view unchanged for now.
                final String path = "Gallery117333/gallery_715273_627311_117333/" + this.fileNames[position];
                ImageRequest request = new ImageRequest(photoViewHolder.thumbnail, path);
                // Assign the key and image view
                photoViewHolder.thumbnail.setTag(path);
                // Request the image
                final BitmapDrawable drawable = this.imageLoader.load(path, request);
                if (drawable != null) {
                    // The image is already cached so set it and also clear the tag
                    photoViewHolder.thumbnail.setImageDrawable(drawable);
                    photoViewHolder.thumbnail.setTag(null);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row itself.
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoViewHolder(view, thumbWidth, clickListener);
        }

        /**
         * Static, so it reads the outer class's static feature flags rather than any activity
         * instance.
         */
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener, View.OnCreateContextMenuListener {

            ImageView thumbnail = null;
            private PhotoClickListener listener;

            public PhotoViewHolder(final View v, final int width, final PhotoClickListener listener) {
                super(v);
                this.listener = listener;
                v.setOnClickListener(this);
                // The long-press menu is attached only when at least one of wallpaper or share is
                // available.
                if (wallpaperEnabled || sharingEnabled) {
                    v.setOnCreateContextMenuListener(this);
                }
                thumbnail = v.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Forces the thumbnail to a width x width square using the column width chosen
                    // in onCreate.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                }
            }

            @Override
            public final void onClick(View view) {
                if (this.listener != null) {
                    // Passes the current adapter position, which the detail screen receives as
                    // index_position.
                    this.listener.openPhotoDetail(getAdapterPosition());
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // The item id carries the position, and the group id (1 wallpaper, 3 share) tells
                // onContextItemSelected which action to run.
                final int id = getAdapterPosition();
                menu.setHeaderTitle(R.string.photo_context_menu_title);
                if (wallpaperEnabled) {
                    menu.add(1, id, 0, R.string.photo_context_menu_wallpaper);
                }
                if (sharingEnabled) {
                    menu.add(3, id, 0, R.string.photo_context_menu_share);
                }
            }
        }
    }

    /**
     * Inner, not static, so it can read and clear the activity's wallpaperPending. It shows at
     * most one toast per direct wallpaper write and ignores wallpaper changes it did not start.
     * The ATTACH_DATA route never raises the flag, so a change made through the chooser shows no
     * toast.
     */
    private final class WallpaperSetReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }
}
