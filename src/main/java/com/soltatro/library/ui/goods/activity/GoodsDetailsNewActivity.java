/*
 * Shows one product's details page: on creation it reads the launch extras, builds the views and
 * section lists, then fetches the product with the request chosen by fromType and binds the result
 * into images, prices, coupons, SKU lists, service tags and the bottom bars. The mutable state
 * shared by most methods is goodDetail, the currently bound SKU inside it, and fromType, which
 * decides which layout parts appear, which detail endpoint is used and whether choosing a SKU
 * submits a change request. Pull-to-refresh, the end of a promotion countdown and a bus message
 * with what 4416 each reload the product without the first-load state switch. The static start
 * methods each build the same Intent extras and launch the screen for a result with request code
 * 4403.
 */
package com.soltatro.library.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.LoadStateHolder;
import com.soltatro.framework.component.MessageDispatcher;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.actuary.ActuaryMatchingGoodsBean;
import com.soltatro.framework.network.bean.actuary.po.ActuaryConfirmChangePo;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.config.BuyUserBean;
import com.soltatro.framework.network.bean.eshop.CountDownBean;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.GoodsSafeguardMessageBean;
import com.soltatro.framework.network.bean.eshop.GoodsSkuActivityBean;
import com.soltatro.library.R;
import com.soltatro.library.app.BaseApplication;
import com.soltatro.library.common.PriceCompareUtil;
import com.soltatro.library.evaluate.comment.BarrageViewHolder;
import com.soltatro.library.evaluate.comment.CategoryAdapter;
import com.soltatro.library.evaluate.comment.GoodArgumentAdapter;
import com.soltatro.library.evaluate.comment.GoodsIconAdapter;
import com.soltatro.library.evaluate.comment.adapter.GoodsSkuActivityAdapter;
import com.soltatro.library.evaluate.comment.GoodsSpecAdapter;
import com.soltatro.library.evaluate.comment.ImageAdapter;
import com.soltatro.library.evaluate.comment.widget.CustomerServiceAnimation;
import com.soltatro.library.evaluate.comment.dialog.GoodsSafeguardDialog;
import com.soltatro.library.evaluate.coupon.dialog.CouponReceiveDialog;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.view.ListMenuPopup;
import com.soltatro.library.view.tools.display.DensityUtil;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.soltatro.library.widget.view.TagTextView;
import com.google.gson.Gson;
import com.ruking.frame.library.base.RKAppManager;
import com.ruking.frame.library.utils.RKWindowUtil;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationFrameLayout;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import core.base.app.config.AppTypeUtil;
import base.core.common.app.MessageBus;
import app.base.core.dialog.LoadingDialog;
import core.base.app.dialog.alert.AlertDialogBuilder;
import base.common.core.im.chat.helper.ImChatUtil;
import base.common.core.network.api.owner.actuary.ActuaryApi;
import base.common.core.network.api.owner.goods.GoodsApi;
import base.common.core.network.api.owner.goods.GoodsMatchApi;
import base.common.core.network.api.owner.match.ActuaryConfirmApi;
import base.common.core.network.api.owner.match.ActuaryMatchApi;
import base.common.core.network.api.shop.goods.ShopGoodsApi;
import base.common.core.network.api.staff.goods.GoodsDetailApi;
import core.base.app.network.callback.result.ResultCallback;
import lib.base.core.route.nav.NavigationUtil;
import base.common.core.share.goods.merchant.ShareApi;
import base.common.core.share.goods.owner.ShareApiAlt;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;
import core.base.app.util.ImageLoader;
import app.base.core.util.MessageFactory;
import core.base.app.util.ParseUtil;
import base.common.core.util.PriceFormatter;
import core.base.app.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 描述:  商品详情Activity
 */
public class GoodsDetailsNewActivity extends BaseThreadActivity {

    private AutoLinearLayout otherBottomLayout, otherStore, otherCustomer, otherAdd;
    private RKAnimationButton otherBuyButton;
    private RKAnimationLinearLayout otherBill;
    private TextView otherDoText, otherSubsidyText;
    private AutoLinearLayout subsidyLayout;
    private TextView subsidyPrice;
    private ImageView customerServiceIcon;
    private AutoLinearLayout bottomLayout, customerLayout, storefrontLayout;
    private RKAnimationButton changeActuaryButton;
    /**
     * Public collect flag; set from the collect-state query and from successful collect or cancel
     * calls, and read by refreshCollectIcon and setTitleAlpha, which skips tinting the alternate
     * collect image while it is true.
     */
    public boolean collected;
    private TextView lowPrice;
    private ImageView svipPriceImage;
    private GoodsSkuActivityAdapter activityAdapter;
    public GoodArgumentAdapter skuAdapter;
    private GoodArgumentAdapter promoAdapter;
    private ImageAdapter imageAdapter;
    private TextView activityOrderCount, noActivityPrice;
    private AutoLinearLayout noActivityPriceLayout;
    private TagTextView countdownText;
    private AutoLinearLayout statusLayout;
    private RKAnimationFrameLayout priceLayout;
    private TagCenterTextView couponTags;
    private ViewPager imagesPager;
    private ConvenientBanner<BuyUserBean> barrageBanner;
    private RKAnimationButton imagesCountButton;
    private TextView priceText, marketPrice;
    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;
    private LoadStateHolder loadingHelper;
    private TagTextView productName;
    private AutoLinearLayout collectionLayout;
    private TextView collectionText;
    private RKAnimationImageView cartImage, otherCollectionImage;
    private AutoFrameLayout cartLayout;
    private TextView buttonOne, buttonTwo, buttonThree;
    private LinearLayout spacerLayout, firstSpacer;

    /**
     * The SKU-activity, promotion, specs and image lists are created in code by setupRecyclers
     * rather than inflated, so they stay null until that call after initView.
     */
    private CommonRecyclerView skuRecyclerView, promoRecyclerView, specsRecyclerView, imageRecyclerView;

    private String virtualGoodsId;

    /**
     * Launch mode read from the "fromType" extra, 0 when absent; it selects the bottom bars in
     * initView, the detail endpoint in loadGoodsDetail, the change endpoint in submitChangeGoods
     * and the SKU selector codes passed by the buttons.
     */
    private int fromType;

    private AutoLinearLayout limitedTimeLayout, couponLayout, activityBox, activityImageBox;
    private MyScrollView scrollView;
    /**
     * Null until the first successful load; click handlers check it before reading goods info, and
     * a refresh replaces it as a whole.
     */
    private GoodDetailBean goodDetail;  //商品详情的全局对象
    private ImageView collectionIcon, activityLogo;
    private RKAnimationButton activityTag;

    private String goodsId, actuaryMatchResultId, matchGoodsId;
    /**
     * Id of the SKU last bound by bindPrice; passed to the invite-bill tip when the alternate bill
     * button is tapped.
     */
    private String goodsSkuId;
    private String addressId;
    /**
     * Passed to the share calls in the menu; bindPrice overwrites it on every bind.
     */
    private String activityId;

    /**
     * Extras must be read before initView, because initView uses fromType to choose which bottom
     * bars start visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goodsdetails);
        // Registers for bus messages so a what 4416 message reloads the product; onDestroy
        // unregisters the same listener.
        MessageBus.getInstance().register(messageListener);
        goodsId = getIntent().getStringExtra("goodsId");
        actuaryMatchResultId = getIntent().getStringExtra("actuaryMatchResultId");
        virtualGoodsId = getIntent().getStringExtra("virtualGoodsId");
        fromType = getIntent().getIntExtra("fromType", 0);
        addressId = getIntent().getStringExtra("addressId");
        matchGoodsId = getIntent().getStringExtra("matchGoodsId");

        // initView locates activityBox and activityImageBox, which setupRecyclers fills, so the
        // order of these two calls matters; loading starts only after both so the callback finds
        // every adapter in place.
        initView();
        setupRecyclers();
        // Load type 1 makes the state holder switch views before the request; refreshes pass 2
        // instead.
        loadGoodsDetail(1);
    }


    /**
     * Removing pending what 1 messages stops the countdown handler from re-posting itself and
     * touching views after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(messageListener);
        countDownHandler.removeMessages(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Opens the page with fromType 4 in app types 1 and 5 and with 2 otherwise, carrying the
     * actuary result and virtual goods ids.
     */
    public static void startGoodsDetails(Activity activity, String goodId, String actuaryMatchResultId, String virtualGoodsId) {
        int fromType = 2;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            fromType = 4;
        }
        openGoodsWithIds(activity, goodId, actuaryMatchResultId, virtualGoodsId, "", fromType);
    }

    /**
     * Builds four lists, each followed by a 9 dp spacer, and adds them to activityBox as list,
     * spacer, list, spacer in this order; the image list goes alone into activityImageBox, and
     * bindGoodsInfo later removes sections that do not apply.
     */
    private void setupRecyclers() {
        List<CommonRecyclerView> recyclerList = new ArrayList<>();
        List<LinearLayout> spacerList = new ArrayList<>();
        skuRecyclerView = new CommonRecyclerView(activity);
        // The SKU-activity list is kept in skuRecyclerView and firstSpacer so bindGoodsInfo can
        // remove exactly this pair when the product has no activity group.
        activityAdapter = new GoodsSkuActivityAdapter(skuRecyclerView, activityBox, 1, 0, 1);
        skuRecyclerView.setAdapter(activityAdapter);
        recyclerList.add(skuRecyclerView);
        firstSpacer = createSpacer();
        spacerList.add(firstSpacer);
        CommonRecyclerView argumentRecyclerView = new CommonRecyclerView(activity);
        // Selecting a Sku submits a change request, which only runs for the change-capable
        // fromType values; selecting a SKU bean makes it the current SKU on the bound goods info
        // and redraws the price block for it.
        skuAdapter = new GoodArgumentAdapter(argumentRecyclerView, activityBox, 1, 0, 1) {
            @Override
            public void onSkuSelected(Sku sku) {
                changeSku(sku);
            }

            @Override
            public void onSkuBeanSelected(GoodsInfoBean.GoodsSkuBean skuBean) {
                if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                    goodDetail.getGoodsInfo().setGoodsSku(skuBean);
                    bindPrice(goodDetail.getGoodsInfo());
                }
            }

        };
        argumentRecyclerView.setAdapter(skuAdapter);
        recyclerList.add(argumentRecyclerView);
        spacerList.add(createSpacer());
        promoRecyclerView = new CommonRecyclerView(activity);
        // The promotion list uses the same adapter type in mode 4; its spacer starts hidden and is
        // shown only when the adapter reports loaded content through onTypeLoaded.
        promoAdapter = new GoodArgumentAdapter(promoRecyclerView, activityBox, 1, 0, 4) {
            @Override
            public void onTypeLoaded(int size) {
                spacerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                changeSku(sku);
            }
        };
        promoRecyclerView.setAdapter(promoAdapter);
        recyclerList.add(promoRecyclerView);
        // Assigned after the anonymous adapter above is created but before any data is bound, so
        // onTypeLoaded always finds it set.
        spacerLayout = createSpacer();
        spacerLayout.setVisibility(View.GONE);
        spacerList.add(spacerLayout);
        // The specs list gets no adapter here; bindGoodsInfo attaches either a spec adapter or a
        // category adapter depending on the goods category type.
        specsRecyclerView = new CommonRecyclerView(activity);
        LinearLayout linearLayout = createSpacer();
        recyclerList.add(specsRecyclerView);
        spacerList.add(linearLayout);
        imageRecyclerView = new CommonRecyclerView(activity);
        imageAdapter = new ImageAdapter(imageRecyclerView, activityImageBox, 1, 0);
        imageRecyclerView.setAdapter(imageAdapter);
        // recyclerList and spacerList hold four entries each, so index i pairs every list with the
        // spacer created right after it.
        for (int i = 0; i < recyclerList.size(); i++) {
            recyclerList.get(i).setBackgroundResource(R.drawable.round_5_bg);
            activityBox.addView(recyclerList.get(i));
            activityBox.addView(spacerList.get(i));
        }
        activityImageBox.addView(imageRecyclerView);
    }


    /**
     * Every handler first asks ClickGuard, so rapid repeated taps are dropped before any login
     * check or request.
     */
    private void setClickListeners() {
        backView.setOnClickListener(view -> {
            if (ClickGuard.canClick()) {
                finish();
                onBackPressed();
            }
        });
        menuButton.setOnClickListener(view -> {
            if (ClickGuard.canClick()) {
                showShareMenu();
            }
        });
        // Requires login and a loaded product, then toggles: a collected product is uncollected,
        // otherwise it is collected; the flag flips only when the server call succeeds.
        collectionLayout.setOnClickListener(view -> {
            if (ClickGuard.canClick()) {
                if (!LoginCache.getInstance().isLogin()) {
                    BaseApplication.getInstance().onRequireLogin(activity);
                    return;
                }
                if (goodDetail == null || goodDetail.getGoodsInfo() == null) {
                    return;
                }
                if (collected) {
                    cancelCollect();
                    return;
                }
                collectGoods();
            }
        });
        // One listener serves both store entries and opens the merchant home for the product's
        // store id.
        View.OnClickListener storeClickListener = view -> {
            if (ClickGuard.canClick()) {
                if (goodDetail == null || goodDetail.getGoodsInfo() == null) {
                    return;
                }
                MerchantHomeActivity.start(activity, goodDetail.getGoodsInfo().getStoreId());
            }
        };
        storefrontLayout.setOnClickListener(storeClickListener);
        otherStore.setOnClickListener(storeClickListener);

        // Chat needs login, a loaded product, a non-empty IM account and a current SKU; if any is
        // missing the tap does nothing.
        View.OnClickListener customerClickListener = view -> {
            if (ClickGuard.canClick()) {
                if (!LoginCache.getInstance().isLogin()) {
                    BaseApplication.getInstance().onRequireLogin(activity);
                    return;
                }
                if (goodDetail == null) {
                    return;
                }
                GoodsInfoBean goodsInfoBean = goodDetail.getGoodsInfo();
                if (goodsInfoBean == null || TextUtils.isEmpty(goodsInfoBean.getImAccount())) {
                    return;
                }
                GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodDetail.getGoodsInfo().getGoodsSku();
                if (goodsSkuBean == null) {
                    return;
                }
                // The goods name is written into the SKU bean before it is serialized with Gson,
                // so the chat receives the SKU together with its product name; the bound bean
                // keeps the name afterwards.
                goodsSkuBean.setGoodsName(goodDetail.getGoodsInfo().getGoodsName());
                ImChatUtil.startChat(activity, goodDetail.getGoodsInfo().getImAccount(), new Gson().toJson(goodsSkuBean), 0);
            }
        };
        customerLayout.setOnClickListener(customerClickListener);
        otherCustomer.setOnClickListener(customerClickListener);

        // The cart entry never opens a cart here: it asks for login when logged out and shows an
        // application tip otherwise.
        cartLayout.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (!LoginCache.getInstance().isLogin()) {
                BaseApplication.getInstance().onRequireLogin(activity);
            } else {
                BaseApplication.getInstance().showMainAppTip2(activity);
            }
        });

        // Opens the coupon dialog with mode 3 for this goods id; it does not need goodDetail to be
        // loaded.
        couponLayout.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            CouponReceiveDialog couponReceiveDialog = new CouponReceiveDialog(activity, 3, goodsId);
            couponReceiveDialog.show();
        });

        // The change button opens the SKU selector with a code equal to fromType, and only for
        // fromType 7 or 202201; for other change modes a tap has no effect.
        changeActuaryButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if ((fromType == 7) && skuAdapter != null) {
                skuAdapter.showSkuSelector(7);
            }
            if ((fromType == 202201) && skuAdapter != null) {
                skuAdapter.showSkuSelector(202201);
            }
        });

        // Alternate bottom bar buttons open the SKU selector with codes 2 and 3, the same codes
        // the standard bar uses for buttonOne and, outside fromType 5, buttonTwo.
        otherAdd.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (skuAdapter != null) skuAdapter.showSkuSelector(2);
        });

        otherBuyButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (skuAdapter != null) skuAdapter.showSkuSelector(3);
        });

        otherBill.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (goodDetail == null || goodDetail.getGoodsInfo() == null) {
                return;
            }
            GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
            // Invite-bill takes precedence over turn-on when both flags are 1; the tip receives 1
            // for product label 1 and 2 for any other label, plus the SKU id stored by bindPrice.
            if (goodsInfo.getIsInviteBill() == 1) {
                BaseApplication.getInstance().showMainAppTip28(activity, (goodsInfo.getProductLabel() == 1 ? 1 : 2), 4, goodsInfo.getBillSptId(), goodsInfo.getBillSptName(), goodsInfo.getCallTitle(), goodsSkuId);
            } else if (goodsInfo.getIsTurnOn() == 1) {
                BaseApplication.getInstance().showMainAppTip27(activity, ParseUtil.parseNumber(goodsInfo.getCallSptId()),
                        goodsInfo.getCallTitle());
            }
        });
    }

    /**
     * Launches for result with a caller-chosen fromType and a match goods id, leaving the actuary,
     * virtual and address extras empty.
     */
    public static void startGoodsDetailsForResult(Activity activity, String goodId, String matchGoodsId, int fromType) {
        activity.startActivityForResult(buildIntent(activity, goodId, "", "", "", fromType, matchGoodsId), 4403);
    }


    /**
     * Queried only when logged in and in app types 1 or 5; in other cases the flag keeps its
     * initial false or its last value.
     */
    private void loadCollectState() {
        if (LoginCache.getInstance().isLogin() && (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5)) {
            GoodsApi.getCollectState(goodsId, new ResultCallback<ReturnString>() {
                @Override
                public void onSuccess(ResultBean<ReturnString> result) {
                    ReturnString d = result.getData();
                    // Only the exact string "1" counts as collected; a null data object or any
                    // other value clears the flag.
                    collected = d != null && "1".equals(d.getValue());
                    refreshCollectIcon();
                }

                // A failed query is ignored, leaving the flag and icon unchanged.
                @Override
                public void onFailed(String code, String msg, Object d) {

                }
            });
        }
    }

    /**
     * 滚动监听
     */
    private int tab2ScrollY, tab3ScrollY;

    /**
     * Tracks scroll to fade the title bar, highlight one of three tabs for the section on screen
     * and let each tab jump to its section.
     */
    private void setScrollListener() {
        if (scrollView == null) {
            return;
        }
        // Screen positions are read on every scroll event, so a section counts as reached once its
        // top is at or above the screen's top edge.
        scrollView.setOnCustomScrollChangeListener((x, y, oldX, oldY) -> {
            int[] location = new int[2];
            int[] spacerLocation = new int[2];
            imageRecyclerView.getLocationOnScreen(location);
            specsRecyclerView.getLocationOnScreen(spacerLocation);
            int uLocation = location[1];
            int vLocation = spacerLocation[1];
            // Jump targets are fixed on the first scroll event: screen top of a list plus current
            // scroll plus 50 scaled units, for example top 1800 px at scroll 100 with 50 units as
            // 75 px gives 1975; they are recomputed only while either is still 0.
            if (tab2ScrollY == 0 || tab3ScrollY == 0) {
                tab2ScrollY = uLocation + y + AutoUtils.getPercentHeightSize(50);
                tab3ScrollY = vLocation + y + AutoUtils.getPercentHeightSize(50);
            }
            // The ratio is clamped to 1 and then only compared with 0.8 in setTitleAlpha, so the
            // bar switches between two looks rather than fading gradually.
            float minY = AutoUtils.getPercentHeightSize(400);
            float alpha = scrollView.getScrollY() / minY;

            setTitleAlpha(alpha > 1 ? 1 : alpha);
            // The image list is tested before the specs list, so once the image list reaches the
            // top, title02 wins even if the specs list is also above the edge.
            if (uLocation <= 0) {
                title03.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title01.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title02.setBackgroundResource(R.drawable.tab_selected);
            } else if (vLocation <= 0) {
                title01.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title02.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title03.setBackgroundResource(R.drawable.tab_selected);
            } else {
                title03.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title02.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                title01.setBackgroundResource(R.drawable.tab_selected);
            }
        });
        // Tab taps scroll directly to 0 or to the stored targets; before the first scroll event
        // the targets are still 0, so tabs two and three scroll to the top.
        title01.setOnClickListener(view -> {
            if (ClickGuard.canClick()) scrollView.setScrollY(0);
        });
        title02.setOnClickListener(view -> {
            if (ClickGuard.canClick()) scrollView.setScrollY(tab2ScrollY);
        });
        title03.setOnClickListener(view -> {
            if (ClickGuard.canClick()) scrollView.setScrollY(tab3ScrollY);
        });
    }


    /**
     * Shows a blocking dialog while the request runs and dismisses it on both outcomes; only
     * success sets the flag and refreshes the icons, failure shows the server message.
     */
    private void collectGoods() {
        LoadingDialog.show(activity, R.string.submit);
        GoodsApi.collectGoods(goodsId, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.dismiss();
                collected = true;
                refreshCollectIcon();
            }

            @Override
            public void onFailed(String code, String msg, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * 设置底部点击
     */
    private void setBottomClickListeners() {
        // Installs the default handlers for the two standard buttons; bindPrice calls this again
        // for SKUs without a type 0 activity so handlers set for such an activity are replaced.
        buttonOne.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (skuAdapter != null) skuAdapter.showSkuSelector(2);
        });
        buttonTwo.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            if (skuAdapter != null) {
                // fromType 5 opens the selector with code 10 instead of 3; in that mode buttonOne
                // is also hidden.
                if (fromType == 5) {
                    skuAdapter.showSkuSelector(10);
                } else {
                    skuAdapter.showSkuSelector(3);
                }
            }
        });
    }

    /**
     * Creates a full-width separator 9 dp high, converted to pixels for the current density.
     */
    private LinearLayout createSpacer() {
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 9f));
        LinearLayout spacer = new LinearLayout(activity);
        spacer.setLayoutParams(lineParams);
        spacer.setBackgroundColor(Color.parseColor(""));
        return spacer;
    }

    /**
     * Only fromType 1 chooses between the standard and alternate bottom bars after loading; it
     * runs after bindGoodsInfo so the current SKU is already settled.
     */
    private void updateBottomBar() {
        if (fromType == 1) {
            GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
            if (goodsInfo == null) {
                return;
            }
            GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodsInfo.getGoodsSku();
            // When the current SKU has a type 0 activity, the bars are left as they already are.
            if (goodsSkuBean != null && (goodsSkuBean.getGoodsSkuActivity() != null) && (goodsInfo.getGoodsSku().getGoodsSkuActivity().getTypeCode() == 0)) {
                return;
            }
            // Invite-bill or turn-on products use the alternate bar with its own collect image;
            // all others use the standard bar.
            if (goodsInfo.getIsInviteBill() == 1 || goodsInfo.getIsTurnOn() == 1) {
                bottomLayout.setVisibility(View.GONE);
                otherBottomLayout.setVisibility(View.VISIBLE);
                otherCollectionImage.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                otherBottomLayout.setVisibility(View.GONE);
                otherCollectionImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens with fromType 6 in app types 1 and 5, else 2, carrying the match goods id used by the
     * match detail and change requests.
     */
    public static void startGoodsDetailsWithMatch(Activity activity, String goodId, String matchGoodsId) {
        int fromType = 2;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            fromType = 6;
        }
        activity.startActivityForResult(buildIntent(activity, goodId, "", "", "", fromType, matchGoodsId), 4403);
    }

    /**
     * Plain entry point: fromType 1 in app types 1 and 5, else 2, with all optional ids empty.
     */
    public static void openGoods(Activity activity, String goodId) {
        String actuaryMatchResultId = "";
        String virtualGoodsId = "";
        String addressId = "";

        int from = 2;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            from = 1;
        }
        openGoodsWithIds(activity, goodId, actuaryMatchResultId, virtualGoodsId, addressId, from);
    }

    public static void openGoodsWithAddress(Activity activity, String goodId, String addressId, int fromType) {
        openGoodsWithIds(activity, goodId, "", "", addressId, fromType);
    }

    /**
     * Binds one loaded product into the page; every step reads goodDetail, so it runs only after
     * the load callback has assigned it, and each refresh runs it again over the same views and
     * adapters.
     */
    @SuppressLint("")
    private void bindGoodsInfo() {
        final GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
        if (goodsInfo == null) {
            return;
        }
        // The customer-service animation starts only for fromType 1, 2 and 5, and a new one is
        // started on every bind.
        if (fromType == 1 || fromType == 2 || fromType == 5) {
            new CustomerServiceAnimation(customerServiceIcon, activity).start();
        }
        // Collect state is refetched on each bind, so a refresh also updates the heart icons.
        loadCollectState();
        bindPrice(goodsInfo);

        productName.setText(goodsInfo.getGoodsName());
        List<GoodsInfoBean.GoodsImagesListBean> goodsImagesList = goodsInfo.getGoodsImagesList();
        // The counter is hidden up front and shown again only when the image list is non-empty, so
        // a refresh with no images leaves it hidden.
        imagesCountButton.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(goodsImagesList)) {
            imagesCountButton.setVisibility(View.VISIBLE);
            final List<View> views = new ArrayList<>();
            for (GoodsInfoBean.GoodsImagesListBean bean : goodsImagesList) {
                // Entries without a URL get no page, so the counter total counts only images that
                // are actually loaded.
                if (!TextUtils.isEmpty(bean.getImageUrl())) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.load(imageView, bean.getImageUrl(), false);
                    views.add(imageView);
                }
            }
            // Old page listeners are cleared first because each bind adds a new one; without this
            // a refresh would stack listeners that each rewrite the counter.
            imagesPager.clearOnPageChangeListeners();
            imagesPager.setOffscreenPageLimit(1);
            imagesCountButton.setText("1/" + views.size());
            imagesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    imagesCountButton.setText(position + 1 + "/" + views.size());
                }

                @Override
                public void onPageScrollStateChanged(int position) {
                }
            });
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
            imagesPager.setAdapter(pagerAdapter);
        }
        // The SKU-activity section stays only when the activity type code is 0 and group details
        // exist; otherwise that list and its spacer leave activityBox.
        if (goodsInfo.getActivityTypeCode() != null && goodsInfo.getActivityTypeCode() == 0) {
            if (goodsInfo.getActivityGroupDetails() != null) {
                activityAdapter.setSkuAdapter(skuAdapter);
                activityAdapter.setData(goodDetail);
            } else {
                activityBox.removeView(skuRecyclerView);
                activityBox.removeView(firstSpacer);
            }
        } else {
            activityBox.removeView(skuRecyclerView);
            activityBox.removeView(firstSpacer);
        }
        // Category type "2" drops the promotion list and its spacer and shows specs; any other
        // type keeps promotions and shows category content in the same specs list.
        if ("2".equals(goodsInfo.getCategoryGoodsType())) {
            activityBox.removeView(promoRecyclerView);
            activityBox.removeView(spacerLayout);
            // The adapter is created once and then reused by later refreshes, so the specs list's
            // adapter is set only on the first bind.
            if (specsAdapter == null) {
                specsAdapter = new GoodsSpecAdapter(specsRecyclerView, activityBox, 1, 0, 1);
                specsRecyclerView.setAdapter(specsAdapter);
            }
            specsAdapter.setData(goodDetail);
        } else {
            promoAdapter.bindGoodDetail(goodDetail);
            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(specsRecyclerView, activityBox, 1, 0, 1);
                specsRecyclerView.setAdapter(categoryAdapter);
            }
            categoryAdapter.setData(goodDetail);
        }
        // The SKU adapter gets the mode, the address id and the product before any selection is
        // applied below.
        skuAdapter.setMode(fromType);
        skuAdapter.setSortText(addressId);
        skuAdapter.bindGoodDetail(goodDetail);
        // For category type "2" a SKU is preselected: the current SKU when it has stock, otherwise
        // the first SKU in the list with stock; if none has stock nothing is selected.
        if ("2".equals(goodDetail.getGoodsInfo().getCategoryGoodsType())) {
            GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodDetail.getGoodsInfo().getGoodsSku();
            if (goodsSkuBean != null && goodsSkuBean.getStockNum() > 0) {
                skuAdapter.applySelection(joinSpecs(goodsSkuBean), goodsSkuBean.getGoodsSkuId(), 1); //商品规格
                skuAdapter.onSkuBeanSelected(goodsSkuBean);
            } else {
                GoodsInfoBean.GoodsSkuBean goodsSkuListbean = null;
                if (!CollectionUtil.isEmpty(goodDetail.getGoodsInfo().getGoodsSkuList())) {
                    // The null check keeps the first in-stock SKU found; for stocks 0, 3, 5 the
                    // second entry is chosen and the later ones are skipped.
                    for (GoodsInfoBean.GoodsSkuBean skuBean : goodDetail.getGoodsInfo().getGoodsSkuList()) {
                        if (goodsSkuListbean == null && skuBean.getStockNum() > 0) {
                            goodsSkuListbean = skuBean;
                        }
                    }
                }
                if (goodsSkuListbean != null) {
                    skuAdapter.applySelection(joinSpecs(goodsSkuListbean), goodsSkuListbean.getGoodsSkuId(), 1);
                    skuAdapter.onSkuBeanSelected(goodsSkuListbean);
                }
            }
        }
        imageAdapter.setData(goodDetail);
        // bindCoupons reads the first entry without checking, so it is called only when the coupon
        // list is non-empty.
        if (CollectionUtil.isEmpty(goodsInfo.getCouponBatchList())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            bindCoupons(goodsInfo.getCouponBatchList()); //优惠券
        }
        if (CollectionUtil.isEmpty(goodsInfo.getActivityBarrageList())) {
            barrageBanner.setVisibility(View.GONE);
        } else { //活动轮播弹幕
            barrageBanner.setVisibility(View.VISIBLE);
            // Barrage pages turn every 3000 ms with indicators hidden, manual paging disabled, and
            // the vertical page transformer defined below.
            barrageBanner.setPages(BarrageViewHolder::new, goodsInfo.getActivityBarrageList())
                    .startTurning(3000L)
                    .setPointViewVisible(false)
                    .setPageTransformer(pageTransformer)
                    .setManualPageable(false);
        }
        // The banner row is shown only when a banner exists and its activity URL is non-empty; the
        // click reads the URL from the goods info at tap time.
        if (goodsInfo.getBannerDto() != null && (!TextUtils.isEmpty(goodsInfo.getBannerDto().getActivityUrl()))) {
            superCouponLayout.setVisibility(View.VISIBLE);
            superCouponName.setText(goodsInfo.getBannerDto().getGuideText());
            superCouponLayout.setOnClickListener(view -> {
                if (ClickGuard.canClick()) {
                    NavigationUtil.openUrl(activity, goodsInfo.getBannerDto().getActivityUrl(), null);
                }
            });
        } else {
            superCouponLayout.setVisibility(View.GONE);
        }
        bindSafeguard(goodsInfo.getGoodsSafeguardMessageDto()); //服务保障
    }

    /**
     * Hides the service-tag block when there is no safeguard data or no icons; otherwise builds a
     * tag adapter whose selected item text goes into tabContent.
     */
    private void bindSafeguard(GoodsSafeguardMessageBean safeguardBean) {
        if (safeguardBean == null || CollectionUtil.isEmpty(safeguardBean.getGoodsIconConfigList())) {
            goodsTabLayout.setVisibility(View.GONE);
        } else {
            goodsTabLayout.setVisibility(View.VISIBLE);
            GoodsIconAdapter adapter;
            // Category type 1 uses the default adapter; any other type switches the top image and
            // text color and uses the variant constructed with an extra 1.
            if ( safeguardBean.getCategoryGoodsType()==1) {
                adapter = new GoodsIconAdapter(activity, tabFlowLayout) {
                    @Override
                    protected void showContent(String content) {
                        tabContent.setText(content);
                    }
                };
            } else {
                goodsTabTopImage.setImageResource(R.mipmap.icon_let_buy);
                tabContent.setTextColor(Color.parseColor(""));
                adapter = new GoodsIconAdapter(activity, tabFlowLayout, 1) {
                    @Override
                    protected void showContent(String content) {
                        tabContent.setText(content);
                    }
                };
            }

            adapter.setIconList(safeguardBean.getGoodsIconConfigList());
            // Selecting item 0 right after setting the list fills tabContent with the first icon's
            // content immediately.
            adapter.selectItem(0);
            String s = "";
            if ( safeguardBean.getCategoryGoodsType()==1){
                s = "优屋服务保障";
            }
            // The dialog uses the server title when present and falls back to this default, which
            // stays empty for categories other than 1.
            String defaultTitle = s;
            seeMoreLayout.setOnClickListener(v -> {
                //显示弹窗
                GoodsSafeguardDialog.show(activity, safeguardBean.getTitle() != null ? safeguardBean.getTitle() : defaultTitle,
                        safeguardBean.getGoodsIconConfigList(),"");
            });
        }
    }


    /**
     * Opens with fromType 3 in app types 1 and 5, else 2, carrying the actuary result and virtual
     * goods ids used by the actuary detail and change requests.
     */
    public static void openGoodsWithVirtual(Activity activity, String goodId, String actuaryMatchResultId, String virtualGoodsId) {
        int from = 2;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            from = 3;
        }
        openGoodsWithIds(activity, goodId, actuaryMatchResultId, virtualGoodsId, "", from);
    }

    /**
     * Opens with fromType 7 in app types 1 and 5, else 2, with the match goods id.
     */
    public static void openGoodsForResult(Activity activity, String goodsId, String matchGoodsId) {
        int fromType = 2;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            fromType = 7;
        }
        activity.startActivityForResult(buildIntent(activity, goodsId, "", "", "", fromType, matchGoodsId), 4403);
    }

    /**
     * Mirror of collectGoods: the flag is cleared only on success, and failure leaves it set and
     * shows the server message.
     */
    private void cancelCollect() {
        LoadingDialog.show(activity, R.string.submit);
        GoodsApi.cancelCollect(goodsId, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                collected = false;
                LoadingDialog.dismiss();
                refreshCollectIcon();
            }

            @Override
            public void onFailed(String code, String msg, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, msg);
            }
        });
    }


    /**
     * Three menu entries are built with an icon resource and a label; bindItem reads the icon from
     * Message.what and the label from Message.obj.
     */
    private void showShareMenu() {
        List<Message> messages = new ArrayList<>();
        messages.add(MessageFactory.create(R.mipmap.spxqy_icon_shouye, ""));
        messages.add(MessageFactory.create(R.mipmap.spxqy_icon_xiaoxi, ""));
        messages.add(MessageFactory.create(R.mipmap.spxqy_icon_fenxiang, ""));
        new ListMenuPopup<Message>(activity, messages, menuButton, 2, 180) {
            @Override
            protected void onItemClick(Message menu, int position) {
                if (!ClickGuard.canClick()) {
                    return;
                }
                switch (position) {
                    case 0:
                        // The first entry passes the home activity class to the app manager's
                        // finish call and posts an EventBus message with code 660036.
                        RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeActivityClass());
                        EventBus.getDefault().post(MessageFactory.create(660036));
                        break;
                    case 1:
                        NewsActivity.start(activity);
                        break;
                    case 2:
                        // Sharing requires login; a logged-out tap asks for login and closes
                        // nothing else.
                        if (!LoginCache.getInstance().isLogin()) {
                            BaseApplication.getInstance().onRequireLogin(activity);
                            return;
                        }
                        String name = "";
                        String imgUrl = "";
                        GoodsInfoBean.GoodsSkuBean skuBean = null;
                        if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                            GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
                            name = goodsInfo.getGoodsName();
                            skuBean = goodsInfo.getGoodsSku();
                            if (skuBean != null) {
                                skuBean.setGoodsName(name);
                            }
                            // The share image is the first product image URL; with no product or
                            // no images, name and image stay empty and the SKU stays null.
                            if (!CollectionUtil.isEmpty(goodsInfo.getGoodsImagesList())) {
                                imgUrl = goodsInfo.getGoodsImagesList().get(0).getImageUrl();
                            }
                        }
                        // App type 2 shares through ShareApi, types 1 and 5 through ShareApiAlt,
                        // and every other type only shows a toast.
                        switch (AppTypeUtil.getAppType()) {
                            case 2:
                                ShareApi.shareGoods(goodsId, activityId, name, imgUrl, skuBean);
                                break;
                            case 1:
                            case 5:
                                ShareApiAlt.shareGoods(goodsId, activityId, name, imgUrl, skuBean);
                                break;
                            default:
                                ToastUtil.show(activity, "暂未开通分享功能");
                                break;
                        }
                        break;
                }
            }

            @Override
            protected void bindItem(Message menu, ImageView icon, TextView text) {
                icon.setImageResource(menu.what);
                text.setText((String) menu.obj);
            }
        };
    }


    /**
     * Swaps the standard heart icon and the alternate collect image between their selected and
     * normal resources to match collected.
     */
    public void refreshCollectIcon() {
        if (collected) {
            collectionText.setText("");
            collectionIcon.setImageResource(R.mipmap.home_icon_scf_selected2);
            otherCollectionImage.setImageResource(R.mipmap.spxqy_icon_shoucang_sel);
        } else {
            collectionText.setText("");
            collectionIcon.setImageResource(R.mipmap.spxq_icon_love);
            otherCollectionImage.setImageResource(R.mipmap.spxqy_icon_shoucang_nor);
        }
    }

    /**
     * All launches with preset ids go through here and use request code 4403, with an empty match
     * goods id.
     */
    private static void openGoodsWithIds(Activity activity, String goodsId, String actuaryMatchResultId, String virtualGoodsId,
                                         String addressId, int fromType) {
        Intent intent = buildIntent(activity, goodsId, actuaryMatchResultId, virtualGoodsId, addressId, fromType, "");
        activity.startActivityForResult(intent, 4403);
    }


    /**
     * Builds the Intent whose extras onCreate reads back under the same keys.
     */
    private static Intent buildIntent(Context context, String goodsId, String actuaryMatchResultId,
                                      String virtualGoodsId, String addressId, int fromType, String matchGoodsId) {
        Intent intent = new Intent(context, GoodsDetailsNewActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("actuaryMatchResultId", actuaryMatchResultId);
        intent.putExtra("virtualGoodsId", virtualGoodsId);
        // A null or empty address id is normalized to an empty string, so the extra is never null.
        intent.putExtra("addressId", TextUtils.isEmpty(addressId) ? "" : addressId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("matchGoodsId", matchGoodsId);
        return intent;
    }


    /**
     * First attempt of a SKU change, sent without force and with store change mode 0; server
     * replies may lead to forced retries.
     */
    public void changeSku(Sku product) {
        submitChangeGoods(0, 0, product);
    }

    /**
     * Sends one SKU change for the change-capable modes and, on success, posts the result on
     * EventBus with code 1066 and closes the page.
     */
    private void submitChangeGoods(int force, int mode, Sku product) {
        // Only fromType 3, 4, 6, 7 and 202201 can change goods; in every other mode selecting a
        // SKU does nothing here.
        if (fromType != 3 && fromType != 4 && fromType != 6 && fromType != 7 && fromType != 202201) return;
        LoadingDialog.show(activity, R.string.submit);
        // The request object holds exactly one change entry with multi set to 0; only fromType 3
        // and 4 send it, while the other modes pass the SKU fields directly.
        ActuaryConfirmChangePo confirmChangePo = new ActuaryConfirmChangePo();
        confirmChangePo.setActuaryMatchResultId(ParseUtil.parseNumber(actuaryMatchResultId));
        confirmChangePo.setForceChange(force);
        confirmChangePo.setStoreChangeMode(mode);
        confirmChangePo.setIsMulti(0);
        List<ActuaryConfirmChangePo.ConfirmChangeOnePo> changeGoods = new ArrayList<>();
        ActuaryConfirmChangePo.ConfirmChangeOnePo onePo = new ActuaryConfirmChangePo.ConfirmChangeOnePo();
        onePo.setGoodsSkuId(ParseUtil.parseNumber(product.getId()));
        onePo.setVirtualGoodsId(ParseUtil.parseNumber(virtualGoodsId));
        changeGoods.add(onePo);
        confirmChangePo.setChangeGoods(changeGoods);
        ResultCallback<ReturnList<ActuaryMatchingGoodsBean>> callback = new ResultCallback<ReturnList<ActuaryMatchingGoodsBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<ActuaryMatchingGoodsBean>> data) {
                LoadingDialog.dismiss();
                // The changed goods list is serialized to JSON for the EventBus message before the
                // page finishes.
                EventBus.getDefault().post(MessageFactory.create(1066,
                        new Gson().toJson(data.getData())));
                finish();
            }

            @Override
            public void onFailed(String code, String msg, Object bean) {
                LoadingDialog.dismiss();
                // Four server codes open a confirm dialog whose confirm button resends the same
                // SKU with force 1; any other code only shows the server message.
                switch (code) {
                    case "10507007":
                        new AlertDialogBuilder(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "该商品为关联使用商品，确认更改则其他关联使用商品的品牌/规格/系列同步变更，请确认" : msg)
                                .setMessageGravity(Gravity.CENTER)
                                .setConfirmTextColor("")
                                .setConfirmText("")
                                .setConfirmListener(v -> submitChangeGoods(1, 0, product))
                                .show();
                        break;
                    // This code alone resends with store change mode 2; the other three confirm
                    // codes keep mode 0.
                    case "10507018":
                        new AlertDialogBuilder(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "建议该商品与相关商品同一商家，是否确认全部更换为当前商家？" : msg)
                                .setMessageGravity(Gravity.CENTER)
                                .setCancelTextColor("")
                                .setCancelText("")
                                .setConfirmTextColor("")
                                .setConfirmText("")
                                .setConfirmListener(v -> submitChangeGoods(1, 2, product))
                                .show();
                        break;
                    case "10507008":
                        new AlertDialogBuilder(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "为了保障您购买的商品能够配套使用，与该商品关联的系列商品将一同更换，是否更换？" : msg)
                                .setMessageGravity(Gravity.CENTER)
                                .setConfirmTextColor("")
                                .setConfirmText("")
                                .setConfirmListener(v -> submitChangeGoods(1, 0, product))
                                .show();
                        break;
                    case "10901006":
                        new AlertDialogBuilder(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "为您选择最佳的购买策略时，需要将某些商品调整到当前更换商品同一商家，是否更换？" : msg)
                                .setMessageGravity(Gravity.CENTER)
                                .setCancelTextColor("")
                                .setCancelText("")
                                .setConfirmTextColor("")
                                .setConfirmText("")
                                .setConfirmListener(v -> submitChangeGoods(1, 0, product))
                                .show();
                        break;
                    default:
                        ToastUtil.show(activity, msg);
                        break;
                }
            }
        };
        // Each change mode has its own endpoint; modes 6, 7 and 202201 send force, the SKU id, the
        // match goods id, the goods id and the quantity.
        if (fromType == 3) {
            ActuaryApi.confirmChange(confirmChangePo, callback);
        } else if (fromType == 4) {
            ActuaryMatchApi.confirmMatchChange(confirmChangePo, callback);
        } else if (fromType == 6) {
            GoodsMatchApi.changeMatchGoods(force, product.getId(), matchGoodsId, product.getGoodsId(), product.getGoodsNum(), callback);
        } else if (fromType == 7) {
            ActuaryConfirmApi.changeActuaryGoods(force, product.getId(), matchGoodsId, product.getGoodsId(), product.getGoodsNum(), callback);
        } else if (fromType == 202201) {
            ActuaryConfirmApi.changeOtherGoods(force, product.getId(), matchGoodsId, product.getGoodsId(), product.getGoodsNum(), callback);
        }
    }

    /**
     * Fetches the product with the request that fits fromType and app type; the shared callback
     * binds it on success and shows the error state on failure.
     */
    private void loadGoodsDetail(int loadType) {
        // Only the first load and retry use type 1 and switch the state holder first;
        // pull-to-refresh, countdown end and bus reloads pass 2.
        if (loadType == 1) {
            loadingHelper.showExtraView();
        }
        ResultCallback<GoodDetailBean> callback = new ResultCallback<GoodDetailBean>() {
            @Override
            public void onSuccess(ResultBean<GoodDetailBean> data) {
                GoodDetailBean goodDetailBean = data.getData();

                // A success with no data is handled as an error, so goodDetail keeps its previous
                // value.
                if (goodDetailBean == null) {
                    onError("");
                    return;
                }
                loadingHelper.showContent();
                refreshLayout.finishRefresh();
                setTopBarVisible(true);
                // goodDetail must be assigned before bindGoodsInfo and updateBottomBar, which both
                // read it.
                goodDetail = goodDetailBean;
                bindGoodsInfo();
                updateBottomBar();
            }

            @Override
            public void onFailed(String code, String msg, Object bean) {
                refreshLayout.finishRefresh();
                setTopBarVisible(false);
                otherCollectionImage.setVisibility(View.GONE);
                if (code.equals("")) {
                    loadingHelper.showErrorMessage("00009999", "");

                    return;
                }
                loadingHelper.showErrorMessage(code, msg);
            }
        };
        // fromType 1 and 5 share the standard detail request; fromType 2 depends on app type, and
        // types other than 2 and 4 send no request.
        if (fromType == 1 || fromType == 5) {
            GoodsApi.getGoodsDetail(goodsId, callback);
        } else if (fromType == 2) {
            switch (AppTypeUtil.getAppType()) {
                case 2:
                    ShopGoodsApi.getShopGoodsDetail(goodsId, callback);
                    break;
                case 4:
                    GoodsDetailApi.getStaffGoodsDetail(goodsId, callback);
                    break;
            }
        } else if (fromType == 3) {
            GoodsApi.getActuaryMatchGoodsDetail(goodsId, actuaryMatchResultId, virtualGoodsId, callback);
        } else if (fromType == 4) {
            GoodsApi.getActuarySupplierGoodsDetail(goodsId, actuaryMatchResultId, virtualGoodsId, callback);
        } else if (fromType == 6) {
            GoodsApi.getMatchGoodsDetail(goodsId, matchGoodsId, callback);
        } else if (fromType == 7) {
            GoodsApi.getMatchActuaryGoodsDetail(goodsId, matchGoodsId, callback);
        } else if (fromType == 202201) {
            GoodsApi.getOtherMatchGoodsDetail(goodsId, matchGoodsId, callback);
        }
    }

    /**
     * The cart entry and the menu button appear only while a product is loaded, and are hidden
     * after a failed load.
     */
    private void setTopBarVisible(boolean isVisible) {
        cartLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        menuButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the SKU's spec value names into one string for applySelection; a SKU without spec
     * values yields only the prefix.
     */
    private String joinSpecs(GoodsInfoBean.GoodsSkuBean goodsSkuBean) {
        StringBuilder specs = new StringBuilder();
        specs.append("");
        if (!CollectionUtil.isEmpty(goodsSkuBean.getGoodsSkuMmSpecsValList())) {
            for (GoodsInfoBean.GoodsSkuMmSpecsValListBean specBean : goodsSkuBean.getGoodsSkuMmSpecsValList()) {
                specs.append(specBean.getSpecsValName()).append("");
            }
            specs.deleteCharAt(specs.length() - 1);
        }
        return specs.toString();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Redraws prices, bottom buttons and activity views for the goods info's current SKU; it
     * returns without changes when there is no current SKU.
     */
    @SuppressLint("")
    private void bindPrice(GoodsInfoBean goodsInfoBean) {
        GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodsInfoBean.getGoodsSku();
        if (goodsSkuBean == null) {
            return;
        }
        // Stored for the alternate bill button, which passes it on when tapped.
        goodsSkuId = goodsSkuBean.getGoodsSkuId();
        otherSubsidyText.setVisibility(View.GONE);
        // Invite-bill shows the subsidy text only for a positive rebate price; turn-on always
        // shows it.
        if (goodsInfoBean.getIsInviteBill() == 1) {
            otherDoText.setText("");
            //是否显示补贴
            if (PriceUtil.isPositive(goodsSkuBean.getRebatePrice())) {
                otherSubsidyText.setVisibility(View.VISIBLE);
                otherSubsidyText.setText("" + PriceUtil.formatAmount(goodsSkuBean.getRebatePrice()) + "");
            }
        } else if (goodsInfoBean.getIsTurnOn() == 1) {
            otherDoText.setText("");
            otherSubsidyText.setVisibility(View.VISIBLE);
            otherSubsidyText.setText("");
        }

        // Any shelf status other than 2 shows only buttonThree; status 2 shows buttonTwo and also
        // buttonOne except in fromType 5.
        if (goodsInfoBean.getShelfStatus() != 2) {
            buttonThree.setVisibility(View.VISIBLE);
            buttonOne.setVisibility(View.GONE);
            buttonTwo.setVisibility(View.GONE);
        } else {
            if (fromType != 5) {
                buttonOne.setVisibility(View.VISIBLE);
            }
            buttonThree.setVisibility(View.GONE);
            buttonTwo.setVisibility(View.VISIBLE);
        }

        // Every optional price view is reset first, so switching to a SKU with a different pricing
        // case leaves no views from the previous one.
        activityTag.setVisibility(View.GONE);
        svipPriceImage.setVisibility(View.GONE);
        limitedTimeLayout.setVisibility(View.GONE);
        activityLogo.setVisibility(View.GONE);
        noActivityPriceLayout.setVisibility(View.GONE);
        subsidyLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.VISIBLE);
        String marketingPrice = goodsSkuBean.getMarketingPrice();
        String svipPrice = goodsSkuBean.getSvipPrice();
        // Without an activity, the branch depends on whether an SVIP price or a positive bill
        // rebate exists.
        if (goodsSkuBean.getGoodsSkuActivity() == null) { // 无活动
            // With neither, the simple price row is used unless the SKU wants the rebate label or
            // is an SVIP-mall item, both of which switch back to the full price block.
            if (TextUtils.isEmpty(svipPrice) && !PriceUtil.isPositive(goodsSkuBean.getBillRebateMoney())) {
                priceLayout.setVisibility(View.GONE);
                noActivityPriceLayout.setVisibility(View.VISIBLE);
                if (goodsSkuBean.getIsShowGoodsRebateLabel() == 1) { // 是否展示补贴标签
                    priceLayout.setVisibility(View.VISIBLE);
                    priceText.setText(PriceFormatter.format(ParseUtil.parseNumber(marketingPrice), true));
                    noActivityPriceLayout.setVisibility(View.GONE);
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie_wu);
                }
                // Checked after the rebate label, so an SVIP-mall SKU always ends with the full
                // price block and the SVIP image.
                if (goodsSkuBean.getPriceTypeLabel() == 2) {//是svip商城
                    priceLayout.setVisibility(View.VISIBLE);
                    noActivityPriceLayout.setVisibility(View.GONE);
                    svipPriceImage.setVisibility(View.VISIBLE);
                }
                // The order count is written only when it is positive; otherwise the view keeps
                // its earlier text.
                if (goodsInfoBean.getOrderNumber() > 0)
                    activityOrderCount.setText("" + goodsInfoBean.getOrderNumber() + ""); // 活动订单数
                if (!TextUtils.isEmpty(marketingPrice)) {
                    noActivityPrice.setText(PriceFormatter.format(ParseUtil.parseNumber(marketingPrice), true));
                }
            } else {
                // The full price block shows the SVIP price with a struck-through marketing price
                // when an SVIP price exists, otherwise the marketing price.
                priceLayout.setBackgroundResource(R.mipmap.dj_price_beijing);
                if (goodsSkuBean.getPriceTypeLabel() == 2) {
                    svipPriceImage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(svipPrice)) {//显示SVIP会员价
                    statusLayout.setVisibility(View.VISIBLE);
                    priceText.setText(PriceFormatter.format(ParseUtil.parseNumber(svipPrice), true));
                    lowPrice.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(marketingPrice)) {//显示商城价
                        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        marketPrice.setText(PriceFormatter.formatPlain(ParseUtil.parseNumber(marketingPrice)));
                    }
                } else { //显示商城价价格
                    priceText.setText(PriceFormatter.format(ParseUtil.parseNumber(marketingPrice), true));
                }
                if (goodsSkuBean.getIsShowGoodsRebateLabel() == 1) { // 是否展示补贴标签
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie_wu);
                }
                // Set after the rebate label background, so a positive bill rebate wins and also
                // shows the subsidy amount.
                if (PriceUtil.isPositive(goodsSkuBean.getBillRebateMoney())) { // 是否展示补贴金额
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie);
                    subsidyLayout.setVisibility(View.VISIBLE);
                    subsidyPrice.setText(PriceUtil.formatAmount(goodsSkuBean.getBillRebateMoney()));
                }
            }
            // Without an activity the default button handlers apply, replacing any set for an
            // earlier SKU's activity.
            setBottomClickListeners();
        } else {
            // Activity branch: the activity price becomes the main price and the crossed-out price
            // is the SVIP price when it compares as greater, otherwise the marketing price.
            GoodsSkuActivityBean skuActivityBean = goodsSkuBean.getGoodsSkuActivity();
            String activityPrice = skuActivityBean.getActivityPrice();
            if (!TextUtils.isEmpty(activityPrice)) {
                priceText.setText(PriceFormatter.format(ParseUtil.parseNumber(activityPrice), true));
                // Activity type 0 gives buttonTwo its own label and a handler opening selector 9
                // in place of the default one.
                if (skuActivityBean.getTypeCode() == 0) {
                    buttonTwo.setText(PriceFormatter.formatWithLabel("", ParseUtil.parseNumber(activityPrice)));
                    buttonTwo.setBackgroundColor(Color.parseColor(""));
                    buttonTwo.setOnClickListener(view -> {
                        if (!ClickGuard.canClick()) {
                            return;
                        }
                        if (skuAdapter != null) skuAdapter.showSkuSelector(9);
                    });
                }
            }
            // For type 0 with a marketing price, buttonOne opens selector 8 and shows the SVIP
            // price when it compares as greater, otherwise the marketing price.
            if (!TextUtils.isEmpty(marketingPrice) && skuActivityBean.getTypeCode() == 0) {
                if (!TextUtils.isEmpty(svipPrice) && PriceCompareUtil.compare(svipPrice, "") == 1) {
                    buttonOne.setText(PriceFormatter.formatWithLabel("", ParseUtil.parseNumber(svipPrice)));
                } else {
                    buttonOne.setText(PriceFormatter.formatWithLabel("", ParseUtil.parseNumber(marketingPrice)));
                }
                buttonOne.setBackgroundColor(Color.parseColor(""));
                buttonOne.setOnClickListener(view -> {
                    if (!ClickGuard.canClick()) {
                        return;
                    }
                    if (skuAdapter != null) skuAdapter.showSkuSelector(8);
                });
            }
            if (!TextUtils.isEmpty(svipPrice) && PriceCompareUtil.compare(svipPrice, "") == 1) {
                marketPrice.setText(PriceFormatter.formatPlain(ParseUtil.parseNumber(svipPrice)));
            } else {
                marketPrice.setText(PriceFormatter.formatPlain(ParseUtil.parseNumber(marketingPrice)));
            }
            marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            statusLayout.setVisibility(View.VISIBLE);
            priceLayout.setBackgroundColor(Color.parseColor(""));
            // Type 0 shows the activity logo, tag and count number; every other type uses the
            // limited-time row and restores the default buttons.
            if (skuActivityBean.getTypeCode() == 0) {
                activityLogo.setVisibility(View.VISIBLE);
                lowPrice.setVisibility(View.VISIBLE);
                activityTag.setVisibility(View.VISIBLE);
                lowPrice.setText("");
                activityTag.setText(skuActivityBean.getNumber() + "");
                activityId = "";
            } else {
                setBottomClickListeners();
                limitedTimeLayout.setVisibility(View.VISIBLE);
                lowPrice.setVisibility(View.GONE);
                // Starts a countdown on countdownText from the remaining time in milliseconds;
                // when it reaches zero the handler reloads the product.
                startCountDown(skuActivityBean.getResidueDate());
                activityId = "";
            }
        }

    }


    private AutoLinearLayout superCouponLayout;
    private RKAnimationImageView menuButton;
    private AutoLinearLayout flLayout;
    private TextView title01, title02, title03, superCouponName;
    private RKAnimationImageView backView;

    private RKAnimationLinearLayout goodsTabLayout;
    private AutoLinearLayout seeMoreLayout;
    private ImageView goodsTabTopImage;
    private TextView tabContent;
    private FlowLayout tabFlowLayout;

    /**
     * Created lazily in bindGoodsInfo; whichever is attached last stays on the specs list.
     */
    private CategoryAdapter categoryAdapter;
    private GoodsSpecAdapter specsAdapter;

    /**
     * Finds every view, sizes the image area and status bar spacers, picks the starting bottom
     * bars from fromType and wires refresh, retry, scroll and click handling.
     */
    private void initView() {
        otherBottomLayout = findViewById(R.id.other_bottomLayout);
        otherStore = findViewById(R.id.other_store);
        otherCustomer = findViewById(R.id.other_customer);
        otherAdd = findViewById(R.id.other_add);
        otherBuyButton = findViewById(R.id.other_buy);
        otherBill = findViewById(R.id.other_bill);
        otherDoText = findViewById(R.id.other_do);
        otherSubsidyText = findViewById(R.id.other_subsidy);
        subsidyLayout = findViewById(R.id.subsidy_layout);
        subsidyPrice = findViewById(R.id.subsidy_price);
        customerServiceIcon = findViewById(R.id.tanChuangKeFu);
        AutoLinearLayout okLayout = findViewById(R.id.ok_layout);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = findViewById(R.id.load_failed_layout);

        //设置高度
        AutoRelativeLayout reLayout = findViewById(R.id.imageLayout);
        // The image area's height is set to the screen width, making the gallery square.
        reLayout.setLayoutParams(new AutoLinearLayout.LayoutParams(AutoLinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getScreenWidth(activity)));

        View fl_state_view02 = findViewById(R.id.fl_state_view02);
        View fl_state_view01 = findViewById(R.id.fl_state_view01);
        // Both status bar spacers get the status bar's height so the top bar content starts below
        // it.
        LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        fl_state_view02.setLayoutParams(linParams);
        fl_state_view01.setLayoutParams(linParams);


        bottomLayout = findViewById(R.id.bottomLayout);
        LinearLayout actuaryLayout = findViewById(R.id.actuary_but_layout);
        storefrontLayout = findViewById(R.id.storefront02);
        customerLayout = findViewById(R.id.customer);
        changeActuaryButton = findViewById(R.id.change_actuary);
        lowPrice = findViewById(R.id.low_price);
        svipPriceImage = findViewById(R.id.svip_price_img);
        statusLayout = findViewById(R.id.statue_show_layout);
        priceLayout = findViewById(R.id.price_layout);
        activityOrderCount = findViewById(R.id.activity_is_order);
        noActivityPrice = findViewById(R.id.djPrice_no);
        noActivityPriceLayout = findViewById(R.id.dj_price_no_activity);
        activityBox = findViewById(R.id.activity_recyclerview_box);
        activityImageBox = findViewById(R.id.activity_goods_img_recyclerview_box);
        scrollView = findViewById(R.id.scrollView_p);
        priceText = findViewById(R.id.djPrice);
        marketPrice = findViewById(R.id.djPrice03);
        barrageBanner = findViewById(R.id.activity_prompt);
        activityLogo = findViewById(R.id.activity_logo);
        activityTag = findViewById(R.id.activity_tag);
        countdownText = findViewById(R.id.buySurplusTime);
        limitedTimeLayout = findViewById(R.id.activity_xian_shi);
        couponLayout = findViewById(R.id.coupon_layout);
        couponTags = findViewById(R.id.add_coupon);
        loadingGif = findViewById(R.id.gifImageView);
        imagesPager = findViewById(R.id.images);
        imagesCountButton = findViewById(R.id.imagesTv);
        productName = findViewById(R.id.productName);
        refreshLayout = findViewById(R.id.refreshLayout);
        collectionIcon = findViewById(R.id.collectionIV);
        collectionText = findViewById(R.id.collectionTV);
        collectionLayout = findViewById(R.id.collection);
        cartImage = findViewById(R.id.cart_image);
        otherCollectionImage = findViewById(R.id.other_collection);
        cartLayout = findViewById(R.id.cart);
        buttonOne = findViewById(R.id.but01);
        buttonTwo = findViewById(R.id.but02);
        buttonThree = findViewById(R.id.but03);
        title01 = findViewById(R.id.title01);
        title02 = findViewById(R.id.title02);
        title03 = findViewById(R.id.title03);
        backView = findViewById(R.id.back);
        menuButton = findViewById(R.id.menu);
        flLayout = findViewById(R.id.fl_layout);


        superCouponLayout = findViewById(R.id.super_coupon_layout);
        superCouponName = findViewById(R.id.super_coupon_name);
        goodsTabLayout = findViewById(R.id.goods_tab_layout);
        seeMoreLayout = findViewById(R.id.see_more_layout);
        goodsTabTopImage = findViewById(R.id.img_goods_tab_top);
        tabFlowLayout = findViewById(R.id.tab_fl);
        tabContent = findViewById(R.id.tab_content);

        // All bottom bars start hidden, and only the one matching fromType is shown; fromType 2
        // and other values leave them all hidden.
        cartLayout.setVisibility(View.GONE);
        otherCollectionImage.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        otherBottomLayout.setVisibility(View.GONE);
        actuaryLayout.setVisibility(View.GONE);
        // fromType 5 shows the standard bar without the collect entry and without buttonOne.
        if (fromType == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
        } else if (fromType == 3 || fromType == 4 || fromType == 6 || fromType == 7 || fromType == 202201) {
            actuaryLayout.setVisibility(View.VISIBLE);
        } else if (fromType == 5) {
            bottomLayout.setVisibility(View.VISIBLE);
            collectionLayout.setVisibility(View.GONE);
            buttonOne.setVisibility(View.GONE);
        }
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more is disabled, so only pull-down refresh starts a reload; the header swaps
        // between two loading images while it animates.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadGoodsDetail(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // The state holder switches among the content, failed and loading layouts; retry repeats
        // the first-load path with type 1.
        loadingHelper = new LoadStateHolder(okLayout, loadFailedLayout, loadingLayout) {
            @Override
            protected void onRetry() {
                loadGoodsDetail(1);
            }
        };
        // Starts with the transparent-bar look before any scroll, then installs the scroll and
        // click handlers, which need the views found above.
        setTitleAlpha(0);
        setScrollListener();
        setClickListeners();

    }


    /*轮播效果*/
    private final ViewPager.PageTransformer pageTransformer = (view, position) -> {

        // Pages farther than one width from center are made transparent; pages within one width
        // are opaque and shifted so they appear to move vertically.
        if (position < -1) {
            view.setAlpha(0);

        } else if (position <= 1) {

            view.setAlpha(1);
            // The X shift cancels the pager's horizontal slide while the Y shift moves the page by
            // its height: at position 0.5 a page is moved back by half its width and down by half
            // its height.
            view.setTranslationX(view.getWidth() * -position);

            view.setTranslationY(view.getHeight() * position);

        } else {
            view.setAlpha(0);

        }
    };

    /**
     * Drives the promotion countdown: each what 1 message renders hours, minutes and seconds for
     * the remaining time and re-posts itself one second later.
     */
    @SuppressLint("HandlerLeak")
    private final Handler countDownHandler = new Handler() {
        @Override
        @SuppressLint("CheckResult")
        public void handleMessage(Message msg) {
            try {
                CountDownBean countDownBean = (CountDownBean) msg.obj;
                TagTextView textView = countDownBean.getTimeTextView();
                long downTime = countDownBean.getDownTime();
                // At zero or below the product is reloaded instead of rendering, and no further
                // tick is posted.
                if (downTime <= 0) {
                    loadGoodsDetail(2);
                    return;
                }
                textView.setVisibility(View.VISIBLE);
                // Splits milliseconds into parts: 3,725,000 ms gives 1 hour, 125,000 ms left
                // giving 2 minutes, and 5,000 ms left giving 5 seconds, shown with minutes and
                // seconds padded as 02 and 05.
                long hours = downTime / (60 * 60 * 1000);
                long minutes = downTime % (60 * 60 * 1000) / (60 * 1000);
                long seconds = downTime % (60 * 60 * 1000) % (60 * 1000) / 1000;

                int txtColor = Color.parseColor("");
                int bgColor = Color.parseColor("");
                ArrayList<TagTextView.TagItem> tagItems = new ArrayList<>();
                tagItems.add(new TagTextView.TagItem(hours < 10 ? "" + hours + "" : hours + "",
                        txtColor,
                        bgColor,
                        4));
                tagItems.add(new TagTextView.TagItem(minutes < 10 ? "0" + minutes + "" : minutes + "",
                        txtColor,
                        bgColor,
                        4));
                tagItems.add(new TagTextView.TagItem(seconds < 10 ? "0" + seconds : seconds + "",
                        txtColor,
                        bgColor,
                        4));
                textView.setTags("", tagItems, true);
                // Pending what 1 messages are removed before re-posting, so if two countdowns
                // overlap, the one that ticks drops the other's pending message and only one keeps
                // running.
                removeMessages(1);
                // The same bean carries the remaining time from tick to tick, 1000 ms less each
                // time.
                countDownBean.setDownTime(downTime - 1000);
                Message msg2 = new Message();
                msg2.what = 1;
                msg2.obj = countDownBean;
                sendMessageDelayed(msg2, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Pager adapter over views built in advance; pages are added to the container when requested
     * and removed when the pager drops them.
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        private final List<View> views;

        ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return this.views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view itself is the page key, which isViewFromObject matches by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }
    }

    /**
     * Bus listener registered in onCreate; message 4416 reloads the product without switching the
     * state holder.
     */
    private final MessageDispatcher.Listener messageListener = m -> {
        if (m.what == 4416) {
            loadGoodsDetail(2);
        }
    };

    /**
     * The first tick is posted with no delay, so the time appears at once and then every second.
     */
    private void startCountDown(long time) {
        CountDownBean countDownBean = new CountDownBean();
        countDownBean.setDownTime(time);
        countDownBean.setTimeTextView(countdownText);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = countDownBean;
        countDownHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * Shows the first coupon's name as a tag and the second one's if present; further coupons are
     * not shown, and the list must not be empty.
     */
    private void bindCoupons(List<CouponBean> coupons) {
        List<TagCenterTextView.TagItem> tagItems = new ArrayList<>();
        tagItems.add(new TagCenterTextView.TagItem(coupons.get(0).getName(), Color.parseColor(""), Color.parseColor(""), 4, 25));
        if (coupons.size() > 1) {
            tagItems.add(new TagCenterTextView.TagItem(coupons.get(1).getName(), Color.parseColor(""), Color.parseColor(""), 4, 25));
        }
        couponTags.setTags("", tagItems);
    }

    /**
     * Two looks only: above 0.8 the tabs show on an opaque white bar with dark icons on clear
     * backgrounds; otherwise the tabs hide, the bar is clear and the icons turn white on a
     * translucent dark backing.
     */
    private void setTitleAlpha(float alpha) {
        float ap = 0;
        if (alpha > 0.8) {
            title01.setVisibility(View.VISIBLE);
            title02.setVisibility(View.VISIBLE);
            title03.setVisibility(View.VISIBLE);
            ap = 0;
        } else {
            title01.setVisibility(View.GONE);
            title02.setVisibility(View.GONE);
            title03.setVisibility(View.GONE);
            ap = 255;
        }

        flLayout.setBackgroundColor(Color.argb(ap == 0 ? 255 : 0, 255, 255, 255));
        // With ap 255 the backing alpha is (int)(255 × 0.3) = 76; with ap 0 it is 0, fully clear.
        backView.setBackgroundColor(Color.argb((int) (ap * 0.3), 0, 0, 0));
        backView.setColorFilter(Color.argb((255), (int) ap, (int) ap, (int) ap));

        menuButton.setBackgroundColor(Color.argb((int) (ap * 0.3), 0, 0, 0));
        menuButton.setColorFilter(Color.argb((255), (int) ap, (int) ap, (int) ap));

        cartImage.setBackgroundColor(Color.argb((int) (ap * 0.3), 0, 0, 0));
        cartImage.setColorFilter(Color.argb((255), (int) ap, (int) ap, (int) ap));

        otherCollectionImage.setBackgroundColor(Color.argb((int) (ap * 0.3), 0, 0, 0));
        // The tint is skipped while collected, so the selected collect icon keeps its own colors.
        if (!collected) otherCollectionImage.setColorFilter(Color.argb((255), (int) ap, (int) ap, (int) ap));


    }
}
