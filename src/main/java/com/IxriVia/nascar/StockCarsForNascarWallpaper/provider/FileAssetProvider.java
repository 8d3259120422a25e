/*
 * Exposes the app's assets to other apps as read-only files. Callers read through openAssetFile,
 * which maps the URI path to an asset path. Every other provider operation does nothing and
 * returns null or 0.
 */
package com.IxriVia.nascar.StockCarsForNascarWallpaper.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

// Serves content://<authority>/<asset path> from the app's assets, so that other apps can read a shared photo.
public class FileAssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing to set up, so creation always reports success.
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(final Uri uri, final String mode) throws FileNotFoundException {
        try {
            // The URI path begins with a slash: "/Gallery117333/a.jpg" becomes the asset name
            // "Gallery117333/a.jpg". The mode is not looked at. openFd works only for assets
            // stored uncompressed in the package.
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (final IOException e) {
            // Wrapped because the overridden method may throw only FileNotFoundException.
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(final Uri uri) {
        // Every URI is reported as JPEG, whatever the asset holds.
        return "image/jpeg";
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
