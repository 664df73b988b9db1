/*
 * Keeps a numeric quantity, edited through a text field between decrease and increase buttons,
 * within a lower bound of 1 (or 0 when zero is allowed) and an upper bound of goodsStorage, which
 * defaults to 10000. Button clicks, typed text and the keyboard's done action all update the
 * shared amount field and report to one AmountChangeListener with a source code. The view listens
 * to its own EditText, so every setText call re-enters afterTextChanged. That pass returns early
 * once the parsed text equals amount, which ends the loop. A new goodsStorage is not applied to
 * the current amount until the next edit or click.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

import core.base.app.util.KeyboardUtil;
import core.base.app.util.NumberUtil;

/**
 * 仅数量编辑的View
 */

public class Amount2View extends LinearLayout implements View.OnClickListener,
        TextWatcher {
    private final EditText amountInput;
    private final Button decreaseButton;
    private final Button increaseButton;
    private AmountChangeListener amountChangeListener;
    /**
     * Current quantity. It starts at 0 and is raised to 1 by resetAmount in the constructor,
     * because allowZero is false until setNumber is called.
     */
    private double amount;
    /**
     * Upper bound for typed and clicked values. Stocks below 1 get special handling in
     * afterTextChanged.
     */
    private double goodsStorage = 10000;

    /**
     * When true the lower bound is 0 instead of 1, for resetAmount, onClick and
     * updateButtonColors.
     */
    private boolean allowZero;

    public Amount2View(Context context) {
        this(context, null);
    }

    public Amount2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount2, this);
        amountInput = findViewById(R.id.etAmount);
        decreaseButton = findViewById(R.id.btnDecrease);
        increaseButton = findViewById(R.id.btnIncrease);

        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        amountInput.addTextChangedListener(this);

        // Reads the shared AmountView attribute set. Sizes are pixel values that AutoUtils then
        // rescales for the screen width.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        // Only an explicit width is rescaled. The WRAP_CONTENT constant must pass through
        // unchanged, or it would be scaled as if it were a size.
        if (btnWidth != LayoutParams.WRAP_CONTENT) {
            btnWidth = AutoUtils.getPercentWidthSize(btnWidth);
        }
        // The text field defaults to 80 px before scaling.
        int tvWidth = a.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        tvWidth = AutoUtils.getPercentWidthSize(tvWidth);

        // A size of 0 means no attribute was given, and the setTextSize calls below are then
        // skipped so the layout's own sizes stay.
        int tvTextSize = a.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        tvTextSize = AutoUtils.getPercentWidthSize(tvTextSize);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        btnTextSize = AutoUtils.getPercentWidthSize(btnTextSize);
        // Must be read before resetAmount, which picks the input type from it.
        numberDecimal = a.getBoolean(R.styleable.AmountView_isNumberDecimal, false);

        a.recycle();

        // Both buttons get the same width and fill the view's height.
        LayoutParams decreaseParams = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        decreaseButton.setLayoutParams(decreaseParams);
        increaseButton.setLayoutParams(decreaseParams);
        if (btnTextSize != 0) {
            decreaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            increaseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        amountInput.setLayoutParams(new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // The done key reports the current amount with type 3. Returning false leaves the action
        // unconsumed, so the editor's default handling still runs.
        amountInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (amountChangeListener != null) {
                    amountChangeListener.onAmountChanged(this, amount, 3);
                }
            }
            return false;
        });
        if (tvTextSize != 0) {
            amountInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
        // With amount still 0 and allowZero false, this shows 1.
        resetAmount();
    }

    /**
     * Reapplies the input type and the lower bound, then rewrites the text. Called from the
     * constructor and from both mode setters. It only raises 0 to 1, so turning allowZero on later
     * leaves amount at 1.
     */
    private void resetAmount() {
        if (numberDecimal) {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (!allowZero && amount == 0) {
            amount = 1;
        }
        setText(amount);
    }

    //是否可输入小数
    private boolean numberDecimal;

    public void setNumberDecimal(boolean isNumberDecimal) {
        numberDecimal = isNumberDecimal;
        resetAmount();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left alone and amount keeps its last value, so clearing the text
        // reports nothing.
        if (s.toString().isEmpty()) return;
        String[] item = s.toString().trim().split("\\.");
        // More than two decimal digits are cut, e.g. "1.234" becomes "1.23". That setText starts a
        // new pass that does the parsing, so this pass stops.
        if (item.length > 1 && item[1].length() > 2) {
            amountInput.setText(item[0] + "." + item[1].substring(0, 2));
            amountInput.setSelection(amountInput.length());
            return;
        }
        try {
            double d = Double.parseDouble(s.toString());
            // Text written by setText parses back to amount here, which ends the re-entrant pass.
            if (d == amount) return;
            // Zero or negative input falls to 1, or to goodsStorage when the stock is below 1. For
            // example, typing 0 with goodsStorage 0.5 gives 0.5.
            if (d <= 0) {
                amount = goodsStorage < 1 ? goodsStorage : 1.0;
                setText(amount);
                amountInput.setSelection(amountInput.length());
                return;
            } else if (amount < 1 && goodsStorage < 1) {
                amount = goodsStorage;
                setText(amount);
            } else {
                // Below the limit the value is truncated to a whole number whatever numberDecimal
                // says, e.g. 4.9 becomes 4 and 0.4 becomes 1. At or above the limit d is kept, so
                // the check below can clamp it.
                if (d < goodsStorage) {
                    if (d < 1) {
                        amount = 1.0;
                    } else {
                        amount = new java.math.BigDecimal(d).intValue();
                    }
                    setText(amount);
                } else {
                    amount = d;
                }
            }
        } catch (Exception e) {
            // Text that does not parse, such as a lone ".", resets to 1.
            amount = 1.0;
            setText(amount);
            amountInput.setSelection(amountInput.length());
            return;
        }

        // Over the limit, the listener first gets onLimitReached. Then the text is set to
        // goodsStorage, whose own pass stores it as amount and reports type 2. For example, with
        // stock 10, input 15 gives amount 15 here and 10 after the second pass.
        if (amount > goodsStorage) {
            if (null != amountChangeListener) {
                amountChangeListener.onLimitReached(goodsStorage);
            }
            setText(goodsStorage);
            amountInput.setSelection(amountInput.length());
        } else {
            updateButtonColors();
            if (null != amountChangeListener) {
                amountChangeListener.onAmountChanged(Amount2View.this, amount, 2);
            }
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
     * Both focusable flags are set before asking for focus, since requestFocus fails on a view
     * that cannot take focus.
     */
    public void requestInputFocus() {
        amountInput.setFocusable(true);
        amountInput.setFocusableInTouchMode(true);
        amountInput.requestFocus();
    }

    /**
     * Buttons stop reacting to clicks and the text field is disabled. enableButtons undoes exactly
     * these three changes.
     */
    public void disableButtons() {
        decreaseButton.setClickable(false);
        increaseButton.setClickable(false);
        amountInput.setEnabled(false);
    }

    public void enableButtons() {
        decreaseButton.setClickable(true);
        increaseButton.setClickable(true);
        amountInput.setEnabled(true);
    }

    public double getAmount() {
        return amount;
    }

    public double getGoodsStorage() {
        return goodsStorage;
    }

    /**
     * Drops the fraction, e.g. 2.99 gives 2.
     */
    public int getIntAmount() {
        Double d = getAmount();
        return d.intValue();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Every click ends in onAmountChanged with type 1, even when a bound blocked the change.
        // At a bound the view vibrates and shakes, and onLimitReached gets 0 for the lower bound
        // or goodsStorage for the upper one.
        int id = v.getId();
        if (id == R.id.btnDecrease) {// 减

            // The keyboard is hidden and focus cleared first. The step subtracts 1 and truncates
            // toward zero, e.g. 3.5 gives 2, then clamps to the lower bound.
            if (amount > (allowZero ? 0 : 1)) {
                KeyboardUtil.hideKeyboard(amountInput);
                amountInput.clearFocus();
                amount = new java.math.BigDecimal(amount - 1).intValue();
                if (amount < (allowZero ? 0 : 1)) amount = allowZero ? 0 : 1;
                setText(amount);
            } else {
                if (null != amountChangeListener) {
                    amountChangeListener.onLimitReached(0.0D);
                }
                startAnimation(getThisAnimation());
            }
        } else if (id == R.id.btnIncrease) {// 加

            // Adds 1, truncates, then clamps to goodsStorage. With a stock of 9.5, for example,
            // 8.7 steps to 9 and then to 9.5.
            if (amount < goodsStorage) {
                KeyboardUtil.hideKeyboard(amountInput);
                amountInput.clearFocus();
                amount = new java.math.BigDecimal(amount + 1).intValue();
                if (amount > goodsStorage) amount = goodsStorage;
                setText(amount);
            } else {
                startAnimation(getThisAnimation());
                if (null != amountChangeListener) {
                    amountChangeListener.onLimitReached(goodsStorage);
                }
            }
        }
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChanged(this, amount, 1);
        }
    }

    /**
     * Only stores the bound. The current amount and the button colours are not rechecked until the
     * next edit or click.
     */
    public void setGoodsStorage(double goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    /**
     * Sets whether 0 is the lower bound and applies it through resetAmount.
     */
    public void setNumber(boolean allowZero) {
        this.allowZero = allowZero;
        resetAmount();
    }

    public void setOnAmountChangeListener(AmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    /**
     * Refreshes the button colours from the amount field, not from the value passed, then writes
     * the formatted text and moves the cursor to the end. The text change re-enters
     * afterTextChanged.
     */
    @SuppressLint("SetTextI18n")
    public void setText(double amount) {
        updateButtonColors();
        amountInput.setText(NumberUtil.format(amount));
        amountInput.setSelection(amountInput.length());
    }

    /**
     * Only onAmountChanged must be implemented. onLimitReached has an empty default.
     */
    public static abstract class AmountChangeListener {
        // type: 1 点击加减, 2 输入, 3 输入完成
        public abstract void onAmountChanged(View view, double amount, int type);

        public void onLimitReached(double goodsStorage) {
        }
    }

    /**
     * Uses exact equality. The decrease button shows its bound colour only when amount is exactly
     * 1, or exactly 0 with allowZero, and the increase button only at exactly goodsStorage.
     */
    private void updateButtonColors() {
        if (amount == (allowZero ? 0 : 1)) {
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

    /**
     * Each call also vibrates for 150 ms. The shake moves from +5 to -5 px over 50 ms and repeats
     * 3 times in reverse, four passes of about 200 ms in all.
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

    /**
     * Hides the keyboard and drops focus from the field without changing amount.
     */
    public void clearInputFocus() {
        KeyboardUtil.hideKeyboard(amountInput);
        amountInput.clearFocus();
    }

}
