// Stand-in for the ExpandableTextView library (com.ctetin.expandabletextviewlibrary): a TextView whose content,
// when longer than a few lines, is cut to those lines with an "展开" (expand) label; a tap shows it all with a
// "收起" (collapse) label, and a second tap collapses it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * In this stub the line count, labels and label colour are fixed and no layout attributes are
     * read for them, while the library lets each be set.
     */
    private static final int COLLAPSED_LINES = 4;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = " 展开";
    private static final String COLLAPSE = " 收起";
    private static final int LABEL_COLOR = Color.parseColor("#4A90E2");

    private CharSequence content;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = getText().toString();
        setOnClickListener(v -> {
            expanded = !expanded;
            requestLayout();
        });
    }

    /** Shows the text collapsed. */
    public void setContent(String text) {
        // The text is shown as given, so links and @-mentions stay plain, whereas the library
        // turns them into tappable spans by default.
        content = text == null ? "" : text;
        expanded = false;
        setText(content);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (content == null || width <= 0) {
            return;
        }
        CharSequence shown = textFor(width);
        if (!TextUtils.equals(shown, getText())) {
            setText(shown);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private CharSequence textFor(int width) {
        StaticLayout full = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (full.getLineCount() <= COLLAPSED_LINES) {
            return content;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content);
        } else {
            int lineStart = full.getLineStart(COLLAPSED_LINES - 1);
            int lineEnd = full.getLineEnd(COLLAPSED_LINES - 1);
            float room = width - getPaint().measureText(ELLIPSIS + EXPAND);
            int fits = room > 0 ? getPaint().breakText(content, lineStart, lineEnd, true, room, null) : 0;
            int end = lineStart + fits;
            while (end > lineStart && Character.isWhitespace(content.charAt(end - 1))) {
                end--;
            }
            text.append(content, 0, end).append(ELLIPSIS);
        }
        int labelStart = text.length();
        text.append(expanded ? COLLAPSE : EXPAND);
        text.setSpan(new ForegroundColorSpan(LABEL_COLOR), labelStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
