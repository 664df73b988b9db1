/*
 * Exercises three quantity steppers through their buttons and their text field, checking the
 * amount they hold, the text they show and what they report to listeners. AmountView keeps a
 * minimum of 1, Amount2View truncates typed fractions to whole numbers, and AmountCart3View allows
 * 0. In decimal mode, fractions typed key by key are kept. The helpers look up the shared child
 * ids etAmount, btnIncrease and btnDecrease inside each stepper.
 */
package com.soltatro.library.widget.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.soltatro.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quantity steppers keep their amount between their minimum and the storage limit. */
@RunWith(RobolectricTestRunner.class)
public class AmountStepperTest {
    /**
     * Steppers are built straight from the application context, with no activity around them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void tap(View stepper, int id, int times) {
        for (int i = 0; i < times; i++) {
            stepper.findViewById(id).performClick();
        }
    }

    /**
     * Replaces the whole text in one step, so the stepper sees only the final value.
     */
    private static void type(View stepper, String text) {
        ((EditText) stepper.findViewById(R.id.etAmount)).setText(text);
    }

    /** Types key by key into an emptied field, as a keyboard does. */
    private static void keys(View stepper, String keys) {
        // Emptying the field first, then appending one key at a time, makes the stepper see each
        // intermediate text; for "0.5" that is "0", then "0.", then "0.5".
        EditText input = stepper.findViewById(R.id.etAmount);
        input.setText("");
        for (char key : keys.toCharArray()) {
            input.append(String.valueOf(key));
        }
    }

    private static String shown(View stepper) {
        return ((EditText) stepper.findViewById(R.id.etAmount)).getText().toString();
    }

    @Test
    public void amountViewStaysBetweenOneAndTheStorage() {
        AmountView view = new AmountView(context);
        // A one-element array, so the anonymous listener can write the value it receives; -1 marks
        // that no report has arrived.
        double[] limit = {-1};
        view.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View v, double amount) {
            }

            @Override
            public void onLimitReached(double reached) {
                limit[0] = reached;
            }
        });
        view.setGoodsStorage(3);
        assertEquals("1", shown(view));
        tap(view, R.id.btnDecrease, 1);
        assertEquals(1, view.getAmount(), 0);
        // Decreasing at the minimum 1 leaves the amount at 1 and reports 0 to onLimitReached.
        assertEquals(0, limit[0], 0);
        tap(view, R.id.btnIncrease, 4);
        // Four increases from 1 stop at the storage 3 and report 3 as the limit reached.
        assertEquals(3, view.getAmount(), 0);
        assertEquals(3, limit[0], 0);
        type(view, "10");
        assertEquals("3", shown(view));
        assertEquals(3, view.getAmount(), 0);
        type(view, "0");
        // A typed 0 is replaced by the minimum 1, both in the text and in the amount.
        assertEquals("1", shown(view));
        assertEquals(1, view.getAmount(), 0);
    }

    @Test
    public void amountViewInDecimalModeTakesAFractionBelowOne() {
        AmountView view = new AmountView(context);
        view.setNumberDecimal(true);
        // Typed key by key, the field passes through "0" and "0." on the way, and the final
        // fraction is kept rather than raised to 1.
        keys(view, "0.5");
        assertEquals("0.5", shown(view));
        assertEquals(0.5, view.getAmount(), 0);
    }

    @Test
    public void amount2ViewTruncatesAndClampsTypedValues() {
        Amount2View view = new Amount2View(context);
        view.setGoodsStorage(5);
        type(view, "3.7");
        // 3.7 becomes 3: the fraction is cut off, not rounded up to 4.
        assertEquals(3, view.getAmount(), 0);
        type(view, "9");
        assertEquals("5", shown(view));
        tap(view, R.id.btnIncrease, 1);
        assertEquals(5, view.getAmount(), 0);
        tap(view, R.id.btnDecrease, 6);
        // Six decreases from 5 stop at 1.
        assertEquals(1, view.getAmount(), 0);
    }

    @Test
    public void cartStepperStaysBetweenZeroAndTheStorage() {
        AmountCart3View view = new AmountCart3View(context);
        view.setGoodsStorage(2);
        tap(view, R.id.btnDecrease, 1);
        // The cart stepper's minimum is 0, so one decrease from the start reaches 0.
        assertEquals(0, view.getAmount(), 0);
        tap(view, R.id.btnIncrease, 3);
        assertEquals(2, view.getAmount(), 0);
        type(view, "7");
        assertEquals("2", shown(view));
        type(view, "-1");
        // A negative typed value gives an amount of 0, the cart minimum.
        assertEquals(0, view.getAmount(), 0);
    }

    @Test
    public void cartStepperInDecimalModeKeepsTypedFractions() {
        AmountCart3View view = new AmountCart3View(context);
        view.setNumberDecimal(true);
        view.setGoodsStorage(10);
        keys(view, "2.5");
        assertEquals("2.5", shown(view));
        assertEquals(2.5, view.getAmount(), 0);
        keys(view, "0.5");
        assertEquals("0.5", shown(view));
        assertEquals(0.5, view.getAmount(), 0);
    }

    @Test
    public void cartStepperReportsATypedZero() {
        AmountCart3View view = new AmountCart3View(context);
        double[] reported = {-1};
        view.setOnAmountChangeListener((v, amount) -> reported[0] = amount);
        type(view, "3");
        // Runs whatever is queued on the main looper before the reported amount is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, reported[0], 0);
        type(view, "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getAmount(), 0);
        // Unlike AmountView, which turns a typed 0 into 1, the cart stepper keeps 0 and passes it
        // to the listener.
        assertEquals(0, reported[0], 0);
    }
}
