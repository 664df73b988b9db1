/*
 * Shows the user's addresses on a pull-to-refresh screen, in a mode picked by the fromType extra.
 * In mode 1 one request fetches every address and splits it into a valid list and, in a separate
 * section, an out-of-area list. In other modes the valid list is paged through the shared
 * LoadStateController, with refresh and load more. Adapter callbacks, the refresh header, the
 * retry view and results from launched screens all lead back into loadAddressList or loadPage.
 * Outside mode 0, tapping a valid item returns it to the caller as JSON and closes the screen.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.app.message.redpoint.RedPointHelper;
import com.core.app.network.api.common.address.AddressApi;
import app.base.core.util.MessageFactory;

import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;

import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.address.AddressListBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.module.user.adapter.AddressAdapter;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.manager.FullyLinearLayoutManager;
import com.soltatro.library.widget.slide.SlideRecyclerView;
import com.google.gson.Gson;
import com.ruking.frame.library.view.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class AddressListActivity extends BaseThreadActivity {

    /**
     * Mode read from the fromType extra, 0 when the extra is absent: 0 opens the editor on item
     * taps, 1 loads all addresses at once, and 2 pages like mode 0 but marks the address matching
     * addressId.
     */
    private int fromType;

    /**
     * Id of the address to show as selected; it is compared with each loaded bean's id and also
     * handed to the valid adapter.
     */
    private String addressId;

    /**
     * Badge view that RedPointHelper refreshes on every onResume.
     */
    private View redImage;

    private AutoLinearLayout loadingLayout;

    private AutoLinearLayout loadFailedLayout;

    /**
     * Animation in the refresh header; its image is swapped to loading when the header starts
     * animating and back to loading1 when it finishes.
     */
    private GifImageView loadingGif;

    private SlideRecyclerView validList;

    /**
     * Holds out-of-area addresses; only loadAddressList fills it.
     */
    private SlideRecyclerView invalidList;

    /**
     * Section around invalidList, shown only when loadAddressList finds at least one out-of-area
     * address.
     */
    private AutoLinearLayout invalidLayout;

    private AddressAdapter validAdapter;

    private AddressAdapter invalidAdapter;

    private SmartRefreshLayout refreshLayout;

    private LoadStateController loadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Both extras must be read before initView, which uses fromType for the title, the
        // adapters and the first load.
        fromType = getIntent().getIntExtra("fromType", 0);
        addressId = getIntent().getStringExtra("addressId");
        initView();
    }

    private void initView() {
        ImageView backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView menuView = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        validList = findViewById(R.id.autoRecyclerView);
        invalidList = findViewById(R.id.invalidRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        invalidLayout = findViewById(R.id.invalid_layout);
        TextView submitTv = findViewById(R.id.but_tv);
        View submitView = findViewById(R.id.but);

        backView.setImageResource(R.mipmap.artisan_03);
        // Mode 0 gets the title "My addresses"; every other mode gets "Select address".
        titleView.setText(fromType == 0 ? "我的地址" : "选择地址");
        titleView.setVisibility(View.VISIBLE);
        menuView.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuView.setVisibility(View.VISIBLE);
        submitTv.setText("新建地址");

        backView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            // Only mode 1 posts the EventBus message before going back; the other modes just go
            // back.
            if (fromType == 1) {
                EventBus.getDefault().post(MessageFactory.create(4425));
            }
            onBackPressed();
        });

        menuView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        submitView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            EditAddressActivity.start(activity, "");
        });

        initAdapters();
        validList.setLayoutManager(new FullyLinearLayoutManager(activity));
        validList.setNestedScrollingEnabled(false);
        // requireNonNull fails at once if the list has no item animator; a change duration of zero
        // shows item updates without the change animation.
        Objects.requireNonNull(validList.getItemAnimator()).setChangeDuration(0);
        validList.setAdapter(validAdapter);

        invalidList.setLayoutManager(new FullyLinearLayoutManager(activity));
        invalidList.setNestedScrollingEnabled(false);
        Objects.requireNonNull(invalidList.getItemAnimator()).setChangeDuration(0);
        invalidList.setAdapter(invalidAdapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Load more stays off until a paged load enables it, and loadAddressList turns it off
        // again because the full list has no further pages.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Only loadPage turns load more on, so this appends pages in the paged modes.
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pulling down reloads the full list in mode 1 and refetches the first page, as
                // type 2, in the other modes.
                if (fromType == 1) {
                    loadAddressList();
                } else {
                    loadPage(2);
                }
            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                AddressListActivity.this.loadingGif
                        .setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                AddressListActivity.this.loadingGif
                        .setImageResource(R.mipmap.loading);
            }
        });

        // Retry starts again as the first load: the full list in mode 1, else a paged first load
        // (type 1), which shows the loading state.
        loadState = new LoadStateController(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                if (fromType == 1) {
                    loadAddressList();
                } else {
                    loadPage(1);
                }
            }
        };
        // The first load follows the same mode split as refresh and retry, but as type 1 it shows
        // the loading state.
        if (fromType == 1) {
            loadAddressList();
        } else {
            loadPage(1);
        }
    }

    private void initAdapters() {
        validAdapter = new AddressAdapter(activity, fromType) {
            @Override
            protected void onEditClick(AddressListBean addressListBean) {
                EditAddressActivity.startWithBean(AddressListActivity.this.activity, addressListBean.getId(), addressListBean);
            }

            @Override
            protected void onItemClick(AddressListBean addressListBean) {
                // In mode 0 a tap edits the address. In any other mode the bean is serialised with
                // Gson under "data" and returned with RESULT_OK, which ends the screen.
                if (AddressListActivity.this.fromType == 0) {
                    EditAddressActivity.startWithBean(AddressListActivity.this.activity, addressListBean.getId(), addressListBean);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", new Gson().toJson(addressListBean));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            protected void onDataChanged() {
                validList.closeMenu();
                // A change in the valid list reloads the full list in mode 1 and refetches the
                // first page otherwise, whereas a change in the invalid list reloads the full list.
                if (fromType == 1) {
                    loadAddressList();
                } else {
                    loadPage(2);
                }
            }

        };
        // Selection reaches the adapter twice: through this id and through the isSelect flag set
        // on matching beans while loading.
        validAdapter.setSelectedId(addressId);
        // Taps do nothing in this adapter, so out-of-area addresses can be edited but never
        // picked.
        invalidAdapter = new AddressAdapter(activity, fromType) {
            @Override
            protected void onEditClick(AddressListBean addressListBean) {
                EditAddressActivity.startWithBean(AddressListActivity.this.activity, addressListBean.getId(), addressListBean);
            }

            @Override
            protected void onItemClick(AddressListBean addressListBean) {
            }

            @Override
            protected void onDataChanged() {
                invalidList.closeMenu();
                // Any change here reloads the full list, even in the paged modes, because only
                // loadAddressList fills the invalid section.
                loadAddressList();
            }

        };
    }

    public static void launchFromType(Activity activity, int fromType) {
        launch(activity, fromType, "");
    }

    public static void launchWithAddressId(Activity activity, String addressId, int fromType) {
        launch(activity, fromType, addressId);
    }

    /**
     * Every launcher ends here, so the caller gets the picked address in its onActivityResult
     * under request code 4374.
     */
    public static void launch(Activity activity, int fromType, String addressId) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("addressId", addressId);
        activity.startActivityForResult(intent, 4374);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 4374 triggers a reload: modes 0 and 2 refetch the first page,
        // mode 1 reloads the full list, and any other mode does nothing.
        if (requestCode == 4374 && resultCode == RESULT_OK) {
            if (fromType == 0 || fromType == 2) {
                loadPage(2);
            } else if (fromType == 1) {
                loadAddressList();
            }
        }
    }

    // Loads every address at once and shows the ones outside the service area in a separate list.
    private void loadAddressList() {
        AddressApi.getAllAddressList(new ResultCallback<PageResultBean<AddressListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AddressListBean>> resultBean) {
                PageResultBean<AddressListBean> pageResultBean = resultBean.getData();
                // A missing or empty list goes to onError with the code 00009999 instead of
                // showing an empty screen.
                if (pageResultBean != null && !CollectionUtil.isEmpty(pageResultBean.getList())) {
                    loadState.showContent();
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishRefresh();
                    List<AddressListBean> allList = pageResultBean.getList();
                    List<AddressListBean> validBeans = new ArrayList<>();
                    List<AddressListBean> invalidBeans = new ArrayList<>();
                    // For example, beans with isOutOfArea values 0, 1, 0 put the first and third
                    // into validBeans and the second into invalidBeans. Only the valid ones can be
                    // marked selected.
                    for (int i = 0; i < allList.size(); i ++) {
                        if (allList.get(i).getIsOutOfArea() == 0) {
                            validBeans.add(allList.get(i));
                            if (addressId.equals(allList.get(i).getId())) {
                                allList.get(i).setIsSelect(true);
                            }
                        } else {
                            invalidBeans.add(allList.get(i));
                        }
                    }
                    validAdapter.setList(validBeans);
                    // The invalid section is hidden again when a reload finds no out-of-area
                    // addresses, so a stale section does not stay on screen.
                    if (invalidBeans.size() > 0) {
                        invalidLayout.setVisibility(View.VISIBLE);
                        invalidAdapter.setList(invalidBeans);
                    } else {
                        invalidLayout.setVisibility(View.GONE);
                    }
                } else {
                    onError("00009999");
                }
            }

            @Override
            public void onFailed(String code, String msg, Object o) {
                // Any failure ends the refresh and shows the error view with the returned code and
                // message.
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                loadState.showError(code, msg);
            }
        });
    }

    // type: 1 first load, 2 refresh, 3 load more
    private void loadPage(final int type) {
        // Only a first load shows the full-screen loading state; refresh and load more rely on the
        // refresh layout's own indicators.
        if (type == 1) {
            loadState.showLoading();
        }
        AddressApi.getAddressList(loadState.getPageParams(type), new ResultCallback<PageResultBean<AddressListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AddressListBean>> resultBean) {
                PageResultBean<AddressListBean> pageResultBean = resultBean.getData();
                if (pageResultBean != null && !CollectionUtil.isEmpty(pageResultBean.getList())) {
                    // loadState is told about a refresh only after it succeeds.
                    if (type == 2) {
                        loadState.onRefreshed();
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    loadState.showContent();
                    // Matching beans are marked only in mode 2; mode 0 leaves selection to the
                    // adapter's selected id.
                    if (fromType == 2) {
                        for (AddressListBean bean : pageResultBean.getList()) {
                            if (addressId.equals(bean.getId())) {
                                bean.setIsSelect(true);
                            }
                        }
                    }
                    // Load more appends the page, while a first load or refresh replaces the whole
                    // list.
                    if (type == 3) {
                        validAdapter.addList(pageResultBean.getList());
                    } else {
                        validAdapter.setList(pageResultBean.getList());
                    }
                    // Every successful paged load turns load more back on.
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    onError("00009999");
                }

            }

            @Override
            public void onFailed(String code, String msg, Object o) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A first load, or a refresh failing with 00009999, shows the error view. Other
                // refresh failures keep the current list, and a failed load more shows the message
                // as a toast and tells loadState.
                if (type == 1 || (type == 2 && code.equals("00009999"))) {
                    loadState.showError(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadState.onLoadMoreFailed();
                }
                // For example, a load more that fails with another code leaves load more on, while
                // the code 00009999 turns it off.
                refreshLayout.setEnableLoadMore(!code.equals("00009999"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is refreshed after returning from NewsActivity or any
        // other screen.
        RedPointHelper.refresh(redImage);
    }
}
