/*
 * Lets a user pick a city, load that city's skill packages for one package type, tick some of them
 * and submit the ticked ids for certification. Choosing a city in the picker stores it and starts
 * the package load. A successful load fills the list and shows the bottom bar, while a failed load
 * shows the error view, whose retry loads again. The submit handler reads two pieces of shared
 * state: the selected city, and the package list, which is set only once an item in the current
 * list is tapped. The red dot on the message button is refreshed on every resume.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.core.dialog.LoadingDialog;
import common.core.app.http.api.impl.city.CityApi;
import common.core.app.http.api.impl.skill.SkillPackageApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.CollectionUtil;

import com.core.app.message.redpoint.RedPointHelper;

import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.user.AllSkillPackageBean;
import com.soltatro.library.R;
import com.soltatro.library.picker.OptionPicker;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.util.comparator.CityComparator;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.recycler.CommonRecyclerAdapter;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CertificationWorkerTypeActivity extends BaseThreadActivity {

    private ImageView backButton;
    private TextView titleText;
    private ImageView messageButton;
    private View redDot;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private MyScrollView okLayout;

    private CommonRecyclerView skillPackageList;
    private RKAnimationButton submitButton;
    private AutoLinearLayout cityPickLayout;
    private TextView cityNameText;

    private AutoLinearLayout bottomLayout;

    /**
     * Null until an item in the current list is tapped. It then holds the same list the adapter
     * shows, so the select flag on each item is what submit reads.
     */
    private List<AllSkillPackageBean> skillPackages;

    private String skillPackageTypeId;
    private LoadStateController stateView;

    /**
     * Set only by the city picker. Its city code is used both to load packages and to submit.
     */
    private CityBean selectedCity;

    private void initView(){
        bottomLayout = findViewById(R.id.bottom_layout);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        messageButton = findViewById(R.id.menu01);
        redDot = findViewById(R.id.red_image);

        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        okLayout = findViewById(R.id.ok_layout);

        skillPackageList = findViewById(R.id.skill_package);
        submitButton = findViewById(R.id.but);
        cityPickLayout = findViewById(R.id.city_pick_layout);
        cityNameText = findViewById(R.id.city_name);

        backButton.setOnClickListener(view -> {
            // ClickGuard.canClick drops repeated taps, and every click handler here checks it
            // first.
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });

        messageButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            NewsActivity.start(activity);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationworkertype);

        initView();

        // Both extras are empty strings when the screen is opened through start, which passes ""
        // for each.
        skillPackageTypeId = getIntent().getStringExtra("skillPackageTypeId");  //技能包类型ID
        String skillName = getIntent().getStringExtra("skillName");             //技能名称
        backButton.setImageResource(R.mipmap.artisan_03);
        // An empty or missing name gives the default title; a name "X" gives "X认证".
        titleText.setText(TextUtils.isEmpty(skillName) ? "技能认证" : skillName + "认证");
        titleText.setVisibility(View.VISIBLE);
        messageButton.setVisibility(View.VISIBLE);
        messageButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        stateView = new LoadStateController(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadSkillPackages();
            }
        };
        // The controller is switched to content but the content area is then made invisible, so
        // nothing shows until a city is picked and its packages load, at which point it is made
        // visible.
        stateView.showContent();
        okLayout.setVisibility(View.INVISIBLE);

        //初始化事件集合
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including when coming back from the message screen opened by the
        // top-right button.
        RedPointHelper.refresh(redDot);
    }

    public void bindClickListeners() {
        submitButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            // skillPackages is still null when no item has been tapped since the last list load,
            // so this check rejects that case before any dialog opens.
            if(CollectionUtil.isEmpty(skillPackages)) {
                ToastUtil.show(activity, "至少选择一个技能包");
                return;
            }
            if(selectedCity == null) {
                ToastUtil.show(activity, "请选择城市");
                return;
            }

            // The dialog is shown before the ids are collected, so the no-selection branch below
            // has to dismiss it itself.
            LoadingDialog.show(activity, R.string.submit);
            List<String> skillPackageIds = new ArrayList<>();
            // Only flagged items are sent. A list where every tap was undone gives an empty id
            // list: tapping A twice leaves A unselected and skillPackages non-null, but no ids.
            for(AllSkillPackageBean d : skillPackages) {
                if(d.isSelect()) {
                    skillPackageIds.add(d.getId());
                }
            }
            if (skillPackageIds.isEmpty()) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "至少选择一个技能包");
                return;
            }

            // Inside this lambda, this is the activity, which is handed to the submit callback.
            SkillPackageApi.submitSkillPackages(skillPackageTypeId, selectedCity.getCityCode(), skillPackageIds, new SkillCertificationSubmitCallback(this));
        });

        cityPickLayout.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) return;
            // Each tap fetches the city list again instead of reusing an earlier one.
            loadCities();
        });
    }

    public static void start(Activity activity) {
        startWithSkill(activity, "", "");
    }

    private void loadSkillPackages() {
        // This runs only after a city is chosen, or on retry after a failed load, and both of
        // those paths already have a city set.
        stateView.showLoading();
        CityBean city = selectedCity;
        if(city == null) return;

        SkillPackageApi.getSkillPackageList(city.getCityCode(), skillPackageTypeId, new ResultCallback<PageResultBean<AllSkillPackageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AllSkillPackageBean>> objectResultBean) {
                PageResultBean<AllSkillPackageBean> pageList = objectResultBean.getData();
                if (pageList == null || CollectionUtil.isEmpty(pageList.getList())) {
                    // An absent page or an empty list goes to the callback's own error path with a
                    // fixed code, so an empty list is never shown.
                    onError("00009999");
                    return;
                }
                stateView.showContent();
                // Both calls are needed because onCreate left the content area invisible after
                // switching to content.
                okLayout.setVisibility(View.VISIBLE);

                List<AllSkillPackageBean> list = pageList.getList();
                showSkillPackages(list);
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                stateView.showError(code, msg);
                // Hides the bottom bar, which is shown only after a successful load.
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建方法
     *
     * @param activity           调用方页面
     * @param skillPackageTypeId 技能包类型参数
     */
    public static void startWithSkill(Activity activity, String skillPackageTypeId, String skillName) {
        Intent intent = new Intent(activity, CertificationWorkerTypeActivity.class);
        intent.putExtra("skillPackageTypeId", skillPackageTypeId);
        intent.putExtra("skillName", skillName);
        // Opened for a result with request code 4377, so the calling activity can match the result
        // by that code.
        activity.startActivityForResult(intent, 4377);
    }

    private void showSkillPackages(List<AllSkillPackageBean> data) {
        // A new city's list needs a tap again before submitting; the old city's ticks are not sent.
        skillPackages = null;
        skillPackageList.setAdapter(new CommonRecyclerAdapter<AllSkillPackageBean>(data, skillPackageList, skillPackageList, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_skill_type;
            }

            @Override
            protected void onItemClick(int index) {

            }

            @Override
            protected void initView(CommonRecyclerView recycler, ViewGroup viewGroup) {

            }

            @Override
            protected void bindData(CommonRecyclerAdapter.ViewHolder viewHolder, final AllSkillPackageBean item, final int i) {
                final RKAnimationLinearLayout layout = viewHolder.getView(R.id.layout);
                TextView name = viewHolder.getView(R.id.name);
                final TextView skillRemark = viewHolder.getView(R.id.skill_remark);
                final ImageView selectionView = viewHolder.getView(R.id.selection);

                name.setText(item.getSkillPackageName());
                skillRemark.setText(item.getSkillPackageRemark());
                if (item.isSelect()) {
                    selectionView.setImageResource(R.mipmap.xuanzhong);
                } else {
                    selectionView.setImageResource(R.mipmap.icon_weixuan);
                }

                layout.setOnClickListener(view -> {
                    if (!ClickGuard.canClick()) return;
                    // data.get(i) and item are the same element, so this flips that element's flag
                    // in the shared list. After the first tap skillPackages points at this list,
                    // and notifyDataSetChanged redraws every row so each tick icon matches its
                    // flag.
                    data.get(i).setSelect(!item.isSelect());

                    skillPackages = data;
                    notifyDataSetChanged();
                });
            }
        });
    }

    public void loadCities() {
        CityApi.getCityList(new ResultCallback<ReturnList<CityBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<CityBean>> objectResultBean) {
                ReturnList<CityBean> cityBeanReturnList = objectResultBean.getData();
                // A missing or empty city list opens no picker and shows no message. A failed
                // request shows its message.
                if(cityBeanReturnList == null || CollectionUtil.isEmpty(cityBeanReturnList.getList())) {
                    return;
                }
                List<CityBean> list = cityBeanReturnList.getList();
                // Sorts the returned list in place with CityComparator before it reaches the
                // picker.
                Collections.sort(list, new CityComparator());
                showCityPicker(list);
            }

            @Override
            public void onFailed(String resultCode, String msg, Object data) {
                // Shows the request's own message text.
                ToastUtil.show(activity, msg);
            }
        });
    }

    private void showCityPicker(List<CityBean> data) {
        new OptionPicker<CityBean>(activity, "选择城市", data) {
            @Override
            protected String getItemName(CityBean t) {
                return t.getCityName();
            }

            @Override
            protected void onSelected(CityBean item) {
                // Picking any city, even the one already chosen, reloads the packages, and the new
                // list resets skillPackages to null.
                selectedCity = item;
                cityNameText.setText(item.getCityName());
                loadSkillPackages();
            }
        }.show();
    }
}
