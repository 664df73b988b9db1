/*
 * Shows the logged-in user's avatar, nickname and mobile number, with a message icon in the title
 * bar whose red dot is refreshed on every resume. On create it checks LoginCache first and sends
 * users who are not logged in to login without loading anything. Otherwise it shows any cached
 * UserBean at once, then requests fresh user info. On a success that carries data, it stores the
 * data in UserCache and shows it again. The back icon calls onBackPressed, the message icon opens
 * NewsActivity, and tapping the avatar row opens the avatar image when a URL exists.
 */
package com.lanrivia.store.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.lanrivia.store.R;
import com.soltatro.library.module.auth.result.LoginNavigator;
import com.photolibrary.activity.ImagesActivity;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

import shared.common.core.view.listener.TitleClickListener;
import common.base.app.network.api.quaternary.user.UserInfoRequest;
import core.base.app.network.callback.result.ResultCallback;
import com.core.app.message.redpoint.RedPointHelper;
import core.base.app.util.ClickGuard;
import core.base.app.util.ImageLoader;

//个人中心
public class PersonalCenterActivity extends BaseThreadActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.layout01_image)
    RKAnimationImageView mLayout01Image;
    @BindView(R.id.layout01)
    AutoLinearLayout mLayout01;
    @BindView(R.id.layout02_text)
    TextView mLayout02Text;
    @BindView(R.id.layout03_text)
    TextView mLayout03Text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initView();
    }


    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("商家资料");
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setOnClickListener(new TitleClickListener());
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than only at creation, so the dot is checked again after
        // returning from another screen such as NewsActivity.
        RedPointHelper.refresh(mRedImage);
    }

    private void init() {
        // Returning early leaves the views at their layout defaults and sends no request.
        if (!LoginCache.getInstance().isLogin()) {
            LoginNavigator.redirectToLogin(activity);
            return;
        }
        UserBean userBean = UserCache.getInstance().getUser();
        // The cached user is bound first so the page is filled before the network reply arrives. A
        // null cache leaves the fields blank until then.
        if (userBean != null) {
            bindUserInfo(userBean);
        }
        UserInfoRequest.getUserInfo(new ResultCallback<UserBean>() {
            @Override
            public void onSuccess(ResultBean<UserBean> resultBean) {
                UserBean data = resultBean.getData();
                // A success reply without data is not stored. It goes to onError with a fixed code
                // instead of overwriting the cache with null.
                if (data == null) {
                    onError("00009999");
                } else {
                    // The cache is updated before rebinding, so other readers of UserCache see the
                    // same data that is shown here.
                    UserCache.getInstance().setUser(data);
                    bindUserInfo(data);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage, Object t) {
            }
        });
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        if (!ClickGuard.canClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }


    /**
     * Can run twice, once from the cache and once from the network. Each call replaces the row's
     * click listener, and the lambda captures this userBean, so the most recently bound user
     * decides what the avatar tap opens.
     */
    private void bindUserInfo(UserBean userBean) {
        ImageLoader.load(mLayout01Image, userBean.getAvatarUrl(), R.mipmap.mine_icon_weidengl, false);
        mLayout02Text.setText(userBean.getNickname());
        mLayout03Text.setText(userBean.getMobile());
        mLayout01.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // A null or empty avatar URL makes the tap do nothing, since there is no image to
            // open.
            if (TextUtils.isEmpty(userBean.getAvatarUrl())) {
                return;
            }
            ImagesActivity.start(activity, mLayout01Image, userBean.getAvatarUrl());
        });

    }

    /**
     * Plain launcher with no extras. The screen reads everything from the caches and the user info
     * request.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        activity.startActivity(intent);
    }
}
