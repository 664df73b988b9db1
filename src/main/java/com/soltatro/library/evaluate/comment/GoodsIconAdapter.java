/*
 * Builds one TextView chip per icon config inside the FlowLayout and keeps the chips in step with
 * iconList by index. A tap, or an outside call to selectItem, recolours every chip and sends the
 * chosen config's content to the subclass. setIconList rebuilds everything, so an earlier
 * selection is lost and nothing is selected until selectItem runs.
 */
package com.soltatro.library.evaluate.comment;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.GoodsSafeguardMessageBean;
import com.soltatro.library.view.tools.display.DensityUtil;
import com.soltatro.library.widget.sku.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The service safeguard chips of a goods in a FlowLayout; the selected chip is highlighted and
 * its content handed to showContent. Style 1 uses the warm colours of the "let buy" strip.
 */
public abstract class GoodsIconAdapter {
    private final Activity activity;
    private final FlowLayout flowLayout;
    private final int style;
    private final List<TextView> chips = new ArrayList<>();
    /**
     * Entry i here belongs to chip i; setIconList stores the caller's list itself when it is not
     * null.
     */
    private List<GoodsSafeguardMessageBean.IconConfig> iconList = new ArrayList<>();

    public GoodsIconAdapter(Activity activity, FlowLayout flowLayout) {
        this(activity, flowLayout, 0);
    }

    public GoodsIconAdapter(Activity activity, FlowLayout flowLayout, int style) {
        this.activity = activity;
        this.flowLayout = flowLayout;
        this.style = style;
    }

    protected abstract void showContent(String content);

    public void setIconList(List<GoodsSafeguardMessageBean.IconConfig> list) {
        // Clearing both the layout and chips first keeps repeated calls from stacking old chips.
        iconList = list == null ? new ArrayList<>() : list;
        flowLayout.removeAllViews();
        chips.clear();
        // One 6dp unit sets both padding and margins: at a density of 3 that is 18px sideways and
        // 9px vertically.
        int padding = DensityUtil.dp2px(activity, 6);
        for (int i = 0; i < iconList.size(); i++) {
            TextView chip = new TextView(activity);
            chip.setText(iconList.get(i).getName());
            chip.setPadding(padding, padding / 2, padding, padding / 2);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding;
            lp.bottomMargin = padding / 2;
            // Copied into an effectively final local because the lambda cannot capture the loop
            // counter.
            final int index = i;
            chip.setOnClickListener(v -> selectItem(index));
            flowLayout.addView(chip, lp);
            chips.add(chip);
        }
    }

    public void selectItem(int position) {
        // Out-of-range positions, including any call before setIconList, do nothing.
        if (position < 0 || position >= chips.size()) {
            return;
        }
        int selected = style == 1 ? Color.rgb(0xFF, 0x8A, 0x00) : Color.rgb(0xF0, 0x48, 0x48);
        for (int i = 0; i < chips.size(); i++) {
            chips.get(i).setTextColor(i == position ? selected : Color.rgb(0x66, 0x66, 0x66));
        }
        showContent(iconList.get(position).getContent());
    }
}
