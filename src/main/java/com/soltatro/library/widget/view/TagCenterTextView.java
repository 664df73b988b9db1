/*
 * Builds one spannable from plain text followed by tags, each drawn by TagTextView.TagSpan at its
 * own text size, so every tag sits centred between the line's top and bottom instead of on the
 * baseline.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView that shows its text followed by vertically centred tags with their own text size.
 */
public class TagCenterTextView extends AppCompatTextView {

    /**
     * textSize is in pixels; a value of 0 or less makes the span keep the view's size and
     * baseline.
     */
    public static class TagItem {
        final String text;
        final int textColor;
        final int bgColor;
        final int radius;
        final int textSize;

        public TagItem(String text, int textColor, int bgColor, int radius, int textSize) {
            this.text = text;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.radius = radius;
            this.textSize = textSize;
        }
    }

    public TagCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(String text, List<TagItem> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null text gives only the tags, and each tag is still led by a space.
        if (text != null) builder.append(text);
        for (TagItem tag : tags) {
            // The space stays outside the span, so it is plain text that separates the tags; text
            // "A" with tags "x" and "y" gives "A x y", with spans only on x and y.
            builder.append(" ");
            int start = builder.length();
            builder.append(tag.text);
            builder.setSpan(new TagTextView.TagSpan(tag.textColor, tag.bgColor, tag.radius, tag.textSize), start,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
