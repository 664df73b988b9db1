/*
 * Feeds the goods' detail image list into CommonRecyclerAdapter, supplying the row layout and the
 * per-item binding it asks for. Each image url is loaded with a default placeholder.
 */
package com.soltatro.library.evaluate.comment;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;

import core.base.app.util.ImageLoader;

/**
 * The detail images of a goods, one under the other.
 */
public class ImageAdapter extends CommonRecyclerAdapter<GoodsInfoBean.GoodsImagesListBean> {

    public ImageAdapter(CommonRecyclerView recyclerView, ViewGroup container, int count, int interval) {
        // The parent gets null as its first argument and no data; rows appear after setData.
        super(null, recyclerView, container, count, interval);
    }

    public void setData(GoodDetailBean goodDetail) {
        GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
        // goodDetail must not be null. A missing goods info and a missing image list both reach
        // the parent's setData as null.
        setData(goodsInfo == null ? null : goodsInfo.getGoodsDetailImagesList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_commemt_detail_iamge_layout;
    }

    @Override
    protected void bindData(ViewHolder holder, GoodsInfoBean.GoodsImagesListBean item, int position) {
        ImageView image = holder.getView(R.id.good_detail_img);
        ImageLoader.load(image, item.getImageUrl(), R.mipmap.default_image);
    }
}
