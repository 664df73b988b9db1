/*
 * Runs the screen where a user types the SMS verification code sent to a phone number, then either
 * logs in with it or binds a new account with it. onCreate reads the phone, sendId and optional
 * bind data from the intent, and initView wires the views and starts the resend countdown.
 * sendCode requests a new code and replaces sendId. verifyCode runs when code entry finishes and
 * uses the latest sendId. Whether bindPo is set picks the bind request or the plain code-login
 * request, and the app type picks which API class sends it.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.component.CountDownHelper;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.BindNewUserByCodePo;
import com.soltatro.framework.network.bean.user.po.ShareBindAccCheckCodeLoginPo;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.module.auth.result.LoginNavigator;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.CodeEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;

import core.base.app.config.AppTypeUtil;
import app.base.core.dialog.LoadingDialog;
import lib.frame.core.net.api.primary.login.CodeLoginApi;
import lib.frame.core.net.api.primary.login.BindUserApi;
import lib.frame.core.net.api.secondary.login.CodeLoginApiV2;
import lib.frame.core.net.api.secondary.login.BindUserApiV2;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.KeyboardUtil;

/**
 * 验证手机验证码
 */
public class LoginCodeActivity extends BaseThreadActivity {
    private ImageView backButton;
    private TextView phoneText;

    private CodeEditText codeEdit;
    private RKAnimationButton codeButton;

    private String phone;

    /**
     * Starts as the intent's value and is overwritten by each successful resend, so verification
     * always sends the id of the most recent code.
     */
    private String sendId;
    /**
     * Non-null only when the intent carried a non-empty "data" extra; its presence switches
     * verifyCode from code login to new-user binding.
     */
    private BindNewUserByCodePo bindPo;

    /**
     * Built on the resend button with the value 1; started once on open and again after each
     * successful resend.
     */
    private CountDownHelper countDown;

    private void init() {
        backButton = findViewById(R.id.back);
        phoneText = findViewById(R.id.phone);
        codeEdit = findViewById(R.id.code);
        codeButton = findViewById(R.id.code_but);
    }

    @SuppressLint("HandlerLeak")
    private void initView() {

        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.artisan_03);
        // If ClickGuard.canClick() returns false the tap is dropped and the screen stays open.
        backButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            onBackPressed();
        });


        phoneText.setText(phone);

        countDown = new CountDownHelper(codeButton, 1);
        // The countdown runs as soon as the screen opens, before the user has asked for any
        // resend.
        countDown.start();

        codeButton.setOnClickListener(view -> {
            if (!ClickGuard.canClick()) {
                return;
            }
            sendCode();
        });

        // Only the text-finish event triggers verification; the reported length is ignored and the
        // field text is read again inside verifyCode.
        codeEdit.setOnTextFinishListener((text, length) -> verifyCode());

        // 延迟弹出键盘并聚焦验证码输入框
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                KeyboardUtil.showKeyboard(codeEdit);
                codeEdit.requestFocus();
            }
        };
        // Keyboard display and focus are deferred 300 ms instead of running directly during
        // onCreate.
        handler.sendEmptyMessageDelayed(1, 300);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logincode);
        phone = getIntent().getStringExtra("phone");
        sendId = getIntent().getStringExtra("sendId");
        // The extra is parsed only when non-empty, so a missing or empty "data" leaves bindPo null
        // and selects plain code login.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("data"))) {
            // start() writes this JSON from a ThirdAuthPo, but it is read here as a
            // BindNewUserByCodePo, so Gson fills only the fields whose names match.
            bindPo = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<BindNewUserByCodePo>() {
            }.getType());
        }
        init();
        initView();
    }


    /**
     * 获取验证码
     */
    private void sendCode() {
        // Every path below must dismiss this dialog: success, onFailed, and the unsupported-type
        // branch.
        LoadingDialog.show(activity, R.string.acquire);
        ResultCallback<ReturnString> result = (new ResultCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                ReturnString bean = data.getData();
                // A success response with no payload is passed to onError instead of restarting
                // the countdown, and the dialog is not dismissed on this line.
                if (bean == null) {
                    onError("00009999", "获取验证码失败");
                    return;
                }
                LoadingDialog.dismiss();
                // Storing the returned value here means a later verifyCode sends this new id, not
                // the one from the intent.
                sendId = bean.getValue();
                countDown.start();
            }

            @Override
            public void onFailed(String code, String msg, Object t) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, msg);
            }
        });
        // App types 1 and 5 both use CodeLoginApi and type 2 uses CodeLoginApiV2; for example,
        // type 3 hits the default branch and shows a toast without sending a request.
        switch (AppTypeUtil.getAppType()) {
            case 1:
                CodeLoginApi.sendCode(phone, result);
                break;
            case 2:
                CodeLoginApiV2.sendCode(phone, result);
                break;
            case 5:
                CodeLoginApi.sendCode(phone, result);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }


    /**
     * Packs the phone and sendId as string extras and bindPo as JSON under "data"; when bindPo is
     * null, "data" is omitted and the new screen does code login.
     */
    public static void start(Activity activity, String mobile, String sendId,
                              ThirdAuthPo bindPo) {
        Intent i = new Intent(activity, LoginCodeActivity.class);
        i.putExtra("phone", mobile);
        i.putExtra("sendId", sendId);
        if (bindPo != null) {
            i.putExtra("data", new Gson().toJson(bindPo));
        }
        activity.startActivity(i);
    }

    /**
     * 验证登录
     */
    private void verifyCode() {
        LoadingDialog.show(activity, R.string.register_log);
        ResultCallback<AccessTokenBean> callback = new ResultCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> data) {
                AccessTokenBean bean = data.getData();
                if (bean == null) {
                    onError("00009999", "无登录信息");
                    return;
                }
                // The phone is cached only after a non-null token arrives, before the dialog
                // closes and control passes to LoginNavigator.
                LoginCache.getInstance().setPhone(phone);
                LoadingDialog.dismiss();
                LoginNavigator.onLoginSuccess(activity, bean);
            }

            @Override
            public void onFailed(String code, String msg, Object t) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, msg);
            }
        };
        if (bindPo != null) {
            // The same bindPo object is changed on every attempt, so a retry overwrites the code,
            // mobile, sendId and city from the previous try.
            bindPo.setCheckCode(codeEdit.getText().toString().trim());
            bindPo.setMobile(phone);
            bindPo.setSendId(sendId);
            // City code and name are read from CityCache at submit time, not when the screen
            // opened.
            bindPo.setCityCode(CityCache.getInstance().getCityCode());
            bindPo.setCityName(CityCache.getInstance().getCityName());
            // Uses the same app-type mapping as sendCode: types 1 and 5 use BindUserApi and type 2
            // uses BindUserApiV2.
            switch (AppTypeUtil.getAppType()) {
                case 1:
                    BindUserApi.bindNewUser(
                            bindPo,
                            callback);
                    break;
                case 2:
                    BindUserApiV2.bindNewUser(
                            bindPo,
                            callback);
                    break;
                case 5:
                    BindUserApi.bindNewUser(
                            bindPo,
                            callback);
                    break;
                default:
                    LoadingDialog.dismiss();
                    ToastUtil.show(activity, "无此功能");
                    break;
            }
        } else {
            // Without bind data, a new request object is built on each attempt from the trimmed
            // field text, the phone, the current sendId and the cached city.
            ShareBindAccCheckCodeLoginPo shareBindAccCheckCodeLoginPo = new ShareBindAccCheckCodeLoginPo();
            shareBindAccCheckCodeLoginPo.setCheckCode(codeEdit.getText().toString().trim());
            shareBindAccCheckCodeLoginPo.setMobile(phone);
            shareBindAccCheckCodeLoginPo.setSendId(sendId);
            shareBindAccCheckCodeLoginPo.setCityCode(CityCache.getInstance().getCityCode());
            shareBindAccCheckCodeLoginPo.setCityName(CityCache.getInstance().getCityName());
            // Types 1 and 5 use CodeLoginApi and type 2 uses CodeLoginApiV2; any other type
            // dismisses the dialog and shows a toast.
            switch (AppTypeUtil.getAppType()) {
                case 1:
                    CodeLoginApi.checkCodeLogin(shareBindAccCheckCodeLoginPo, callback);
                    break;
                case 2:
                    CodeLoginApiV2.checkCodeLogin(shareBindAccCheckCodeLoginPo, callback);
                    break;
                case 5:
                    CodeLoginApi.checkCodeLogin(shareBindAccCheckCodeLoginPo, callback);
                    break;
                default:
                    LoadingDialog.dismiss();
                    ToastUtil.show(activity, "无此功能");
                    break;
            }
        }
    }


}
