package com.soltatro.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltatro.library.view.tools.display.DensityUtil;

import java.util.List;

/**
 * Drop-down menu under an anchor view: one row (icon and text) per item. It shows itself when
 * built; a tap closes it and reports the item.
 */
public abstract class ListMenuPopup<T> {

    private final PopupWindow popupWindow;

    /**
     * @param offsetDp horizontal offset from the anchor's right edge, in dp
     * @param widthDp  width of the menu, in dp
     */
    public ListMenuPopup(Activity activity, List<T> items, View anchor, int offsetDp, int widthDp) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dp2px(activity, 10);
        popupWindow = new PopupWindow(content, DensityUtil.dp2px(activity, widthDp), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView icon = new ImageView(activity);
            int size = DensityUtil.dp2px(activity, 20);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(activity);
            text.setTextColor(Color.DKGRAY);
            text.setPadding(padding, 0, 0, 0);
            row.addView(text);
            bindItem(item, icon, text);
            final int position = i;
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                onItemClick(item, position);
            });
            content.addView(row);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, -DensityUtil.dp2px(activity, offsetDp), 0, Gravity.END);
    }

    protected abstract void onItemClick(T item, int position);

    protected abstract void bindItem(T item, ImageView icon, TextView text);
}
