/*
 * Builds and shows the rows of a product information list from a goods detail response, with the
 * rows chosen by a type fixed at construction. bindGoodDetail turns the detail into ArgumentItem
 * rows and hands them to setData. For the nearby-store type it instead asks for the device
 * location and then fetches the store list, so that row arrives later. A tap on a row is routed by
 * the row's resolved title text to a dialog or an activity. A confirmed spec choice from the SKU
 * dialog comes back through applySkuSelection, which rewrites the first row and the stored spec
 * id. Subclasses hook in through onTypeLoaded, onSkuSelected and onSkuBeanSelected, which do
 * nothing here.
 */
package com.soltatro.library.evaluate.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.StoreListBean;
import com.soltatro.framework.network.bean.eshop.TechnologyInfo;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.comment.dialog.GoodsAttributeDialog;
import com.soltatro.library.evaluate.comment.dialog.GoodsSafeguardDialog;
import com.soltatro.library.evaluate.comment.dialog.SkuSelectDialog;
import com.soltatro.library.ui.goods.activity.SeeWorkStandardActivity;
import com.soltatro.library.ui.goods.activity.StoreListActivity;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.ruking.frame.library.view.ToastUtil;

import core.base.app.config.AppTypeUtil;
import app.map.LocationHelper;
import base.common.core.network.api.owner.goods.GoodsApi;
import base.common.core.network.api.shop.goods.ShopGoodsApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.network.web.CarryFeeHelper;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import core.base.app.util.NumberUtil;
import core.base.app.util.ParseUtil;
import core.base.app.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:商品参数适配器
 */

public class GoodArgumentAdapter extends CommonRecyclerAdapter<GoodArgumentAdapter.ArgumentItem> {

    /**
     * Chosen once in the constructor. It decides which rows bindGoodDetail builds: 1 gives
     * selection, shipping, carry and parameters; 2 gives the delivery standard; 3 gives the
     * nearest store; 4 gives warranty, work standard and pricing. bindData shows the service label
     * only for type 2.
     */
    private final int argumentType;
    /**
     * 规格id
     */
    private String skuId;
    /**
     * Only read when showSkuSelector builds the dialog, so a change applies to the next dialog
     * opened.
     */
    private String sortText;
    /**
     * 商品数量
     */
    private int quantity;
    /**
     * Passed unchanged to the SKU dialog each time it opens.
     */
    private String addressText;
    /**
     * When set to 5, tapping the selection row opens the SKU dialog with type 10 instead of 1 or
     * 5.
     */
    private int mode;

    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * Read only in onItemClick, so it can be set at any time before a tap.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Stored by bindGoodDetail and read on click for the technology list that opens the work
     * standard screen.
     */
    private GoodDetailBean goodDetail;
    /**
     * Taken from goodDetail in bindGoodDetail and dereferenced without null checks in several
     * places, so bindGoodDetail must run before clicks or selection updates.
     */
    private GoodsInfoBean goodsInfo;


    /**
     * Builds the dialog on the recycler's context and routes plain selection to the onSkuSelected
     * hook and confirmation to applySkuSelection. The type comes from onItemClick: 1, 5 or 10.
     */
    public void showSkuSelector(int type) {
        SkuSelectDialog dialog = new SkuSelectDialog(recyclerView.getContext(), type) {
            @Override
            public void onSkuSelected(Sku sku) {
                GoodArgumentAdapter.this.onSkuSelected(sku);
            }

            @Override
            public void onSkuConfirmed(String text, Sku sku, int quantity) {
                applySkuSelection(text, sku, quantity);
            }
        };
        // Seeds the dialog with the current spec id and quantity, so reopening it shows the last
        // confirmed choice.
        dialog.setSelectedSku(skuId, quantity, null, null);
        dialog.setAddressText(addressText);
        dialog.setSortText(sortText);
        dialog.showGoods(goodsInfo);
    }



    /**
     * 对于{@link Sku}数据的操作
     *
     * @param sku sku数据
     */
    public void onSkuSelected(Sku sku) {

    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    /**
     * The initial data is null, so no rows exist until bindGoodDetail or loadNearestStore calls
     * setData. The constructor is protected, so instances come from subclasses.
     */
    protected GoodArgumentAdapter(CommonRecyclerView recyclerView, ViewGroup parent, int count, int interval, int argumentType) {
        super(null, recyclerView, parent, count, interval);
        this.argumentType = argumentType;
    }

    @SuppressLint("DefaultLocale")
    private void loadNearestStore() {
        // The callback captures this list, so each call starts from an empty list.
        List<ArgumentItem> beanList = new ArrayList<>();
        ResultCallback<PageResultBean<StoreListBean>> callBack = new ResultCallback<PageResultBean<StoreListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<StoreListBean>> result) {
                PageResultBean<StoreListBean> data = result.getData();
                if (data == null || CollectionUtil.isEmpty(data.getList())) {
                    // An empty or missing page goes to the error path and adds no row.
                    onError("");
                    return;
                }
                StoreListBean sItem = data.getList().get(0);
                ArgumentItem storeItem = new ArgumentItem(R.string.store, "" ,
                        sItem.getName() + " " + NumberUtil.format(sItem.getDistance() / 1000.0) + "",
                        sItem.getAddress(), true);
                beanList.add(storeItem);
                // Replaces all rows with the one store row before notifying the subclass.
                GoodArgumentAdapter.this.setData(beanList);
                GoodArgumentAdapter.this.onTypeLoaded(argumentType);
            }

            @Override
            public void onFailed(String err, String msg, Object object) {
            }
        };
        // App type 2 uses the shop API and types 1 and 5 use the owner API. Any other type sends
        // no request, so no store row ever appears.
        switch (AppTypeUtil.getAppType()) {
            case 2:
                ShopGoodsApi.getStoreList(1, latitude, longitude,
                        callBack);
                break;
            case 1:
            case 5:
                GoodsApi.getStoreList(1, latitude, longitude,
                        callBack);
                break;
        }
    }


    /**
     * Called after the store row loads (type 3) or when type 4 produced at least one row. It is
     * never called for types 1 or 2.
     */
    public void onTypeLoaded(int argumentType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_good_argument_layout;
    }

    @Override
    protected void initView(CommonRecyclerView recyclerView, ViewGroup parent) {
    }


    /**
     * Both goodDetail and its goods info must be non-null, since both are dereferenced at once.
     */
    public void bindGoodDetail(GoodDetailBean goodDetail) {
        this.goodDetail = goodDetail;
        goodsInfo = goodDetail.getGoodsInfo();
        switch (argumentType) {
            case 1:   //1：显示已选，选择
                List<ArgumentItem> beanList = new ArrayList<>();
                StringBuilder selectText = new StringBuilder();

                // Shows at most the first three names from the slash-separated unselected names,
                // rejoined with "/", then "..." once if there are more. For example, "A/B/C/D/E"
                // becomes "A/B/C/..." and "A/B" stays "A/B".
                if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                    String[] unselectedAttrName = goodsInfo.getUnselectedAttrName().split("/");
                    for (int i = 0; i < unselectedAttrName.length; i++) {
                        if (i < 3) {
                            if (i == unselectedAttrName.length - 1) {
                                selectText.append(unselectedAttrName[i]);
                            } else {
                                selectText.append(unselectedAttrName[i]);
                                selectText.append("/");
                            }
                        } else if (i == 3) {
                            selectText.append("...");
                        }
                    }

                }

                // This row is always first. applySelection and applySkuSelection rewrite
                // dataList.get(0) and depend on that order.
                ArgumentItem item = new ArgumentItem(R.string.select,  "", selectText.toString(), "",true);

                beanList.add(item);

                // Shipping, carry and parameter rows are added only when the category goods type
                // is the string "2".
                if ("2".equals(goodsInfo.getCategoryGoodsType())) {
                        if (goodsInfo.getFreightInfo() != null) {
                            // When free shipping is 1, the text joins the area with two formatted
                            // fees parsed from strings. Otherwise only the area is shown.
                            if (goodsInfo.getFreightInfo().getFreeShipping() == 1) {   //满多少钱免运费
                                ArgumentItem sendItem = new ArgumentItem(R.string.send, "",
                                        goodsInfo.getFreightInfo().getFreightAddressArea() + "" +
                                                PriceUtil.format
                                                        (ParseUtil.parseNumber
                                                                (goodsInfo.getFreightInfo()
                                                                        .getGiveOnceFee())) +
                                                "" + PriceUtil.format
                                                (ParseUtil.parseNumber(goodsInfo.getFreightInfo().getFullMoneyGiveOnce())) + "",
                                        "" + goodsInfo.getFreightInfo().getFreightAddressArea()
                                        , false);
                                beanList.add(sendItem);
                            } else {
                                ArgumentItem sendItem = new ArgumentItem(R.string.send, "",
                                        goodsInfo.getFreightInfo().getFreightAddressArea() + "",
                                        "", false);
                                beanList.add(sendItem);
                            }

                        }

                        if (goodsInfo.getPorterageInfo() != null) {
                            // Carry row: entry fee on top, per-floor fee below.
                            ArgumentItem carryItem = new ArgumentItem(R.string.carry, "",
                                    goodsInfo.getPorterageInfo().getEntryFeeStr(),
                                    goodsInfo.getPorterageInfo().getEveryFloorFeeStr(), true);
                            beanList.add(carryItem);
                        }

                        StringBuilder argumentItemText = new StringBuilder();
                        // Shows the first attribute name followed by a space, then the second
                        // name, then "..." once for a third or later. For example, [X, Y, Z, W]
                        // gives "X Y...".
                        if (!CollectionUtil.isEmpty(goodsInfo.getGoodsAttrList())) {
                            for (int i = 0; i < goodsInfo.getGoodsAttrList().size(); i++) {
                                if (i == 0) {
                                    argumentItemText.append(goodsInfo.getGoodsAttrList().get(i)
                                            .getAttrName()).append(" ");
                                } else if (i == 1) {
                                    argumentItemText.append(goodsInfo.getGoodsAttrList().get(i)
                                            .getAttrName());
                                } else if (i == 2) {
                                    argumentItemText.append("...");
                                }
                            }
                        }

                        // Added even when the attribute list is empty, so its text can be blank.
                        ArgumentItem argumentNumberItem = new ArgumentItem(R.string.argument, "",
                                argumentItemText.toString(), "", true);
                        beanList.add(argumentNumberItem);
                }

                setData(beanList);

                break;
            case 2:  //2：交付标准

                List<ArgumentItem> beanList1 = new ArrayList<>();
                // A fixed single row. Tapping it opens the work standard screen only when
                // technology info exists.
                beanList1.add(new ArgumentItem(R.string.done,  "",
                        "每项施工服务都有验收标准", "",true));
                setData(beanList1);
                break;
            case 3:  //3：附近门店
                // Builds no rows now. Rows arrive asynchronously through requestLocation and
                // loadNearestStore.
                requestLocation();
                break;
            case 4:  //4：质保天数、施工标准、计价说明
                List<ArgumentItem> beanList2 = new ArrayList<>();
                // Shows the number of years when the days divide evenly by 365, otherwise the raw
                // days: 730 shows "2" and 400 shows "400". The arrow, and with it the tap dialog,
                // appears only when an after-sales remark exists.
                if ((goodsInfo.getWarrantyDays()) > 0) {
                    long remainder = (goodsInfo.getWarrantyDays()) % 365;
                    long days = goodsInfo.getWarrantyDays() / 365;
                    ArgumentItem argumentNumberItem = new ArgumentItem(R.string.warranty_day, "" ,
                            remainder == 0 ? (days + "") :
                                    goodsInfo.getWarrantyDays() + "",
                            "",(!TextUtils.isEmpty(goodsInfo.getAfterSalesRemark())));
                    beanList2.add(argumentNumberItem);
                }


                if (!CollectionUtil.isEmpty(goodDetail.getTechnologyInfoList())) {
                    StringBuilder workStandardText = new StringBuilder();
                    for (TechnologyInfo info : goodDetail.getTechnologyInfoList()) {
                        // Technology names are joined in list order.
                        workStandardText.append(info.getName());
                        workStandardText.append("");
                    }
                    ArgumentItem workStandardItem = new ArgumentItem(R.string.work_standard, "" ,
                            workStandardText.substring(0, workStandardText.toString().length() - 1)
                            , "",true);
                    beanList2.add(workStandardItem);
                }

                if (!TextUtils.isEmpty(goodsInfo.getValuationDesc())) {

                    ArgumentItem descriptionItem = new ArgumentItem(R.string.price_description,
                            "", goodsInfo.getValuationDesc(), "",true);
                    beanList2.add(descriptionItem);
                }

                // With no rows, the method returns before setData and onTypeLoaded, so the adapter
                // keeps its previous data.
                if (CollectionUtil.isEmpty(beanList2)) {
                    return;
                }

                // The hook runs before setData, so at that moment the adapter still holds the
                // previous rows.
                onTypeLoaded(argumentType);

                setData(beanList2);

                break;
            default:
                break;
        }


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onItemClick(int position) {
        // ClickGuard drops rapid repeated taps before any dialog or screen opens.
        if (!ClickGuard.canClick()) {
            return;
        }
        ArgumentItem item = dataList.get(position);
        // Routing goes by the resolved title string, so these labels must match the string
        // resources. Changing a resource text or its translation stops the matching case from
        // firing.
        String text = context.getResources().getString(item.titleRes);
        switch (text) {
            case "已选":
            case "选择":
                if (this.goodsInfo != null && !CollectionUtil.isEmpty(goodsInfo.getGoodsSkuList())) {
                    // Spec selection needs a SKU list and a shelf status of 2; otherwise a toast
                    // is shown. The dialog type is 10 in mode 5, 5 when the SKU activity type code
                    // is 0, and 1 otherwise.
                    if (goodsInfo.getShelfStatus() != 2) {
                        ToastUtil.show(context, "该商品未上架");
                        return;
                    }
                    if (mode == 5) {
                        showSkuSelector(10);
                    } else if (goodsInfo.getGoodsSku() != null && goodsInfo.getGoodsSku().getGoodsSkuActivity() != null
                            && goodsInfo.getGoodsSku().getGoodsSkuActivity().getTypeCode() == 0) {
                        showSkuSelector(5);
                    } else
                        showSkuSelector(1);
                } else {
                    ToastUtil.show(context, "未获取到规格数据");
                }
                break;
            case "参数":
                if (this.goodsInfo != null) {
                    if (!CollectionUtil.isEmpty(goodsInfo.getGoodsAttrList())) {
                        GoodsAttributeDialog.show(context, "", goodsInfo.getGoodsAttrList(),null);
                    }
                }

                break;
            case "搬运":
                // Casts the recycler's context to Activity, so the list must live in an Activity.
                CarryFeeHelper.show((Activity) recyclerView.getContext());
                break;
            case "门店":
                // Passes the current coordinates, which are still 0.0 if no location result has
                // arrived.
                StoreListActivity.startActivity((Activity) context, latitude, longitude);
                break;
            case "施工标准":
            case "交付":
                if (this.goodDetail != null) {
                    if (!CollectionUtil.isEmpty(this.goodDetail.getTechnologyInfoList())) {
                        // The technology list goes to the screen as a Gson JSON string.
                        SeeWorkStandardActivity.startActivity((Activity) context, new Gson().toJson(this.goodDetail.getTechnologyInfoList()));
                    }
                }
                break;
            case "质保天数":
                // Uses the same arrow flag that the warranty row set from the after-sales remark.
                if (item.showArrow)
                    GoodsSafeguardDialog.show(context, "", null, goodsInfo.getAfterSalesRemark());
                break;
            case "起购":
                break;
            case "计价说明":
                GoodsSafeguardDialog.show(context, "", null, goodsInfo.getValuationDesc());
                break;
            default:
                break;
        }
    }

    private void requestLocation() {
        // Results arrive through the two overrides. Success stores the coordinates; failure keeps
        // the previous ones (0.0 at first). Both paths then load the nearest store, so a store
        // request follows either way.
        new LocationHelper(context) {
            @Override
            public void onLocationResult(@androidx.annotation.NonNull MapLocationBean mapLocationBean) {
                GoodArgumentAdapter.this.latitude = mapLocationBean.getLatitude();
                GoodArgumentAdapter.this.longitude = mapLocationBean.getLongitude();
               loadNearestStore();
            }

            @Override
            public void onLocationFailed() {
                super.onLocationFailed();
                loadNearestStore();
            }
        };
    }


    @Override
    protected void bindData(CommonRecyclerAdapter.ViewHolder holder, ArgumentItem item, int position) {
        TextView title = holder.getView(R.id.argument_title);
        TextView tvTop = holder.getView(R.id.argument_top_service);
        TextView top = holder.getView(R.id.argument_top);
        TextView bottom = holder.getView(R.id.argument_bottom);
        ImageView rightIv = holder.getView(R.id.argument_right);
        title.setText(item.titleRes);
        top.setText(item.topText);
        bottom.setText(item.bottomText);

        if ("".equals(context.getResources().getString(item.titleRes))) {
            top.setMaxLines(2);
        } else {
            top.setMaxLines(1);
        }

        if (TextUtils.isEmpty(item.bottomText)) {
            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            bottom.setText(item.bottomText);
        }
        if (argumentType == 2) {
            tvTop.setVisibility(View.VISIBLE);
        }
        if (item.showArrow) {
            rightIv.setVisibility(View.VISIBLE);
        } else {
            rightIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新已选规格的显示
     *
     * @param str      已选规格文字
     * @param skuId    规格id，为空时保留原值
     * @param quantity 商品数量
     */
    public void applySelection(String str, String skuId, int quantity) {
        if (!TextUtils.isEmpty(str) && str.contains("")) {
            dataList.get(0).setTopText(str.replace("", ""));
            dataList.get(0).setTitleRes(R.string.already);
        } else {
            // Restores the prompt built from unselected attribute names, using the same three-name
            // rule as bindGoodDetail, and resets the title to the select label. This needs
            // goodsInfo and a first row to exist.
            StringBuilder selectText = new StringBuilder();
            if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                String[] unselectedAttrName = goodsInfo.getUnselectedAttrName().split("/");
                for (int i = 0; i < unselectedAttrName.length; i++) {
                    if (i < 3) {
                        if (i == unselectedAttrName.length - 1) {
                            selectText.append(unselectedAttrName[i]);
                        } else {
                            selectText.append(unselectedAttrName[i]);
                            selectText.append("/");
                        }
                    } else if (i == 3) {
                        selectText.append("...");
                    }
                }
            }

            dataList.get(0).setTopText(selectText.toString());
            dataList.get(0).setTitleRes(R.string.select);
        }
        // The quantity is always taken, but an empty skuId keeps the old id. This method does not
        // refresh the list itself, so callers must notify the adapter.
        this.quantity = quantity;
        if (!TextUtils.isEmpty(skuId)) this.skuId = skuId;

    }

    /**
     * 更新已选规格的显示并刷新列表
     *
     * @param str      已选规格文字
     * @param sku      sku数据
     * @param quantity 商品数量
     */
    public void applySkuSelection(String str, Sku sku, int quantity) {
        if (!TextUtils.isEmpty(str) && str.contains("")) {
            dataList.get(0).setTopText(str.replace("", ""));
            dataList.get(0).setTitleRes(R.string.already);
        } else {
            // Same prompt rebuild as applySelection, used when no selection text is given.
            StringBuilder selectText = new StringBuilder();
            if (!TextUtils.isEmpty(goodsInfo.getUnselectedAttrName())) {
                String[] unselectedAttrName = goodsInfo.getUnselectedAttrName().split("/");
                for (int i = 0; i < unselectedAttrName.length; i++) {
                    if (i < 3) {
                        if (i == unselectedAttrName.length - 1) {
                            selectText.append(unselectedAttrName[i]);
                        } else {
                            selectText.append(unselectedAttrName[i]);
                            selectText.append("/");
                        }
                    } else if (i == 3) {
                        selectText.append("...");
                    }
                }
            }

            dataList.get(0).setTopText(selectText.toString());
            dataList.get(0).setTitleRes(R.string.select);
        }
        this.quantity = quantity;
        // With a SKU, its id is stored and onSkuBeanSelected is called for every goods SKU entry
        // with that id. Without one, the stored id becomes the literal "NULL", which the next
        // dialog receives.
        if (sku != null) {
            this.skuId = sku.getId();
            if (this.goodsInfo != null && !CollectionUtil.isEmpty(goodsInfo.getGoodsSkuList())) {
                for(GoodsInfoBean.GoodsSkuBean b:goodsInfo.getGoodsSkuList()){
                    if(this.skuId.equals(b.getGoodsSkuId())){
                        onSkuBeanSelected(b);
                    }
                }
            }
        }else {
            this.skuId="NULL";
        }
        // Redraws the list so the rewritten first row becomes visible.
        notifyDataSetChanged();
    }

    /**
     * Called for each goods SKU entry whose id matches the confirmed SKU. It does nothing here.
     */
    public void onSkuBeanSelected(GoodsInfoBean.GoodsSkuBean sku){}

    /**
     * One list row. titleRes is both the displayed title and the click routing key. Its topText
     * and titleRes can change in place, which is how the first row shows a new selection without
     * being rebuilt.
     */
    public static class ArgumentItem {
        int titleRes;
        String hint;
        String topText;
        String bottomText;
        boolean showArrow;

        public ArgumentItem(int titleRes, String hint, String topText, String bottomText, boolean showArrow) {
            this.titleRes = titleRes;
            this.hint = hint;
            this.topText = topText;
            this.bottomText = bottomText;
            this.showArrow = showArrow;
        }

        public void setTopText(String topText) {
            this.topText = topText;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }
    }
}
