package com.soltatro.library.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Addresses of local files for use inside the app (a page's file input).
 */
public class FileUriUtil {

    public static Uri getUri(Context context, File file) {
        return file == null ? null : Uri.fromFile(file);
    }
}
