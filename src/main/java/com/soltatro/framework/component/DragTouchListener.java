/*
 * Makes a view draggable by touch and remembers where it was left, keyed by a string in the shared
 * LayoutMarginCache. The constructor computes the drag bounds, then restores the cached margins
 * and registers itself as the view's touch listener, so the saved position is applied as soon as
 * the listener is created. A DOWN event stamps the press time. MOVE events that come after
 * minInterval set the left and/or top margin from the finger's raw screen position, clamped to the
 * bounds, and store each value back in the cache. Margins only take effect when the view's layout
 * params are RelativeLayout.LayoutParams, though the values are cached either way.
 */
package com.soltatro.framework.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.soltatro.framework.cache.LayoutMarginCache;
import com.ruking.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class DragTouchListener implements View.OnTouchListener {

    /**
     * Milliseconds that must pass after DOWN before MOVE events start dragging; earlier moves are
     * swallowed without moving the view.
     */
    private long minInterval = 100;
    private long lastPressTime;
    private final View view;
    private boolean vibrateOnPress;
    /**
     * True from DOWN until the first accepted MOVE, so the vibration fires once per drag.
     */
    private boolean firstPress;
    /**
     * Set once a MOVE actually repositions the view. onTouch returns it for UP and other events,
     * so a tap with no accepted move is not consumed and the view still gets it.
     */
    private boolean consumed;

    /**
     * Upper bound for the top margin: screen height minus a scaled amount by default, replaceable
     * through setMaxTop.
     */
    private int maxTop;

    private int maxLeft;

    /**
     * Exactly -1 selects the one-argument top-margin lookup; any other stored value, including 0,
     * is passed to the two-argument lookup.
     */
    private final int height;

    private final String cacheKey;

    /**
     * Both axes start false, so the view does not move until setVerticalDrag or setHorizontalDrag
     * enables one.
     */
    private boolean verticalDrag;

    private boolean horizontalDrag;

    public DragTouchListener(View view){
        this(view, "");
    }

    public DragTouchListener(View view, String cacheKey){
        this(view, cacheKey, -1);
    }

    private void attachListener() {
        applyCachedMargins();
        view.setOnTouchListener(this);
    }

    /**
     * Reads the cached margins for cacheKey and passes them through the save methods, which store
     * them again and apply them to RelativeLayout params; setLayoutParams then pushes the change
     * to the view.
     */
    public void applyCachedMargins(){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(height==-1){
            saveTopMargin(params,LayoutMarginCache.getInstance().getTopMargin(cacheKey));
        }else {
            saveTopMargin(params,LayoutMarginCache.getInstance().getTopMargin(cacheKey, height));
        }
        saveLeftMargin(params,LayoutMarginCache.getInstance().getLeftMargin(cacheKey));
        view.setLayoutParams(params);
    }

    private void saveTopMargin(ViewGroup.LayoutParams layoutParams, int value){
        LayoutMarginCache.getInstance().putTopMargin(cacheKey,value);
        if(layoutParams instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)layoutParams).topMargin=value;
        }
    }

    private void saveLeftMargin(ViewGroup.LayoutParams layoutParams, int value){
        LayoutMarginCache.getInstance().putLeftMargin(cacheKey,value);
        if(layoutParams instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)layoutParams).leftMargin=value;
        }
    }

    /**
     * Positive heights are scaled by AutoUtils before being stored. attachListener runs last, so
     * the key, height and view are set before the cache is read.
     */
    public DragTouchListener(View view, String cacheKey,int height){
        if(height<=0)
            this.height=height;
        else
            this.height= AutoUtils.getPercentHeightSizeBigger(height);
        this.cacheKey=cacheKey;
        this.view = view;
        maxTop = RKWindowUtil.getScreenHeight(view.getContext()) - AutoUtils.getPercentHeightSizeBigger(420);
        maxLeft = AutoUtils.getPercentWidthSizeBigger(750);
        attachListener();
    }

    public DragTouchListener setVerticalDrag(boolean verticalDrag) {
        this.verticalDrag = verticalDrag;
        return this;
    }

    public DragTouchListener setHorizontalDrag(boolean horizontalDrag) {
        this.horizontalDrag = horizontalDrag;
        return this;
    }

    public DragTouchListener setMinInterval(long minInterval) {
        this.minInterval = minInterval;
        return this;
    }

    public DragTouchListener setVibrateOnPress(boolean vibrateOnPress) {
        this.vibrateOnPress = vibrateOnPress;
        return this;
    }

    public DragTouchListener setMaxTop(int top) {
        maxTop = top;
        return this;
    }

    public DragTouchListener setMaxLeft(int left) {
        maxLeft = left;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                markPress();
                break;
            case MotionEvent.ACTION_MOVE:
                moveView(v, event);
                // MOVE is always consumed, even when it arrives within minInterval and the view
                // stays put.
                return true;
        }
        // other events are consumed only once a drag has moved the view
        return consumed;
    }

    private void markPress() {
        lastPressTime = System.currentTimeMillis();
        firstPress = true;
        consumed = false;
    }

    private void moveView(View view, MotionEvent event) {
        // Example: with minInterval 100, a MOVE 60 ms after DOWN returns here and leaves consumed
        // false.
        if ((System.currentTimeMillis() - lastPressTime) < minInterval) return;
        consumed = true;
        if (firstPress) {
            vibrate(view);
            firstPress = false;
        }
        // Each enabled axis is clamped and cached on its own; the float result is truncated to
        // int.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(horizontalDrag){
            saveLeftMargin(layoutParams, (int) clampLeft(view, event));
        }
        if(verticalDrag){
            saveTopMargin(layoutParams, (int) clampTop(view, event));
        }
        view .setLayoutParams(layoutParams);
    }

    private void vibrate(View view) {
        if (vibrateOnPress) {
            Vibrator vib = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 150 ms on the first accepted move, only when vibrateOnPress is set.
            vib.vibrate(150);
        }
    }

    private float clampTop(View view, MotionEvent event) {
        // Centres the view vertically on the finger less a fixed 300 offset. For example, rawY 800
        // and height 100 give 800 - 300 - 50 = 450, which is then clamped to the range 0 to
        // maxTop.
        float top = event.getRawY() - 300 - view.getHeight() / 2.0F;
        if (top < 0) {
            top = 0;
        } else if (top > maxTop) {
            top = maxTop;
        }
        return top;
    }

    private float clampLeft(View view, MotionEvent event) {
        // Centres the view horizontally on the finger: rawX 500 and width 200 give 400. Negative
        // values become 0, and anything past maxLeft becomes maxLeft.
        float left = event.getRawX() - view.getWidth() / 2.0F;
        if (left < 0) {
            left = 0;
        } else if (left > maxLeft) {
            left = maxLeft;
        }
        return left;
    }
}
