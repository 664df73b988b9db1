/*
 * Shows at most one row. setData wraps the goods' single ActivityGroupDetails in a one-item list,
 * or passes null when there is none, and bindData writes the group text and a plainly formatted
 * price. Taps go to the GoodArgumentAdapter given through setSkuAdapter.
 */
package com.soltatro.library.evaluate.comment.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.comment.GoodArgumentAdapter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;

import java.util.Collections;

import base.common.core.util.PriceFormatter;
import core.base.app.util.ParseUtil;

/**
 * The group-buying row of a goods: group size, members so far and the group price. A tap opens
 * the SKU selector in group-buying mode (5).
 */
public class GoodsSkuActivityAdapter extends CommonRecyclerAdapter<GoodsInfoBean.ActivityGroupDetails> {
    /**
     * Optional; while it is null, row taps are ignored.
     */
    private GoodArgumentAdapter skuAdapter;

    /**
     * @param type the list type the screen passes (1); one layout serves every type
     */
    public GoodsSkuActivityAdapter(CommonRecyclerView recyclerView, ViewGroup container, int count, int interval, int type) {
        super(null, recyclerView, container, count, interval);
    }

    public void setSkuAdapter(GoodArgumentAdapter skuAdapter) {
        this.skuAdapter = skuAdapter;
    }

    public void setData(GoodDetailBean goodDetail) {
        GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
        if (goodsInfo == null || goodsInfo.getActivityGroupDetails() == null) {
            // The cast picks the List overload of setData; a bare null would be ambiguous with
            // setData(GoodDetailBean).
            setData((java.util.List<GoodsInfoBean.ActivityGroupDetails>) null);
        } else {
            setData(Collections.singletonList(goodsInfo.getActivityGroupDetails()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_goods_group;
    }

    @Override
    protected void bindData(ViewHolder holder, GoodsInfoBean.ActivityGroupDetails item, int position) {
        TextView text = holder.getView(R.id.group_text);
        TextView price = holder.getView(R.id.group_price);
        // Example: group number 3 and join number 1 read as "3人团 · 已有1人参团".
        text.setText(item.getGroupNumber() + "人团 · 已有" + item.getJoinNumber() + "人参团");
        // The price text is parsed to a number before formatting, so the row shows
        // PriceFormatter's output, not the raw string.
        price.setText(PriceFormatter.formatPlain(ParseUtil.parseNumber(item.getActivityPrice())));
    }

    @Override
    protected void onItemClick(int position) {
        if (skuAdapter != null) {
            skuAdapter.showSkuSelector(5);
        }
    }
}
