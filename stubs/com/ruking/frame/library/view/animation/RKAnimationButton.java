// Stand-in for the RukingFrame frame library: RKAnimationButton, an AppCompatButton that fades while pressed.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RKAnimationButton extends AppCompatButton {

    private final RKViewAnimationBase rkViewAnimationBase = new RKViewAnimationBase(this);

    public RKAnimationButton(Context context) {
        super(context);
    }

    public RKAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RKAnimationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RKViewAnimationBase getRKViewAnimationBase() {
        return rkViewAnimationBase;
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
