// Stand-in for the RukingFrame frame library: RKAnimationImageView, an AppCompatImageView that fades while pressed.
package com.ruking.frame.library.view.animation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RKAnimationImageView extends AppCompatImageView {

    private final RKViewAnimationBase rkViewAnimationBase = new RKViewAnimationBase(this);

    public RKAnimationImageView(Context context) {
        super(context);
    }

    public RKAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RKAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
