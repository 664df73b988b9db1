/*
 * Builds its whole view in code when showGoods runs: the goods name, price and stock lines,
 * optional address and sort lines, one chip per SKU, a quantity row and a confirm button. The
 * handlers share state through fields: select stores the chosen SKU and refreshes chips, price and
 * stock, setQuantity clamps and shows the count, and confirm checks both before reporting.
 * setSelectedSku, setAddressText and setSortText must be called before showGoods, since it reads
 * them once while building.
 */
package com.soltatro.library.evaluate.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruking.frame.library.view.ToastUtil;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.view.tools.display.DensityUtil;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import base.common.core.util.PriceFormatter;
import core.base.app.util.ParseUtil;

/**
 * Lets the user pick one SKU of a goods and a quantity. Confirming reports the choice through
 * onSkuConfirmed; for every type but the purchase ones (2 cart, 3 buy, 8 and 9 activity-price
 * buy, 10 direct buy) it is also a selection/change and goes to onSkuSelected.
 */
public abstract class SkuSelectDialog extends Dialog {
    private static final int[] PURCHASE_TYPES = {2, 3, 8, 9, 10};
    private final int type;
    /**
     * Used only in showGoods, compared with each SKU's id to pick the starting chip.
     */
    private String selectedSkuId;
    private int quantity = 1;
    private String addressText;
    private String sortText;
    private GoodsInfoBean goodsInfo;
    /**
     * Chosen SKU, matched by reference against the list entries when colouring chips; null until
     * showGoods picks a start.
     */
    private GoodsInfoBean.GoodsSkuBean selected;
    /**
     * Chip i belongs to entry i of goodsInfo's SKU list; select relies on that order.
     */
    private final List<TextView> chips = new ArrayList<>();
    private TextView priceText, stockText, quantityText;

    public SkuSelectDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public abstract void onSkuSelected(Sku sku);

    public abstract void onSkuConfirmed(String text, Sku sku, int quantity);

    /**
     * The SKU and quantity to start from; the address and sort ids are kept as the caller's.
     */
    public void setSelectedSku(String skuId, int quantity, String addressId, String sortId) {
        this.selectedSkuId = skuId;
        // A quantity of 0 or less becomes 1, so the dialog always starts from at least one.
        this.quantity = Math.max(1, quantity);
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    public void showGoods(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
        Context context = getContext();
        // 12dp is the base spacing and chips use half of it: at density 3 that is 36px, with 18px
        // margins.
        int pad = DensityUtil.dp2px(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView name = text(context, goodsInfo == null ? "" : goodsInfo.getGoodsName(), R.color.goods_text);
        root.addView(name);
        priceText = text(context, "", R.color.goods_price);
        root.addView(priceText);
        stockText = text(context, "", R.color.goods_text_light);
        root.addView(stockText);
        if (!TextUtils.isEmpty(addressText)) root.addView(text(context, addressText, R.color.goods_text_light));
        if (!TextUtils.isEmpty(sortText)) root.addView(text(context, sortText, R.color.goods_text_light));

        FlowLayout flow = new FlowLayout(context);
        root.addView(flow);
        // A missing goods or SKU list gives an empty list, so the dialog still opens, with no
        // chips.
        List<GoodsInfoBean.GoodsSkuBean> skus = goodsInfo == null || goodsInfo.getGoodsSkuList() == null
                ? new ArrayList<>() : goodsInfo.getGoodsSkuList();
        for (GoodsInfoBean.GoodsSkuBean sku : skus) {
            TextView chip = text(context, specText(sku), R.color.goods_text);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            // A disabled chip does not deliver taps to select; confirm still checks stock, because
            // a starting SKU can have none.
            chip.setEnabled(sku.getStockNum() > 0);
            chip.setOnClickListener(v -> select(sku));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = pad / 2;
            lp.topMargin = pad / 2;
            flow.addView(chip, lp);
            chips.add(chip);
        }

        LinearLayout quantityRow = new LinearLayout(context);
        quantityRow.setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText(R.string.goods_minus);
        // Both buttons go through setQuantity, which keeps the count at 1 or more.
        minus.setOnClickListener(v -> setQuantity(quantity - 1));
        quantityText = text(context, "", R.color.goods_text);
        quantityText.setPadding(pad, 0, pad, 0);
        Button plus = new Button(context);
        plus.setText(R.string.goods_plus);
        plus.setOnClickListener(v -> setQuantity(quantity + 1));
        quantityRow.addView(minus);
        quantityRow.addView(quantityText);
        quantityRow.addView(plus);
        root.addView(quantityRow);

        Button confirm = new Button(context);
        confirm.setText(R.string.goods_confirm);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);

        // select and setQuantity below write into the text views built above, so they must come
        // after them.
        setContentView(root);
        GoodsInfoBean.GoodsSkuBean start = null;
        // The last SKU whose id equals selectedSkuId wins; with no match the goods' default SKU is
        // used, and if that is null nothing is selected.
        for (GoodsInfoBean.GoodsSkuBean sku : skus) {
            if (sku.getGoodsSkuId() != null && sku.getGoodsSkuId().equals(selectedSkuId)) start = sku;
        }
        if (start == null && goodsInfo != null) start = goodsInfo.getGoodsSku();
        select(start);
        setQuantity(quantity);
        show();
    }

    private void select(GoodsInfoBean.GoodsSkuBean sku) {
        selected = sku;
        List<GoodsInfoBean.GoodsSkuBean> skus = goodsInfo == null ? null : goodsInfo.getGoodsSkuList();
        for (int i = 0; i < chips.size(); i++) {
            // Reference equality: a default SKU object that is not one of the list entries lights
            // no chip but still fills price and stock.
            boolean on = sku != null && skus != null && skus.get(i) == sku;
            chips.get(i).setBackgroundColor(on ? Color.rgb(0xFF, 0xE0, 0xE0) : Color.rgb(0xF5, 0xF5, 0xF5));
        }
        if (sku == null) {
            priceText.setText("");
            stockText.setText("");
            return;
        }
        // The SVIP price is preferred when present: SVIP "88" and marketing "99" shows 88, while
        // an empty SVIP shows 99.
        String price = !TextUtils.isEmpty(sku.getSvipPrice()) ? sku.getSvipPrice() : sku.getMarketingPrice();
        priceText.setText(PriceFormatter.format(ParseUtil.parseNumber(price), true));
        stockText.setText("库存" + sku.getStockNum());
    }

    private void setQuantity(int value) {
        quantity = Math.max(1, value);
        quantityText.setText(String.valueOf(quantity));
    }

    private void confirm() {
        // Nothing is reported until a SKU with stock is chosen; the dialog stays open and shows a
        // toast.
        if (selected == null) {
            ToastUtil.show(getContext(), "请选择规格");
            return;
        }
        if (selected.getStockNum() <= 0) {
            ToastUtil.show(getContext(), "该规格库存不足");
            return;
        }
        Sku sku = new Sku(selected.getGoodsSkuId(), goodsInfo.getGoodsId(), quantity);
        dismiss();
        onSkuConfirmed(specText(selected), sku, quantity);
        // Example: type 2 reports only onSkuConfirmed; type 1 is not in the array, so it reports
        // both, confirmed first.
        for (int purchase : PURCHASE_TYPES) {
            if (purchase == type) return;
        }
        onSkuSelected(sku);
    }

    private static String specText(GoodsInfoBean.GoodsSkuBean sku) {
        StringBuilder text = new StringBuilder();
        // Spec value names are joined by single spaces, so "Red" and "XL" give "Red XL"; a SKU
        // without specs gives an empty string.
        if (sku.getGoodsSkuMmSpecsValList() != null) {
            for (GoodsInfoBean.GoodsSkuMmSpecsValListBean spec : sku.getGoodsSkuMmSpecsValList()) {
                if (text.length() > 0) text.append(' ');
                text.append(spec.getSpecsValName());
            }
        }
        return text.toString();
    }

    private static TextView text(Context context, String value, int colorRes) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(context.getResources().getColor(colorRes));
        return view;
    }
}
