/*
 * Robolectric shadow for GifInfoHandle. Opening any asset as a GIF throws IOException, so image
 * views fall back to showing the resource as an ordinary image.
 */
package com.soltatro.library.ui.user.activity;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * The GIF decoder is a native library that only exists on devices: here a resource image is never
 * opened as a GIF, so GifImageView shows it as the plain image it is.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /**
     * The empty body stands in for the real class's static initializer, so none of its static
     * setup runs under Robolectric.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        throw new IOException("no GIF decoder here");
    }
}
