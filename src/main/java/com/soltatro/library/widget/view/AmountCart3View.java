/*
 * Keeps a cart quantity between 0 and goodsStorage (10000 by default), edited through a text field
 * and two image buttons. The quantity can be changed by the view's own buttons or by text set from
 * outside through the exposed EditText. Clicks report to the AmountCartChangeListener at once.
 * Typed or set text is normalized in afterTextChanged and reported through updateHandler, so a
 * burst of edits yields one report. Gaining focus selects the whole text after a short delay
 * through focusHandler.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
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
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import core.base.app.util.KeyboardUtil;
import core.base.app.util.NumberUtil;

/**
 * 1.自己管理数量 2.外部输入数量
 */
public class AmountCart3View extends LinearLayout implements View.OnClickListener, TextWatcher {

    private final EditText amountInput;
    private AmountCartChangeListener amountChangeListener;
    /**
     * Starts at 0, and nothing here raises it to 1.
     */
    private double amount;
    private double goodsStorage = 10000;//库存(超过库存不加)

    public AmountCart3View(Context context) {
        this(context, null);
    }

    public AmountCart3View(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount_cart, this);
        amountInput = findViewById(R.id.etAmount);
        ImageView decreaseButton = findViewById(R.id.btnDecrease);
        ImageView increaseButton = findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        // The selection is posted 100 ms later through focusHandler. Any earlier pending select is
        // dropped first, so one focus gain selects once.
        amountInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusHandler.removeMessages(1);
                focusHandler.sendEmptyMessageDelayed(1, 100);
            }
        });
        amountInput.addTextChangedListener(this);

        // Only the text size and decimal mode are read from the shared AmountView attributes. A
        // size of 0 keeps the layout's text size.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        tvTextSize = AutoUtils.getPercentWidthSize(tvTextSize);
        numberDecimal = a.getBoolean(R.styleable.AmountView_isNumberDecimal, false);
        a.recycle();

        if (tvTextSize != 0) {
            amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        // Shows the starting amount of 0.
        initInput();
    }

    //是否可输入小数
    private boolean numberDecimal;

    public void setNumberDecimal(boolean isNumberDecimal) {
        numberDecimal = isNumberDecimal;
        initInput();
    }

    /**
     * Sets the input type from numberDecimal and rewrites the text with the current amount. Called
     * from the constructor and from setNumberDecimal.
     */
    private void initInput() {
        if (numberDecimal) {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setText(amount);
    }

    private void onAmountUpdated() {
    }

    /**
     * Field initializers run before the constructor body, so both handlers exist before the
     * constructor attaches its listeners. The no-argument Handler binds to the looper of the
     * thread that constructs the view, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler() {
        @Override
        @SuppressLint("CheckResult")
        public void handleMessage(Message msg) {
            onAmountUpdated();
            // Reports amount as it is when the message runs, not when it was sent.
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChanged(AmountCart3View.this, amount);
            }
        }
    };

    /**
     * Selecting all text lets the next keystroke replace the quantity.
     */
    @SuppressLint("HandlerLeak")
    private Handler focusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            amountInput.selectAll();
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is ignored and amount keeps its last value.
        if (s.toString().isEmpty()) return;
        String[] item = s.toString().trim().split("\\.");
        // Fractions longer than two digits are cut, e.g. "2.567" becomes "2.56". The new text is
        // handled by the pass it triggers.
        if (item.length > 1 && item[1].length() > 2) {
            amountInput.setText(item[0] + "." + item[1].substring(0, 2));
            amountInput.setSelection(amountInput.length());
            return;
        }
        try {
            double d = Double.parseDouble(s.toString());
            // Ends the re-entrant pass started by setText2 once the text matches amount.
            if (d == amount) return;
            // Zero or negative becomes 0 and is reported below like any other value.
            if (d <= 0) {
                amount = 0.0;
                setText2(amount);
                amountInput.setSelection(amountInput.length());
            } else if (amount < 1 && goodsStorage < 1) {
                amount = goodsStorage;
                setText2(amount);
            } else {
                if (d < goodsStorage && !numberDecimal) {
                    if (d < 1) {
                        amount = 1.0;
                    } else {
                        // Below the limit a whole-number field truncates the value, e.g. 4.9
                        // becomes 4. Values under 1 become 1. With decimal input it is kept.
                        amount = new java.math.BigDecimal(d).intValue();
                    }
                    setText2(amount);
                } else {
                    amount = d;
                }
            }
        } catch (Exception e) {
            // Unparseable text such as "." becomes 0, and this pass schedules no report.
            amount = 0.0;
            setText2(amount);
            return;
        }
        // Over the limit, the text is set to goodsStorage. That pass stores it through the else
        // branch above and schedules the report. For example, with stock 5 and whole-number input,
        // 8 ends as 5.
        if (amount > goodsStorage) {
            setText2(goodsStorage);
        } else {
            // Pending reports are replaced so only the latest survives. A zero in decimal mode
            // waits 5 s, while any other value is sent on the next turn of the looper, and an edit
            // during the wait cancels the pending report.
            updateHandler.removeMessages(1);
            updateHandler.sendEmptyMessageDelayed(1, numberDecimal && amount == 0 ? 5000 : 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start,
                                  int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Clears only the input's focus. The parent LinearLayout's clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        amountInput.clearFocus();
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Exposes the field so callers can set the quantity as text. Such text goes through
     * afterTextChanged just like typing.
     */
    public EditText getEtAmount() {
        return amountInput;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Clicks report straight to the listener, even when a bound blocked the change and the
        // view only vibrated and shook.
        int id = v.getId();
        if (id == R.id.btnDecrease) {// 减

            if (amount > 0) {

                KeyboardUtil.hideKeyboard(amountInput);
                amountInput.clearFocus();
                // Subtracts 1 and truncates toward zero, e.g. 0.5 gives -0.5 and then 0, clamped
                // at 0.
                amount = new java.math.BigDecimal(amount - 1).intValue();
                if (amount < 0) amount = 0;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
            }
        } else if (id == R.id.btnIncrease) {// 加

            if (amount < goodsStorage) {
                KeyboardUtil.hideKeyboard(amountInput);
                amountInput.clearFocus();
                // Adds 1 and truncates, e.g. 2.5 gives 3, clamped at goodsStorage.
                amount = new java.math.BigDecimal(amount + 1).intValue();
                if (amount > goodsStorage) amount = goodsStorage;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
            }
        }
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount);
        }
    }

    /**
     * Only stores the bound. The current amount is checked against it on the next edit or click.
     */
    public void setGoodsStorage(double goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public void setOnAmountChangeListener(AmountCartChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    /**
     * Same as setText2 plus the call to onAmountUpdated. Both trigger afterTextChanged through the
     * watcher.
     */
    @SuppressLint("SetTextI18n")
    public void setText(double value) {
        amountInput.setText(NumberUtil.format(value));
        amountInput.setSelection(amountInput.length());
        onAmountUpdated();
    }

    @SuppressLint("SetTextI18n")
    public void setText2(double value) {
        amountInput.setText(NumberUtil.format(value));
        amountInput.setSelection(amountInput.length());
    }

    public interface AmountCartChangeListener {
        void onAmountChanged(View view, double amount);
    }

    /**
     * Vibrates for 150 ms on each call. The shake runs four 50 ms passes between +5 and -5 px.
     */
    @NonNull
    private Animation getThisAnimation() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(150);
        Animation mShakeAnimation = new TranslateAnimation(5, -5, 0, 0);
        mShakeAnimation.setInterpolator(new OvershootInterpolator());
        mShakeAnimation.setDuration(50);
        mShakeAnimation.setRepeatCount(3);
        mShakeAnimation.setRepeatMode(Animation.REVERSE);
        return mShakeAnimation;
    }
}
