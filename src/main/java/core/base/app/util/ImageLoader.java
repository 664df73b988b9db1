/*
 * Loads a URL into an ImageView through Glide. Every overload passes on to the four-argument form,
 * where a placeholder of 0 means none and circle applies a circular crop.
 */
package core.base.app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into a view with Glide; the placeholder shows while loading and on failure.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, String url) {
        load(view, url, 0, false);
    }

    public static void load(ImageView view, String url, int placeholder) {
        load(view, url, placeholder, false);
    }

    public static void load(ImageView view, String url, boolean circle) {
        load(view, url, 0, circle);
    }

    public static void load(ImageView view, String url, int placeholder, boolean circle) {
        RequestOptions options = new RequestOptions();
        // Zero marks "no resource", so the same drawable serves as both the loading image and the
        // error image only when one is given.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            options = options.circleCrop();
        }
        // Glide.with(view) ties the request to the lifecycle of the view's host.
        Glide.with(view).load(url).apply(options).into(view);
    }
}
