/*
 * EditText that shows a clear icon in the right compound-drawable slot while it holds text; on a
 * focus change the icon is shown only while the field is focused. Lifting a touch over the icon
 * empties the field. The view registers itself as its own focus listener and text watcher at
 * construction, and it also offers a static shake animation helper.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 功能描述：带删除按钮的输入框
 */
public class ClearWriteEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        clearDrawable = getResources().getDrawable(R.mipmap.cha02);
        // setCompoundDrawables draws with these bounds, so a drawable passed to setClearDrawable
        // needs its own bounds set. The size is 30 units scaled by AutoUtils against screen
        // height.
        clearDrawable.setBounds(0, 0, AutoUtils.getPercentHeightSize(30), AutoUtils.getPercentHeightSize(30));
        setClearIconVisible(false);
        // A later setOnFocusChangeListener call replaces this listener, and the icon then no
        // longer hides on blur.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public static Animation createShakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator swings the 0 to 10 px move back and forth counts times within the 500
        // ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public void shake() {
        this.startAnimation(createShakeAnimation(3));
    }

    public Drawable getClearDrawable() {
        return clearDrawable;
    }

    public void setClearDrawable(Drawable clearDrawable) {
        this.clearDrawable = clearDrawable;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the icon whenever text is present, even without focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area is a strip as wide as clearDrawable's intrinsic width, just inside
                // the right padding; the y position is not checked.
                boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is still passed on to the normal EditText handling.
        return super.onTouchEvent(event);
    }

}
