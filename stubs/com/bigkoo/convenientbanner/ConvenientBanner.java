// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): a ViewPager-based banner whose
// pages are made by a holder creator, with page dots, automatic turning and an optional page transformer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator<T> creator;
    private long turningTime;
    private boolean turning;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = data.size();
            if (count > 1) {
                // After the last page the pager jumps back to page 0 with no scroll animation, and
                // a swipe cannot go past either end; in the library the looping pager keeps going
                // forward in a ring, so the first page follows the last both ways.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(6);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /** Shows one page per item, each made by a new holder from the creator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<T> creator, List<T> data) {
        this.creator = creator;
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        buildDots();
        return this;
    }

    /** Turns to the next page every {@code autoTurningTime} ms (after the last page comes the first). */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turningTime = autoTurningTime;
        turning = true;
        postDelayed(turnPage, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnPage);
    }

    /** Shows or hides the page dots. */
    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    /** Whether the user may swipe between pages (automatic turning works either way). */
    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        viewPager.manualPageable = manualPageable;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnPage);
            postDelayed(turnPage, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        indicator.removeAllViews();
        if (data.size() <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Holder<T> holder = creator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private static class BannerViewPager extends ViewPager {

        boolean manualPageable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        /**
         * Touches here only allow or block swiping and never pause automatic turning, unlike the
         * library, whose banner stops turning on a touch down and starts it again when the touch
         * ends.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }
    }
}
