/*
 * Shows a swipeable guide of full-screen images taken from ResourceIds.Ids.ids, with a row of dot
 * indicators and a login button that appears only while the pager rests on the last page. onCreate
 * builds the pages and dots through initView. If CityCache reports no agreement yet, it then shows
 * the agreement dialog, whose callback records the agreement. Page selection recolours the dots
 * and scroll callbacks toggle the button. A button click runs enterApp, which refreshes CityCache,
 * opens the main or login screen and leaves this screen, while Back and Home key presses are
 * swallowed.
 */
package com.lanrivia.store.ui.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.component.AgreementComponent;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.lanrivia.store.R;
import com.lanrivia.store.navigation.ResourceIds;
import com.ruking.frame.library.base.RKTransitionMode;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import com.soltatro.library.module.auth.result.LoginNavigator;

import core.base.app.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseThreadActivity {

    /**
     * One dot per guide image, indexed like the pages. It is created in initView and read by both
     * page listeners, so its length is the page count they rely on.
     */
    private ImageView[] pointViews = null;

    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    AutoLinearLayout indicator;
    @BindView(R.id.login_but)
    RKAnimationButton loginBut;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 拦截 Home 键和 back 键，使其在欢迎页失效
     *
     * @param keyCode keyCode
     * @param event   event
     * @return return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK: {
                // Returning true marks the key event as consumed, so the default back handling is
                // not started for these keys.
                return true;
            }
        }
        // Every other key falls through to the normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
        // Runs after the pages are built. The dialog callback marks the agreement in CityCache, so
        // isAgreed is true on the next check.
        if (!CityCache.getInstance().isAgreed()) {
            AgreementComponent.showExitDialog(activity, v -> CityCache.getInstance().setAgreed());
        }
    }

    /**
     * The order is: refresh CityCache, open the main or login screen, then call onBackPressed to
     * remove this screen. onKeyDown filters only key events, so this direct call is not blocked.
     */
    private void enterApp() {
        CityCache.getInstance().refresh();
        LoginNavigator.openMainOrLogin(activity);
        onBackPressed();
    }

    private void initView() {
        List<View> views = new ArrayList<>();
        // The dot array is sized from the same id table as the pages, so dot i always matches page
        // i.
        pointViews = new ImageView[ResourceIds.Ids.ids.length];
        indicator.removeAllViews();
        for (int i = 0; i < ResourceIds.Ids.ids.length; i++) {
            // Each dot is a square sized by AutoUtils.getPercentWidthSizeBigger(12), with the same
            // value as its left margin for spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoUtils.getPercentWidthSizeBigger(12), AutoUtils.getPercentWidthSizeBigger(12));
            params.setMargins(AutoUtils.getPercentWidthSizeBigger(12), 0, 0, 0);
            ImageView imageView = new ImageView(this);
            // Pages fill the pager, and FIT_CENTER keeps the whole image visible with its aspect
            // ratio kept.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(ResourceIds.Ids.ids[i]);
            views.add(imageView);
            pointViews[i] = new ImageView(this);
            pointViews[i].setBackgroundResource(R.drawable.bga_banner_point_enabled);
            // Dot 0 starts highlighted because the pager opens on page 0 and the page listener is
            // added only after the adapter is set, so onPageSelected is not called for that first
            // page.
            if (i == 0) {
                pointViews[i].setBackgroundResource(R.drawable.banner_n);
            }
            indicator.addView(pointViews[i], params);
        }
        // With one image or none there is nothing to page through, so the dots are hidden.
        if (ResourceIds.Ids.ids.length <= 1) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(views);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A non-zero offset means a swipe is in progress, so the button is hidden. At
                // offset zero the pager rests on position, and the button shows only on the last
                // page. Example: with 3 images, resting at position 2 shows the button, while
                // resting at 1 hides it.
                if (positionOffset != 0) {
                    loginBut.setVisibility(View.INVISIBLE);
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    if (position == pointViews.length - 1) {
                        loginBut.setVisibility(View.VISIBLE);
                        indicator.setVisibility(View.INVISIBLE);
                    } else {
                        loginBut.setVisibility(View.INVISIBLE);
                        indicator.setVisibility(View.VISIBLE);
                    }
                }
                indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly the dot at position gets the selected drawable and every other dot is
                // reset, so skipped or repeated page jumps leave no stale highlight.
                for (int i = 0; i < pointViews.length; i++) {
                    if (position != i) {
                        pointViews[i].setBackgroundResource(R.drawable.bga_banner_point_enabled);
                    } else {
                        pointViews[i].setBackgroundResource(R.drawable.banner_n);
                    }
                }
            }
        });
        indicator.setVisibility(View.INVISIBLE);
    }


    @OnClick(R.id.login_but)
    public void onViewClicked() {
        // Clicks rejected by ClickGuard.canClick return without entering the app.
        if (!ClickGuard.canClick()) return;
        enterApp();
    }


    /**
     * Serves the prebuilt page views as they are. instantiateItem adds the view for a position and
     * returns it as the page key, isViewFromObject matches by identity, and destroyItem removes
     * that same view. The same View object is therefore re-added when ViewPager brings its page
     * back.
     */
    private static class GuidePagerAdapter extends PagerAdapter {
        private List<View> views;

        GuidePagerAdapter(List<View> views) {
            this.views = views;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }


    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        // Picks a fade as this screen's transition mode.
        return RKTransitionMode.FADE;
    }

}
