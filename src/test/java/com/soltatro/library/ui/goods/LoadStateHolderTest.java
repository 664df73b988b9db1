/*
 * Drives LoadStateHolder directly, with no activity of its own. A fresh holder is wired to a bare
 * content layout, a plain loading view and the inflated failure layout. The tests then switch
 * between the holder's states and read the failure layout's text, picture and retry button. The
 * message and picture follow the error code, except when there is no network. Retry taps are
 * counted through an overridden onRetry, so the count only grows through the holder's button.
 */
package com.soltatro.library.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrivia.store.testing.AppTest;
import com.soltatro.framework.component.LoadStateHolder;
import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The state holder of goods detail: content, loading (its extra view) and the error display by code.
 */
public class LoadStateHolderTest extends AppTest {
    /**
     * failed is the inflated failure layout; the holder shows and hides it, and text() and image()
     * read its children.
     */
    private AutoLinearLayout content, failed;
    private View loading;
    private LoadStateHolder holder;
    /**
     * retries is counted by the anonymous subclass below; each test gets a new instance, so it
     * starts at zero.
     */
    private int retries;

    @Before
    public void build() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before inflating, so the failure layout can resolve its themed
        // attributes.
        activity.setTheme(com.lanrivia.store.R.style.AppTheme);
        content = new AutoLinearLayout(activity);
        loading = new View(activity);
        failed = (AutoLinearLayout) LayoutInflater.from(activity).inflate(R.layout.load_failed_view_no_rootid, null);
        holder = new LoadStateHolder(content, failed, loading) {
            @Override
            protected void onRetry() {
                retries++;
            }
        };
    }

    private String text() {
        return ((TextView) failed.findViewById(R.id.load_failed_tv)).getText().toString();
    }

    /**
     * Returns the resource id the image's drawable was created from, using Robolectric's drawable
     * shadow, so the picture can be compared with an R.mipmap constant.
     */
    private int image() {
        return shadowOf(((ImageView) failed.findViewById(R.id.load_failed_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void emptyCodeShowsTheEmptyPictureWithoutRetry() {
        // The extra view is the loading view, so showing it must hide the content.
        holder.showExtraView();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // A code of "00009999" with an empty message gets the fixed empty text and the empty
        // picture, and it hides retry.
        holder.showErrorMessage("00009999", "");

        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("咦～这里什么都没有～", text());
        assertEquals(R.mipmap.img_zanwushuju, image());
        assertEquals(View.GONE, holder.retryButton.getVisibility());
    }

    @Test
    public void otherCodesShowTheirMessageAndRetry() {
        // Any other code shows the server's message. Here "99999999" still gets the empty picture,
        // while "10001" below switches to the busy picture and shows retry.
        holder.showErrorMessage("99999999", "没有数据");
        assertEquals("没有数据", text());
        assertEquals(R.mipmap.img_zanwushuju, image());

        holder.showErrorMessage("10001", "系统繁忙");
        assertEquals("系统繁忙", text());
        assertEquals(R.mipmap.img_xitongfanmang, image());
        assertEquals(View.VISIBLE, holder.retryButton.getVisibility());

        // This is the evaluate tests' helper, called before the retry click is performed.
        com.soltatro.library.evaluate.EvaluateListAdapterTest.allowClick();
        holder.retryButton.performClick();
        assertEquals(1, retries);

        holder.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void noNetworkWinsOverTheCode() {
        ConnectivityManager cm = (ConnectivityManager) content.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // The same code that showed the empty text above now gives the network-failure text, the
        // second line and the network picture, because the offline check comes before the code.
        holder.showErrorMessage("00009999", "");

        assertEquals("网络请求失败", text());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.load_failed_tv2).getVisibility());
        assertEquals(R.mipmap.img_wanglocuowu, image());
    }
}
