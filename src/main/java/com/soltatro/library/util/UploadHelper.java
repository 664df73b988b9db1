package com.soltatro.library.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.core.common.web.client.helper.WebHelper;

/**
 * Picks files for a page's file input: opens the system picker and hands the chosen files (as local
 * paths) to {@link #onFilesSelected}; a cancelled pick ends in {@link #onCancel}.
 */
public abstract class UploadHelper {
    public static final int REQUEST_CODE = 4430;

    private final WebHelper webHelper;

    public UploadHelper(WebHelper webHelper) {
        this.webHelper = webHelper;
    }

    protected abstract void onCancel();

    public abstract void startForResult(Intent intent, int requestCode);

    public abstract void onFilesSelected(List<String> paths);

    /** Hands an existing file to the page; without one, opens the picker. */
    public void setFilePath(String filePath) {
        if (!TextUtils.isEmpty(filePath) && new File(filePath).isFile()) {
            onFilesSelected(Collections.singletonList(filePath));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startForResult(intent, REQUEST_CODE);
    }

    /**
     * Messages of the app's bus. The picker's answer comes through {@link #onActivityResult} (before
     * the screen's onResume cancels a pending file input), so no bus message carries files.
     */
    public void onMessage(Message message) {
    }

    /** Takes the picker's result; false when the result is not the picker's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        List<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addPath(paths, clip.getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        }
        if (paths.isEmpty()) {
            onCancel();
        } else {
            onFilesSelected(paths);
        }
        return true;
    }

    /** A file address as it is; a content address copied into the app's cache. */
    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        Context context = webHelper.getWebView().getContext();
        File dir = new File(context.getCacheDir(), "upload");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !TextUtils.isEmpty(c.getString(0))) {
                return new File(c.getString(0)).getName();
            }
        } catch (RuntimeException ignored) {
        }
        return System.currentTimeMillis() + "_" + (uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName());
    }
}
