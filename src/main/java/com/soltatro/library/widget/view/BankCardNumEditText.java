/*
 * EditText for card numbers that, on each text change, strips every space and puts one back after
 * each group of four characters, then restores the cursor. The watcher records the old text's
 * space count in beforeTextChanged, copies the new text in onTextChanged and rewrites it in
 * afterTextChanged. The rewrite calls setText, which runs the watcher again, and the needsFormat
 * flag stops that nested pass from formatting a second time.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 功能描述：银行卡号输入框，每四位自动插入空格
 */
public class BankCardNumEditText extends ClearWriteEditText {

    public BankCardNumEditText(Context context) {
        super(context);
        addTextChangedListener(new CardNumberWatcher());
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new CardNumberWatcher());
    }

    // 获取银行卡输入框中的内容，去除所有空格
    public String getTextWithoutSpace() {
        String text = super.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace(" ", "");
    }

    class CardNumberWatcher implements TextWatcher {
        int previousLength = 0;
        int currentLength = 0;
        boolean needsFormat = false;
        int cursorPos = 0;
        private final StringBuffer digits = new StringBuffer();
        int spaceCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
            if (digits.length() > 0)
                digits.delete(0, digits.length());
            spaceCount = 0;
            for (int charIndex = 0; charIndex < s.length(); charIndex++) {
                if (s.charAt(charIndex) == ' ')
                    spaceCount++;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentLength = s.length();
            digits.append(s.toString());
            // Formats only when the length changed and is at least 4. While a rewrite runs,
            // needsFormat is already true, so the nested call from setText sets it false and does
            // nothing.
            needsFormat = currentLength != previousLength && currentLength > 3 && !needsFormat;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (needsFormat) {
                cursorPos = getSelectionEnd();
                int charIndex = 0, dStart = 0;
                int newSpaceCount = 0;

                // Delete existed spaces
                while (charIndex < digits.length()) {
                    if (digits.charAt(charIndex) == ' ') {
                        digits.deleteCharAt(charIndex);
                    } else {
                        charIndex++;
                    }
                }
                // Add space at 4,9,14,19
                for (charIndex = dStart; charIndex < digits.length(); charIndex++) {
                    if (charIndex == 4 || charIndex == 9 || charIndex == 14 || charIndex == 19) {
                        digits.insert(charIndex, ' ');
                        newSpaceCount++;
                    }
                }
                // Get the position offset
                if (newSpaceCount > spaceCount) {
                    cursorPos += (newSpaceCount - spaceCount);
                }

                char[] strChars = new char[digits.length()];
                digits.getChars(0, digits.length(), strChars, 0);
                String str = digits.toString();
                if (cursorPos > str.length())
                    cursorPos = str.length();
                else if (cursorPos < 0)
                    cursorPos = 0;

                // Starts the nested watcher pass, which clears and refills digits; str was taken
                // beforehand, so that does not change what is set.
                setText(str);
                Editable editable = getText();
                int mEnd = editable.length();
                cursorPos = Math.min(cursorPos, mEnd);
                Selection.setSelection(editable, cursorPos);
                needsFormat = false;
            }
        }
    }
}
