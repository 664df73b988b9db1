/*
 * Checks that BankCardNumEditText puts a space after every four digits, both when digits are
 * appended one by one and when the whole number is set at once, and that getTextWithoutSpace
 * returns the bare digits.
 */
package com.soltatro.library.widget.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankCardNumEditTextTest {

    @Test
    public void digitsAreGroupedByFourAndReturnedWithoutSpaces() {
        BankCardNumEditText field = new BankCardNumEditText(RuntimeEnvironment.getApplication());
        for (char digit : "6222021234567890123".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("6222 0212 3456 7890 123", field.getText().toString());
        assertEquals("6222021234567890123", field.getTextWithoutSpace());

        field.setText("62220212345");
        assertEquals("6222 0212 345", field.getText().toString());
        assertEquals("62220212345", field.getTextWithoutSpace());
    }
}
