/*
 * Quantity stepper: a minus button, an editable number field and a plus button inflated from a
 * layout, all kept in step through the amount field. Button clicks change amount by one step (1,
 * or 0.01 when decimals are on) and write it back with setText. Typed text is parsed in
 * afterTextChanged and held between a minimum and goodsStorage. The minimum is 0 when number is
 * true, otherwise 0.01 with decimals or 1 without. setText refreshes the button colors and also
 * re-enters afterTextChanged through the text watcher, and an OnAmountChangeListener hears the
 * resulting value and any limit hit.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import core.base.app.util.KeyboardUtil;
import core.base.app.util.NumberUtil;

/**
 * 数量加减控件
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final Button decreaseButton;
    private final Button increaseButton;
    private final EditText editText;
    /**
     * Upper bound for amount: typed values above it are replaced by it, and the plus button stops
     * once amount reaches it.
     */
    private double goodsStorage = 10000;//库存
    private OnAmountChangeListener amountChangeListener;//数量改变监听
    private boolean numberDecimal;//是否允许两位小数
    /**
     * When true the minimum is 0; when false it is 0.01 or 1 depending on numberDecimal.
     */
    private boolean number;//是否允许数量为0
    private double amount;
    /**
     * Read and reset to true by handler; setText clears it, so the first focus after any
     * programmatic text update does not select the text.
     */
    private boolean selectAll = true;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (selectAll) {
                editText.selectAll();
            }
            setSelectAll(true);
        }
    };

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        editText = findViewById(R.id.etAmount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        //监听文字框
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Drops a pending message so quick focus changes yield only one select-all, run
                // 100 ms after the field gains focus.
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Without btnWidth the buttons wrap their content; only an explicit size is scaled by
        // AutoUtils.
        int buttonWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (buttonWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
            buttonWidth = AutoUtils.getPercentWidthSize(buttonWidth);
        }
        int tvWidth = AutoUtils.getPercentWidthSize(a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80));
        //字体大小
        int tvTextSize = AutoUtils.getPercentWidthSize(a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0));
        int btnTextSize = AutoUtils.getPercentWidthSize(a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0));
        numberDecimal = a.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        a.recycle();//用完后回收TypedArray
        //设置button的大小
        LayoutParams layoutParams = new LayoutParams(buttonWidth, -1);
        // Both buttons share this one LayoutParams; a height of -1 is MATCH_PARENT.
        decreaseButton.setLayoutParams(layoutParams);
        increaseButton.setLayoutParams(layoutParams);
        // A text size of 0 means the attribute was absent, so the layout's own size is kept.
        if (btnTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        //设置editText的大小
        editText.setLayoutParams(new LayoutParams(tvWidth, -1));

        if (tvTextSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        // amount starts at 0, so with number false this raises it to 1 (or 0.01) and shows it; the
        // setText inside also leaves selectAll false.
        applyInputType();

    }

    /**
     * Changing either flag re-applies the input type; a current amount is only raised from 0 to
     * the minimum, never lowered.
     */
    public void setNumber(boolean number) {
        this.number = number;
        applyInputType();
    }

    public void setNumberDecimal(boolean numberDecimal) {
        this.numberDecimal = numberDecimal;
        applyInputType();
    }

    /**
     * 根据 numberDecimal / number 设置输入类型，并初始化默认值
     */
    private void applyInputType() {
        if (numberDecimal) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (!number) {
                if (amount == 0) amount = 0.01;
            }
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (!number) {
                if (amount == 0) amount = 1;
            }
        }
        setText(amount);
    }

    /**
     * Greys the minus button (#999999) when amount equals the minimum and the plus button when it
     * equals goodsStorage, by exact double comparison; otherwise each uses #666666.
     */
    private void updateButtonColors() {
        double minValue = number ? 0 : (numberDecimal ? 0.01 : 1);
        if (amount == minValue) {
            decreaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            decreaseButton.setTextColor(Color.parseColor("#666666"));
        }
        if (amount == goodsStorage) {
            increaseButton.setTextColor(Color.parseColor("#999999"));
        } else {
            increaseButton.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        if (v.getId() == R.id.btnDecrease) {
            double minValue = number ? 0 : (numberDecimal ? 0.01 : 1);
            // Example with number and numberDecimal false: amount 2 becomes 1; at amount 1 the
            // else branch shakes the view instead.
            if (amount > minValue) {
                KeyboardUtil.hideKeyboard(editText);
                editText.clearFocus();
                amount -= (numberDecimal ? 0.01 : 1);
                if (amount < 0) {
                    amount = number ? 0 : (numberDecimal ? 0.01 : 1);
                }
                setText(amount);
            } else {
                // The limit reported for the lower end is always 0, whatever the minimum is.
                if (amountChangeListener != null) {
                    amountChangeListener.onLimitReached(0);
                }
                startAnimation(getThisAnimation());
            }
        } else if (v.getId() == R.id.btnIncrease) {
            if (amount < goodsStorage) {
                KeyboardUtil.hideKeyboard(editText);
                editText.clearFocus();
                amount += !numberDecimal ? 1 : 0.01;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
                if (amountChangeListener != null) {
                    amountChangeListener.onLimitReached(goodsStorage);
                }
            }
        }
        // Runs after both branches, including the limit cases where amount did not change.
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is accepted without touching amount, so the field can be cleared while
        // typing.
        if (s.toString().isEmpty()) return;
        String[] splits = s.toString().trim().split("\\.");
        if (splits.length > 1) {
            // Cuts a fraction longer than two digits, e.g. "1.234" becomes "1.23"; setText
            // re-enters this method with the shortened text, and that pass does the parsing.
            if (splits[1].length() > 2) {
                editText.setText(splits[0] + "." + splits[1].substring(0, 2));
                editText.setSelection(editText.length());
                return;
            }
        }
        double value;
        try {
            value = Double.parseDouble(s.toString());
            // Also ends the nested pass started by the setText calls below, once the shown text
            // parses back to amount.
            if (value == amount) return;
            if (!number) {
                // With decimals a zero such as "0" or "0." is left alone like empty text, so a
                // fraction below one can be typed after it. amount keeps its previous value.
                if (value == 0 && numberDecimal) return;
                if (value == 0) {
                    amount = numberDecimal ? 0.01 : 1;
                    setText(amount);
                    editText.setSelection(editText.length());
                    return;
                }
            }
            // Negative input is ignored, leaving amount unchanged.
            if (value < 0) return;
        } catch (Exception e) {
            // Unparseable text, such as a lone ".", resets amount to the minimum.
            amount = !number ? (numberDecimal ? 0.01 : 1) : 0;
            setText(amount);
            editText.setSelection(editText.length());
            return;
        }
        amount = value;
        // Example: goodsStorage 10000 and typed 20000. amount is briefly 20000, then
        // setText(10000) re-enters this method, which sets amount to 10000 and calls
        // onAmountChanged.
        if (value > goodsStorage) {
            if (amountChangeListener != null) {
                amountChangeListener.onLimitReached(goodsStorage);
            }
            setText(goodsStorage);
            editText.setSelection(editText.length());
            return;
        }
        // Catches values below the minimum, e.g. 0.5 without decimals becomes 1. The nested pass
        // stops at value == amount, so onAmountChanged is not called on this path.
        if (value < (!number ? (numberDecimal ? 0.01 : 1) : 0)) {
            amount = !number ? (numberDecimal ? 0.01 : 1) : 0;
            setText(amount);
            editText.setSelection(editText.length());
            return;
        }
        updateButtonColors();
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }

    public void focusEditText() {
        // Makes the field focusable again before asking for focus; gaining focus schedules the
        // delayed select-all.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void clearEditFocus() {
        KeyboardUtil.hideKeyboard(editText);
        editText.clearFocus();
    }

    /**
     * 震动并返回抖动动画
     */
    @NonNull
    private Animation getThisAnimation() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        // Moves from 5 px right to 5 px left over 50 ms and plays four times by reversing, about
        // 200 ms in all; the vibrate call above needs the VIBRATE permission.
        TranslateAnimation mAnimation = new TranslateAnimation(5, -5, 0, 0);
        mAnimation.setInterpolator(new OvershootInterpolator());
        mAnimation.setDuration(50);
        mAnimation.setRepeatCount(3);
        mAnimation.setRepeatMode(Animation.REVERSE);
        return mAnimation;
    }

    public double getAmount() {
        return amount;
    }

    public int getIntAmount() {
        // Truncates toward zero, so 2.99 returns 2.
        return Double.valueOf(getAmount()).intValue();
    }

    public void setGoodsStorage(double goodsStorage) {
        // Does not clamp the current amount or refresh the button colors.
        this.goodsStorage = goodsStorage;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        amountChangeListener = onAmountChangeListener;
    }

    public double getGoodsStorage() {
        return goodsStorage;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        // Colors come from the amount field, not the argument; the text set next fires
        // afterTextChanged synchronously.
        updateButtonColors();
        editText.setText(NumberUtil.format(amount));
        editText.setSelection(editText.length());
        setSelectAll(false);
    }

    public void enable() {
        // Only the buttons' clickability and the field's enabled state change; their look is left
        // as is.
        decreaseButton.setClickable(true);
        increaseButton.setClickable(true);
        editText.setEnabled(true);
    }

    public void disable() {
        decreaseButton.setClickable(false);
        increaseButton.setClickable(false);
        editText.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only onAmountChanged must be implemented; onLimitReached receives 0 at the lower end and
     * goodsStorage at the upper end.
     */
    public static abstract class OnAmountChangeListener {
        public abstract void onAmountChanged(View view, double amount);

        public void onLimitReached(double limit) {
        }

    }
}
