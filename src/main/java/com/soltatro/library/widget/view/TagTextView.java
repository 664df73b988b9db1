/*
 * Turns text plus TagItems into one SpannableStringBuilder in which each tag is covered by a
 * TagSpan. TagSpan is a ReplacementSpan that reports its own width and paints the tag text on a
 * filled rounded rectangle in place of normal glyphs. It works on a copy of the line's Paint for
 * both measuring and drawing, so the view's paint is not changed. TagCenterTextView reuses TagSpan
 * with a positive size to centre its tags.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView that shows coloured, rounded tags before or after its text.
 */
public class TagTextView extends AppCompatTextView {

    /**
     * Colours are ARGB ints and radius is the corner radius in pixels; these tags always use the
     * view's text size.
     */
    public static class TagItem {
        final String text;
        final int textColor;
        final int bgColor;
        final int radius;

        public TagItem(String text, int textColor, int bgColor, int radius) {
            this.text = text;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.radius = radius;
        }
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param tagsFirst true puts the tags before the text, false after it
     */
    public void setTags(String text, List<TagItem> tags, boolean tagsFirst) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With tags after the text, each tag is followed by a space: text "T" and tags "A", "B"
        // give "TA B ", with only A and B spanned.
        if (!tagsFirst && text != null) builder.append(text);
        for (TagItem tag : tags) {
            int start = builder.length();
            builder.append(tag.text);
            // Size 0 keeps the line's paint size and baseline. EXCLUSIVE_EXCLUSIVE keeps the space
            // appended next from growing into the span.
            builder.setSpan(new TagSpan(tag.textColor, tag.bgColor, tag.radius, 0), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // With tags first, "A", "B" and "T" give "A B T". A null text is skipped in both orders,
        // and an empty tag list leaves just the text.
        if (tagsFirst && text != null) builder.append(text);
        setText(builder);
    }

    /**
     * Draws its text on a rounded background; with a text size above 0 it uses that size and
     * centres itself on the line.
     */
    static class TagSpan extends ReplacementSpan {
        private final int textColor;
        private final int bgColor;
        private final int radius;
        private final int textSize;
        /**
         * Pixels of horizontal padding on each side: getSize adds it twice to the width, and draw
         * uses it as the text's left inset, so the two stay in step.
         */
        private final int padding = 8;

        TagSpan(int textColor, int bgColor, int radius, int textSize) {
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.radius = radius;
            this.textSize = textSize;
        }

        /**
         * The copy confines the size change to this tag, because the incoming paint is shared by
         * the whole line.
         */
        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            if (textSize > 0) p.setTextSize(textSize);
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width given to layout: text 40.7 px wide gives (int)40.7 + 16 = 56. fm is never
            // written, so a larger tag size does not raise the line height.
            return (int) tagPaint(paint).measureText(text, start, end) + padding * 2;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            // Recomputed as a float without truncation, so the drawn box can be up to a pixel
            // wider than getSize reported.
            float width = p.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = p.getFontMetrics();
            // Sized tags centre the text box in the line. With top 0, bottom 60, ascent -20 and
            // descent 5, the baseline is 30 - (-7.5) = 37.5. Unsized tags keep the line's baseline
            // y.
            float baseline = textSize > 0 ? (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f : y;
            // The box runs from ascent to descent around the baseline, which is 17.5 to 42.5 in
            // that example, so it fits the text rather than the whole line.
            RectF rect = new RectF(x, baseline + fm.ascent, x + width, baseline + fm.descent);
            int oldColor = p.getColor();
            p.setColor(bgColor);
            // The background is filled before the text is drawn; in the other order it would cover
            // the text.
            canvas.drawRoundRect(rect, radius, radius, p);
            p.setColor(textColor);
            canvas.drawText(text, start, end, x + padding, baseline, p);
            p.setColor(oldColor);
        }
    }
}
