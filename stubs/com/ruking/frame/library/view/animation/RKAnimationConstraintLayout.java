// Stand-in for the RukingFrame frame library: RKAnimationConstraintLayout, a ConstraintLayout that fades while pressed.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RKAnimationConstraintLayout extends ConstraintLayout {

    private final RKViewAnimationBase rkViewAnimationBase = new RKViewAnimationBase(this);

    public RKAnimationConstraintLayout(Context context) {
        super(context);
    }

    public RKAnimationConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RKAnimationConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
