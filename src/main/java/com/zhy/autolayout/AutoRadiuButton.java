/*
 * A RadioButton whose constructors each pass the attribute set to
 * AutoUtils.setTextViewDrawableSize after super has run. The one-argument constructor passes null
 * because it has no attributes.
 */
package com.zhy.autolayout;

import android.content.Context;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoRadiuButton extends AppCompatRadioButton {


    public AutoRadiuButton(Context context)
    {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs)
    {
        // Called after super, so the button's drawables from XML are already in place when they
        // are sized.
        AutoUtils.setTextViewDrawableSize(this, attrs );
    }

    public AutoRadiuButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public AutoRadiuButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }

}
