/*
 * Shows the details of one skill certification record, picked by the "id" intent extra. onCreate
 * sets the layout, reads the id and calls initView. initView wires the back and message buttons,
 * builds a LoadStateController whose retry repeats the request, and starts the first load.
 * loadDetail fetches the record through SkillApi, switches to the content view when data arrives,
 * and hands the record to bindDetail. bindDetail fills the text fields and shows only the sections
 * that match the audit state. onResume refreshes the red dot on the message icon.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.common.lib.http.api.service.user.SkillApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;

import com.core.app.message.redpoint.RedPointHelper;

import com.soltatro.framework.component.LoadStateController;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.SkillRecordDetail;
import com.soltatro.library.R;
import com.soltatro.library.navigation.SkillPackageNavigator;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SkillRecordDetailsActivity extends BaseThreadActivity {

    /**
     * Read once from the "id" extra in onCreate and sent unchanged on every load and retry; it is
     * null if the activity was started without that extra.
     */
    private String recordId;

    private RKAnimationButton butNext;
    private AutoLinearLayout butLayout;
    private TextView skillState;
    private TextView skillDetail;
    private TextView stateRemark;
    private AutoLinearLayout remarkLayout;
    private TextView remarkContent;
    private TextView remarkTime;
    private TextView cityName;
    private TextView skillPackage;
    private View redImage;
    /**
     * Switches between the loading, failed and ok layouts. Both request callbacks use it, so it
     * must be assigned before loadDetail first runs.
     */
    private LoadStateController loadingHelper;

    private void initView() {
        butNext = findViewById(R.id.but);
        butLayout = findViewById(R.id.but_layout);
        remarkLayout = findViewById(R.id.remark_layout);
        skillState = findViewById(R.id.skill_state);
        skillDetail = findViewById(R.id.skill_detail);
        stateRemark = findViewById(R.id.state_remark);
        remarkContent = findViewById(R.id.remark_content);
        remarkTime = findViewById(R.id.remark_time);
        cityName = findViewById(R.id.city_name);
        skillPackage = findViewById(R.id.skill_package);

        ImageView backImage = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = findViewById(R.id.load_failed_layout);
        ImageView menuView = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        // The message icon in the header is hidden by default; it is shown here and opens
        // NewsActivity through the click guard.
        menuView.setVisibility(View.VISIBLE);
        menuView.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        AutoRelativeLayout okLayout = findViewById(R.id.ok_layout);
        backImage.setImageResource(R.mipmap.artisan_03);
        backImage.setOnClickListener(v -> {
            // Taps are ignored while ClickGuard.canClick() returns false.
            if (!ClickGuard.canClick()){
                return;
            }
            onBackPressed();
        });
        menuView.setOnClickListener(v -> {
            if (!ClickGuard.canClick()){
                return;
            }
            NewsActivity.start(activity);
        });
        titleView.setText("认证详情");
        titleView.setVisibility(View.VISIBLE);

        // The anonymous subclass makes the failed layout's retry call loadDetail again, with the
        // same recordId.
        loadingHelper = new LoadStateController(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadDetail();
            }
        };

        // The first request is sent only after loadingHelper exists, because either callback may
        // dereference it.
        loadDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_record_detail);
        recordId = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from NewsActivity, so the dot is
        // re-checked each time the screen comes back.
        RedPointHelper.refresh(redImage);
    }

    /**
     * Writes the same "id" key that onCreate reads, so the two must stay in step.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, SkillRecordDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void loadDetail() {
        SkillApi.getSkillRecordDetail(recordId, new ResultCallback<SkillRecordDetail>() {

            @Override
            public void onSuccess(ResultBean<SkillRecordDetail> resultBean) {
                SkillRecordDetail skillRecordDetail = resultBean.getData();
                // A successful response with no data is not shown as content but treated as a
                // failure.
                if (skillRecordDetail != null) {
                    loadingHelper.showContent();
                    bindDetail(skillRecordDetail);
                } else {
                    // Passes a fixed code to the callback's onError, so the content layout is
                    // never shown for empty data.
                    onError("00009999");
                }
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                // Hands the server code and message to the failed layout; its retry goes back
                // through onRetry.
                loadingHelper.showError(code, msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(SkillRecordDetail skillRecordDetail) {
        // Every text field is filled whatever the state; only the visibility changes below decide
        // what the user sees.
        remarkContent.setText(skillRecordDetail.getRemarks());
        cityName.setText(skillRecordDetail.getCityName());
        remarkTime.setText(skillRecordDetail.getCertificationTime());
        skillPackage.setText(skillRecordDetail.getApplyName());
        skillDetail.setText("获得技能包：" + skillRecordDetail.getCertificateName());
        // All optional sections are hidden first so that a second bind, for example after a retry,
        // starts clean. For example, state 3 reveals butLayout and remarkLayout, while state 1
        // reveals only stateRemark.
        stateRemark.setVisibility(View.GONE);
        remarkLayout.setVisibility(View.GONE);
        skillDetail.setVisibility(View.GONE);
        butLayout.setVisibility(View.GONE);
        switch (skillRecordDetail.getAuditState()) {
            // 1待审核 2已审核 3不合格
            case 1:
                skillState.setText("提交成功，审核中…");
                stateRemark.setVisibility(View.VISIBLE);
                break;
            case 2:
                skillState.setText("认证成功");
                skillDetail.setVisibility(View.VISIBLE);
                remarkLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                skillState.setText("认证失败");
                butLayout.setVisibility(View.VISIBLE);
                remarkLayout.setVisibility(View.VISIBLE);
                break;
            // Any other state leaves all four optional sections hidden and leaves skillState's
            // text unchanged.
            default:
                break;
        }

        // The listener is attached in every state, but the button can only be reached in state 3,
        // where butLayout is visible.
        butNext.setOnClickListener(v -> {
            if (!ClickGuard.canClick()){
                return;
            }
            // Opens the skill package screen for this record's package type, then finishes so this
            // details screen leaves the back stack.
            SkillPackageNavigator.getInstance().toSkillPackage(activity, skillRecordDetail.getSkillPackageTypeId());
            finish();
        });
    }
}
