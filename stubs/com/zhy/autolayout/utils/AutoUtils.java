// Stand-in for the AutoLayout library (com.zhy.autolayout): AutoUtils scales sizes given in px of a
// 720 x 1280 px design to the device, using the display's width (or height).
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class AutoUtils {

    /**
     * The design size is fixed at 720 x 1280 in this stub, while the AutoLayout library reads the
     * design width and height from the app manifest's meta-data.
     */
    public static final int DESIGN_WIDTH = 720;
    public static final int DESIGN_HEIGHT = 1280;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getPercentWidthSize(int designPx) {
        return (int) ((long) designPx * metrics().widthPixels / DESIGN_WIDTH);
    }

    /** Like {@link #getPercentWidthSize(int)}, rounded up (a non-zero size never becomes 0). */
    public static int getPercentWidthSizeBigger(int designPx) {
        return ceilScale(designPx, metrics().widthPixels, DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int designPx) {
        return (int) ((long) designPx * metrics().heightPixels / DESIGN_HEIGHT);
    }

    /** Like {@link #getPercentHeightSize(int)}, rounded up (a non-zero size never becomes 0). */
    public static int getPercentHeightSizeBigger(int designPx) {
        return ceilScale(designPx, metrics().heightPixels, DESIGN_HEIGHT);
    }

    private static int ceilScale(int designPx, int screen, int design) {
        return (int) Math.ceil((double) designPx * screen / design);
    }

    /**
     * Sizes the compound drawables of a TextView to the square given by its {@code icon_size} attribute
     * (design px), scaled to the display width. Without that attribute the drawables keep their size.
     */
    public static void setTextViewDrawableSize(TextView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int designSize = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"icon_size".equals(attrs.getAttributeName(i))) {
                continue;
            }
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res != 0) {
                designSize = view.getResources().getDimensionPixelSize(res);
            } else {
                String value = attrs.getAttributeValue(i).replaceAll("[^0-9.]", "");
                designSize = value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
            }
        }
        if (designSize <= 0) {
            return;
        }
        int size = getPercentWidthSizeBigger(designSize);
        Drawable[] drawables = view.getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d != null) {
                d.setBounds(0, 0, size, size);
            }
        }
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
