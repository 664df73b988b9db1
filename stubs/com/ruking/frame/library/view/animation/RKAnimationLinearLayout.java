// Stand-in for the RukingFrame frame library: RKAnimationLinearLayout, an AutoLinearLayout that fades while pressed.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoLinearLayout;

public class RKAnimationLinearLayout extends AutoLinearLayout {

    private final RKViewAnimationBase rkViewAnimationBase = new RKViewAnimationBase(this);

    public RKAnimationLinearLayout(Context context) {
        super(context);
    }

    public RKAnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RKAnimationLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
