// Stand-in for the RukingFrame frame library: RKAnimationFrameLayout, an AutoFrameLayout that fades while pressed.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;

public class RKAnimationFrameLayout extends AutoFrameLayout {

    private final RKViewAnimationBase rkViewAnimationBase = new RKViewAnimationBase(this);

    public RKAnimationFrameLayout(Context context) {
        super(context);
    }

    public RKAnimationFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RKAnimationFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        boolean changed = pressed != isPressed();
        super.setPressed(pressed);
        if (changed && rkViewAnimationBase != null) {
            rkViewAnimationBase.onPressedChanged(pressed);
        }
    }
}
