// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), not served by any registry:
// the pick is handed to the system's image picker (see PictureSelectionModel) and its answer is read
// back as local files; a preview opens the image in the system's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** Kept from the last create(..) to read content:// answers in obtainMultipleResult. */
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Asks for the result with the activity or fragment this selector was created with. */
    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows the image at position in the system's image viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Context context = activity != null ? activity : fragment.getActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(medias.get(position).getPath())), "image/*");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** The picked images of a result: a file:// Uri gives its path, other Uris are copied to the cache. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addMedia(result, clip.getItemAt(i).getUri());
            }
        } else {
            addMedia(result, data.getData());
        }
        return result;
    }

    private static void addMedia(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File copy = new File(PictureFileUtils.getCacheDir(appContext), "IMG_" + System.currentTimeMillis()
                + "_" + result.size() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            result.add(new LocalMedia(copy.getPath()));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read picked image " + uri, e);
        }
    }
}
