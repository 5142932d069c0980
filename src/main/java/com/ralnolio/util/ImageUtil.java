/*
 * Resolves a Uri, such as one from an image picker, to a readable file path. File Uris and Uris
 * without a scheme return their path as it stands. Content Uris first try the media store's data
 * column through queryDataColumn; when that gives no readable file, copyToCache writes the bytes
 * into the cache directory. Any other scheme gives null.
 */
package com.ralnolio.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri into a file path.
 */
public class ImageUtil {

    /**
     * file:// gives its path; content:// gives the media store's file path, or else a copy of the
     * content in the cache directory. Null when the image cannot be read.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // The data column may be absent or point to a file the app cannot read. The canRead check
        // decides whether to fall back to copying.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is asked for. A provider that lacks it or refuses the query
            // ends in null, through the index check or the catch.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtil.e("query _data: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // Each call writes a new file named after the current millisecond in the app's cache
        // directory.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".img");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The output file is created only after the input stream opened, so an unreadable Uri
            // leaves no file.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // The stream is copied in 8 KB chunks until read returns -1; only the n bytes actually
            // read are written each time.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("copy image: " + e);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
