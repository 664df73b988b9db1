/*
 * Lets a user reset a forgotten password with a phone number, an SMS verification code and a new
 * password entered twice. onCreate reads an optional "phone" extra, binds the views in init and
 * wires the listeners in initView. One shared TextWatcher on all four inputs recolours the submit
 * button through updateSubmitState. Tapping the code button validates the phone and calls
 * sendVerifyCode, whose success stores sendId, starts the countdown and sets codeSent. The submit
 * button re-validates every field and calls resetPassword, which passes the stored sendId; that
 * value stays null until a code request has succeeded.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.component.CountDownHelper;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.ruking.frame.library.utils.RKProjectUtil;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;

import core.base.app.config.AppTypeUtil;
import app.base.core.dialog.LoadingDialog;
import core.base.app.dialog.alert.AlertDialogBuilder;
import common.base.app.network.api.primary.user.PrimaryUserApi;
import common.base.app.network.api.quaternary.user.UserInfoRequest;
import common.base.app.network.api.secondary.user.SecondaryUserApi;
import common.base.app.network.api.tertiary.user.TertiaryUserApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;

public class ForgetActivity extends BaseThreadActivity {

    // ========== 视图 ==========
    private ImageView backButton;
    private TextView titleView;
    private ClearWriteEditText phoneEdit;
    private ClearWriteEditText codeEdit;
    private RKAnimationButton codeButton;
    private ClearWriteEditText newPwdEdit;
    private ClearWriteEditText confirmPwdEdit;
    private RKAnimationButton submitButton;

    // ========== 状态 ==========
    private CountDownHelper codeTimer;
    /**
     * Set to true only after a code request succeeds. onBackPressed uses it to ask for
     * confirmation before leaving, and the confirm action clears it so that the repeated back
     * press falls through to super.
     */
    private boolean codeSent;
    /**
     * Holds the value from the code-request response (ReturnString.getValue()) and is sent
     * together with the typed code in resetPassword. It is null until a request succeeds, and each
     * later successful request overwrites it.
     */
    private String sendId;
    /**
     * Holds the optional "phone" intent extra read in onCreate; initView prefills the phone field
     * with it only when it is non-empty.
     */
    private String phoneNumber;

    /** 提交按钮状态联动监听 */
    private final TextWatcher textWatcher = new TextWatcher() {
        // Only afterTextChanged does any work; the two other callbacks are required by TextWatcher
        // and are left empty.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit in any of the four watched fields, so the button colour
            // follows the current input lengths.
            updateSubmitState();
        }
    };

    /**
     * Must run after setContentView and before initView, because initView dereferences every field
     * assigned here.
     */
    private void init() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        phoneEdit = findViewById(R.id.phone);
        codeEdit = findViewById(R.id.code);
        codeButton = findViewById(R.id.code_but);
        newPwdEdit = findViewById(R.id.pwd);
        confirmPwdEdit = findViewById(R.id.pwd2);
        submitButton = findViewById(R.id.but);
    }

    /**
     * 初始化视图并绑定事件。
     * 设置标题、返回按钮、输入框监听、验证码倒计时、提交按钮。
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        // The prefill happens before the watchers are attached below, so it does not trigger
        // updateSubmitState; the explicit call at the end of initView covers it instead.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneEdit.setText(phoneNumber);
        }
        titleView.setText("找回密码");
        titleView.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.artisan_03);
        backButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });

        // 注册输入监听，实时更新提交按钮状态
        phoneEdit.addTextChangedListener(textWatcher);
        newPwdEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        confirmPwdEdit.addTextChangedListener(textWatcher);

        // 验证码倒计时助手
        codeTimer = new CountDownHelper(codeButton);

        // 获取验证码
        codeButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // Checks run in order and stop at the first failure. An empty phone shows the field's
            // hint as the message, and a number failing RKProjectUtil.checkPhoneNumber shows a
            // format error. Only a valid number sends a request.
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, phoneEdit.getHint().toString());
            } else if (!new RKProjectUtil().checkPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "请输入正确的手机号");
            } else {
                sendVerifyCode();
            }
        });

        // 重置密码
        submitButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // Validation stops at the first failing check. For example, code "1234", new password
            // "abc123" and confirmation "abc124" pass both 6-character checks but fail the
            // equality test, so no request is sent. The length checks count the untrimmed text,
            // while the equality test compares trimmed text.
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, phoneEdit.getHint().toString());
            } else if (!new RKProjectUtil().checkPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "请输入正确的手机号");
            } else if (codeEdit.length() <= 0) {
                ToastUtil.show(activity, codeEdit.getHint().toString());
            } else if (newPwdEdit.length() < 6) {
                ToastUtil.show(activity, "请输入6位及以上密码");
            } else if (confirmPwdEdit.length() < 6) {
                ToastUtil.show(activity, "请输入6位及以上密码");
            } else if (!newPwdEdit.getText().toString().trim().equals(confirmPwdEdit.getText().toString().trim())) {
                ToastUtil.show(activity, "两次密码不一致，请重新输入");
            } else {
                resetPassword();
            }
        });

        // This first evaluation gives the button its correct state even when nothing has been
        // typed or prefilled.
        updateSubmitState();
    }

    @Override
    public void onBackPressed() {
        // Once a code has been sent, leaving asks for confirmation. Confirming clears codeSent and
        // calls onBackPressed again, which then takes the super path and leaves normally.
        if (codeSent) {
            new AlertDialogBuilder(activity)
                    .setTitle(getString(R.string.prompt_message))
                    .setMessage("是否确定退出此次操作？")
                    .setConfirmListener(v -> {
                        codeSent = false;
                        onBackPressed();
                    })
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // This is null when the caller omitted the extra; initView prefills only a non-empty
        // value.
        phoneNumber = getIntent().getStringExtra("phone");
        init();
        initView();
    }

    /**
     * 更新提交按钮状态。
     * 默认半透明背景，四个输入框全部满足条件后变为可点击。
     */
    private void updateSubmitState() {
        // 默认半透明背景
        submitButton.setBackgroundColor(Color.parseColor("#26E06A48"));

        // Each unmet rule returns early and leaves the faded background set above; for example, a
        // 5-character new password stops at the newPwdEdit check. Only when all four pass is the
        // button marked clickable and given the bg_o_y drawable.
        if (phoneEdit.length() <= 0) return;
        if (codeEdit.length() <= 0) return;
        if (newPwdEdit.length() < 6) return;
        if (confirmPwdEdit.length() < 6) return;

        submitButton.getRKViewAnimationBase().setOnClickable(true);
        submitButton.setBackgroundResource(R.drawable.bg_o_y);
    }

    /**
     * 启动找回密码页面。
     *
     * @param activity 来源页面
     * @param phone    手机号，为空则不预填手机号输入框
     */
    public static void start(Activity activity, String phone) {
        // The phone is stored under the "phone" extra even when it is empty or null; onCreate
        // reads it back under the same key.
        Intent intent = new Intent(activity, ForgetActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    /**
     * 重置密码。
     * 根据 App 类型使用不同接口。
     * 成功后 Toast 提示并关闭页面。
     */
    private void resetPassword() {
        // The loading dialog opened here is dismissed in both callbacks and in the default branch,
        // where no request is made.
        LoadingDialog.show(activity, R.string.verify);
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> returnBean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "修改成功");
                // A successful reset closes this page.
                ForgetActivity.this.finish();
            }

            @Override
            public void onFailed(String resultCode, String message, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, message);
            }
        };

        // App types 2, 3 and 4 each use their own user API, while 1 and 5 share the primary API.
        // Any other value sends nothing and shows a not-available toast. Every branch sends the
        // trimmed phone, code and new password plus sendId.
        switch (AppTypeUtil.getAppType()) {
            case 2:
                SecondaryUserApi.resetPassword(phoneEdit.getText().toString().trim(),
                        codeEdit.getText().toString().trim(), sendId,
                        newPwdEdit.getText().toString().trim(), callback);
                break;
            case 3:
                TertiaryUserApi.resetPassword(phoneEdit.getText().toString().trim(),
                        codeEdit.getText().toString().trim(), sendId,
                        newPwdEdit.getText().toString().trim(), callback);
                break;
            case 4:
                UserInfoRequest.resetPassword(phoneEdit.getText().toString().trim(),
                        codeEdit.getText().toString().trim(), sendId,
                        newPwdEdit.getText().toString().trim(), callback);
                break;
            case 1:
            case 5:
                PrimaryUserApi.resetPassword(phoneEdit.getText().toString().trim(),
                        codeEdit.getText().toString().trim(), sendId,
                        newPwdEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    /**
     * 发送验证码。
     * 根据 App 类型调用不同接口，获取验证码后启动倒计时。
     */
    private void sendVerifyCode() {
        LoadingDialog.show(activity, R.string.acquire);
        ResultCallback<ReturnString> callback = new ResultCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> returnBean) {
                ReturnString bean = returnBean.getData();
                // A response without data is routed to onError(...) instead of counting as success,
                // so no countdown starts and codeSent stays false.
                if (bean == null) {
                    onError("00009999", "获取验证码失败");
                    return;
                }
                LoadingDialog.dismiss();
                // This value is kept for resetPassword; a second successful request replaces the
                // earlier one.
                sendId = bean.getValue();
                codeTimer.start();
                // The flag is set only after the timer has started, so the back confirmation
                // appears only once a code has actually been issued.
                codeSent = true;
            }

            @Override
            public void onFailed(String resultCode, String message, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, message);
            }
        };

        // Uses the same app-type routing as resetPassword, so for a given app type both calls go
        // to the same API family.
        switch (AppTypeUtil.getAppType()) {
            case 2:
                SecondaryUserApi.getResetPasswordCode(phoneEdit.getText().toString().trim(), callback);
                break;
            case 3:
                TertiaryUserApi.getResetPasswordCode(phoneEdit.getText().toString().trim(), callback);
                break;
            case 4:
                UserInfoRequest.getResetPasswordCode(phoneEdit.getText().toString().trim(), callback);
                break;
            case 1:
            case 5:
                PrimaryUserApi.getResetPasswordCode(phoneEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

}
