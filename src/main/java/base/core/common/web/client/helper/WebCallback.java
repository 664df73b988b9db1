/*
 * Lets a screen follow a page shown through WebHelper: its load state as one of three int codes,
 * its title, and its file inputs. For a file input, the screen answers the given ValueCallback
 * with the chosen Uris, or with null when nothing is chosen.
 */
package base.core.common.web.client.helper;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * What a page shown by {@link WebHelper} tells its screen.
 */
public interface WebCallback {
    /** The page started loading. */
    int STATE_STARTED = 1;
    /** The page failed to load. */
    int STATE_ERROR = 2;
    /** The page finished loading. */
    int STATE_FINISHED = 3;

    /**
     * WebHelper sends STATE_ERROR only for failures of the main page, never for images or scripts.
     */
    void onStateChanged(int state);

    /** A file input of an old page asks for one file. */
    void onFileChooser(ValueCallback<Uri> upload);

    /** The page has its title. */
    void onPageLoaded(WebView webView, String title);

    /** A file input asks for files. */
    void onShowFileChooser(ValueCallback<Uri[]> upload);
}
