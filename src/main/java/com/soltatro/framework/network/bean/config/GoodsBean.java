/*
 * Carries one goods record with ids, names, images, prices, stock, status flags, activity and
 * rebate data, store and order details, and label and button lists. It holds no logic: each field
 * is read and written only through its own getter and setter, and no method derives one value from
 * another. Boxed Long and Integer fields can be null to mean absent, while primitive fields fall
 * back to 0 when never set. The class implements no interface and does not override equals, so two
 * instances are equal only when they are the same object.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.ButtonBean;

import java.util.List;

public class GoodsBean {

    private String activityGoodsId;//产品Id活动+(商品Id||组合套餐ID||找灯商品id)
    /**
     * Separate from activityGoodsId and goodsId; setting any one of these ids never fills the
     * others.
     */
    private String id;

    private String callSptId;//呼叫模板id
    private String callTitle;//呼叫标题

    private String goodsId;
    private String goodsSkuId;
    private String goodsCode;
    private String goodsName;//名称
    /**
     * Independent of goodsName; each getter returns only its own field.
     */
    private String name;
    //商品图片
    private CommonImageBean goodsImages;
    /**
     * A second image field, independent of goodsImages; a caller that reads one will see null if
     * only the other was set.
     */
    private CommonImageBean goodsImage;
    private String categoryCode;//类目
    private String categoryName;//类目
    private String articleNumber;//货号
    private String imageUrl;//主图
    /**
     * This and the other Long amounts are boxed, so an absent value stays null; unboxing one into
     * a long, as in arithmetic or a comparison, throws NullPointerException, so check for null
     * first.
     */
    private Long price;//成本价
    private Long marketingPrice;//市场价
    private Long proposalPrice;//建议价
    private String unit;//单位名称
    /**
     * Kept apart from unit, and each has its own getter; neither falls back to the other.
     */
    private String unitName;//单位名称
    private String specsVal;//商品规格
    private String specsValName;//商品规格名称

    private String scene;//场景
    private int sales;//销量
    /**
     * Status ints default to 0 when never set, so an unset state reads the same as the first
     * listed value and a caller cannot tell the two apart.
     */
    private int state;//商品状态: 0.未发布；1.已发布；2.已下架；3.删除'
    private int goodsStatus;
    private int shelfStatus;//上架状态 0，下架；1，上架
    private int favorites;//收藏数量
    private int priceTypeLabel;//价格类型标签：1.我们对比较便宜 2.京东价 3.拼多多更便宜

    /**
     * Null until setLabelList is called; nothing here replaces it with an empty list.
     */
    private List<LabelBean> labelList;

    /**
     * A primitive long, so a missing stock value reads as 0, the same as a real count of zero.
     */
    private long stockNum;//库存

    private int categoryGoodsType;//0：非立即推荐商品 1：立即推荐商品
    //商品标识 0赠品 1不赠送
    private int productLabel;
    private Long svipPrice;//根据产品id+houseSurveyId=已计算验层/
    private int isInviteBill;//是否邀请账单返现 根据产品货号获取true,false
    private Long billRebateMoney;//账单返现 售价*返现比例 分单位
    private Long consumerRebateMoney;//账单返现 售价*返现比例 分单位

    private Long activityPrice;//活动价
    /**
     * An Integer, unlike most codes here, so it is null when no value was set; assigning it to an
     * int then throws NullPointerException.
     */
    private Integer activityTypeCode;//活动类型 1:产品 2:组合
    private int sort;//排序

    /**
     * Like stockNum, totalNum, residueTime and number, a primitive long that reads as 0 when
     * unset.
     */
    private long orderCount;//订单笔数

    private String storeId;
    private String storeName;

    private List<ButtonBean> buttonList;

    private int isShowGoodsRebateLabel;//是否显示销售返点标签
    private int isSubscription;//是否预约 0否 1是

    private String activityId;//活动Id
    private String orderItemId;//订单项id

    private int isTurnOn;//是否是购车津贴
    private String preferredId;//购车津贴选中商品id

    /**
     * Dates are held as raw strings; nothing here parses or checks their format.
     */
    private String endDate;
    private String createDate;

    private long totalNum;
    private long residueTime;
    /**
     * The only double count here; values are stored as given, with no rounding.
     */
    private double shopCount;


    private long number;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getIsTurnOn() {
        return isTurnOn;
    }

    public void setIsTurnOn(int isTurnOn) {
        this.isTurnOn = isTurnOn;
    }

    public String getPreferredId() {
        return preferredId;
    }

    public void setPreferredId(String preferredId) {
        this.preferredId = preferredId;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getIsSubscription() {
        return isSubscription;
    }

    public void setIsSubscription(int isSubscription) {
        this.isSubscription = isSubscription;
    }

    public int getIsShowGoodsRebateLabel() {
        return isShowGoodsRebateLabel;
    }

    public void setIsShowGoodsRebateLabel(int isShowGoodsRebateLabel) {
        this.isShowGoodsRebateLabel = isShowGoodsRebateLabel;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * getLabelList works the same way.
     */
    public List<ButtonBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonBean> buttonList) {
        this.buttonList = buttonList;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * May return null when no code was set.
     */
    public Integer getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(Integer activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public Long getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public Long getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(Long svipPrice) {
        this.svipPrice = svipPrice;
    }

    /**
     * billSptName is declared further down; methods can use fields declared after them, so the
     * placement has no effect.
     */
    public String getBillSptName() {
        return billSptName;
    }

    public void setBillSptName(String billSptName) {
        this.billSptName = billSptName;
    }

    /**
     * Declared among the methods, but these are ordinary instance fields like the rest and start
     * as null or 0.
     */
    private String billSptId;
    private String billSptName;
    private int typeCode;//0历史,1新品

    public int getIsInviteBill() {
        return isInviteBill;
    }

    public void setIsInviteBill(int isInviteBill) {
        this.isInviteBill = isInviteBill;
    }

    public Long getBillRebateMoney() {
        return billRebateMoney;
    }

    public void setBillRebateMoney(Long billRebateMoney) {
        this.billRebateMoney = billRebateMoney;
    }

    public Long getConsumerRebateMoney() {
        return consumerRebateMoney;
    }

    public void setConsumerRebateMoney(Long consumerRebateMoney) {
        this.consumerRebateMoney = consumerRebateMoney;
    }

    /**
     * Returns the stored double unchanged; the value is not converted to an integer count.
     */
    public double getShopCount() {
        return shopCount;
    }

    public void setShopCount(double shopCount) {
        this.shopCount = shopCount;
    }

    public String getBillSptId() {
        return billSptId;
    }

    public void setBillSptId(String billSptId) {
        this.billSptId = billSptId;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(int productLabel) {
        this.productLabel = productLabel;
    }

    /**
     * Null when no market price was set, in the same way as price.
     */
    public Long getMarketingPrice() {
        return marketingPrice;
    }

    public void setMarketingPrice(Long marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public Long getProposalPrice() {
        return proposalPrice;
    }

    public void setProposalPrice(Long proposalPrice) {
        this.proposalPrice = proposalPrice;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getShelfStatus() {
        return shelfStatus;
    }

    public void setShelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    /**
     * Reads 0 both for real zero stock and for a value that was never set.
     */
    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public int getPriceTypeLabel() {
        return priceTypeLabel;
    }

    public void setPriceTypeLabel(int priceTypeLabel) {
        this.priceTypeLabel = priceTypeLabel;
    }

    public int getCategoryGoodsType() {
        return categoryGoodsType;
    }

    public void setCategoryGoodsType(int categoryGoodsType) {
        this.categoryGoodsType = categoryGoodsType;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public CommonImageBean getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(CommonImageBean goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSpecsVal() {
        return specsVal;
    }

    public void setSpecsVal(String specsVal) {
        this.specsVal = specsVal;
    }

    public String getSpecsValName() {
        return specsValName;
    }

    public void setSpecsValName(String specsValName) {
        this.specsValName = specsValName;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public CommonImageBean getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(CommonImageBean goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getCallSptId() {
        return callSptId;
    }

    public void setCallSptId(String callSptId) {
        this.callSptId = callSptId;
    }

    public String getCallTitle() {
        return callTitle;
    }

    public void setCallTitle(String callTitle) {
        this.callTitle = callTitle;
    }

    /**
     * A primitive long, so an unset number reads as 0.
     */
    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

}
