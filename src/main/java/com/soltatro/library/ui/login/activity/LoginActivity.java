/*
 * Provides sign-in by phone and password, by phone and SMS code, or through WeChat, with the
 * available choices depending on AppTypeUtil.getAppType(). onCreate binds the views in init and
 * then runs initView. initView prefills both phone fields from LoginCache, lets setupModeSwitch
 * fix the available mode and calls updateLoginMode to render it. One TextWatcher on the three
 * inputs keeps the login button in step through updateLoginButton. onLoginClick dispatches by
 * loginMode to loginWithPassword or requestLoginCode. The forgot-password, WeChat and both login
 * paths first pass checkAgreement, which reads the agreement flag held in CityCache.
 */
package com.soltatro.library.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.AgreementComponent;
import com.soltatro.framework.component.StatusBarComponent;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.AccessTokenBean;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.module.auth.dialog.AuthConfirmDialog;
import com.soltatro.library.module.auth.listener.ThirdAuthListener;
import com.soltatro.library.module.auth.result.LoginNavigator;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.ruking.frame.library.base.RKAppManager;
import com.ruking.frame.library.base.RKTransitionMode;
import com.ruking.frame.library.utils.RKProjectUtil;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;

import core.base.app.config.AppTypeUtil;
import app.base.core.dialog.LoadingDialog;
import shared.common.core.view.listener.TitleClickListener;
import common.base.app.network.api.primary.user.PrimaryThirdAuthApi;
import common.base.app.network.api.primary.user.PrimaryUserApi;
import common.base.app.network.api.quaternary.user.UserInfoRequest;
import common.base.app.network.api.secondary.user.SecondaryThirdAuthApi;
import common.base.app.network.api.secondary.user.SecondaryUserApi;
import common.base.app.network.api.tertiary.user.TertiaryUserApi;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import core.base.app.util.KeyboardUtil;

import java.util.Objects;

/**
 * loginMode starts as MODE_CODE, but setupModeSwitch forces MODE_PASSWORD for every app type other
 * than 1, 5 and 2. pendingClickListener is static, so it is shared by all instances; only start
 * (which clears it) and startWithClickListener (which sets it) write to it.
 */
public class LoginActivity extends BaseThreadActivity {

    // ========== 登录模式常量 ==========
    /** 密码登录模式（手机号 + 密码） */
    private static final int MODE_PASSWORD = 1;
    /** 验证码登录模式（手机号 + 验证码） */
    private static final int MODE_CODE = 2;

    // ========== 视图 ==========
    /** 左上角关闭按钮 */
    private ImageView backButton;
    /** 页面标题 */
    private TextView titleView;

    // ========== 登录表单（密码登录） ==========
    /** 手机号输入框（密码登录用） */
    private ClearWriteEditText phoneEdit;
    /** 密码输入框 */
    private ClearWriteEditText pwdEdit;
    /** 密码可见性切换图标 */
    private ImageView eyeIcon;
    /** 密码输入区域容器 */
    private AutoLinearLayout pwdLayout;

    // ========== 登录表单（验证码登录） ==========
    /** 手机号输入框（验证码登录用） */
    private ClearWriteEditText codePhoneEdit;
    /** 验证码登录区域容器 */
    private AutoLinearLayout codeLayout;

    // ========== 操作按钮 ==========
    /** 登录/获取验证码按钮 */
    private RKAnimationButton loginButton;
    /** 账号密码登录 ⇄ 验证码登录 切换按钮 */
    private RKAnimationButton switchModeButton;
    /** 忘记密码按钮 */
    private RKAnimationButton forgetButton;
    /** 微信登录入口 */
    private RKAnimationLinearLayout weChatLayout;

    // ========== 协议 ==========
    /** 其他登录方式区域 */
    private AutoLinearLayout authLayout;
    /** 协议链接文本 */
    private TextView agreementText;

    // ========== 状态字段 ==========
    /** 当前登录模式：1=密码, 2=验证码 */
    private int loginMode = MODE_CODE;
    /** 密码是否可见 */
    private boolean passwordVisible = false;
    /** 记录按下返回键的时间戳，用于双击退出 */
    private long lastBackPressTime;
    /** 通过 startWithClickListener 传入的点击事件 */
    public static View.OnClickListener pendingClickListener;

    // ========== 协议勾选 ==========
    /** 协议区域容器，被点击触发勾选切换 */
    private AutoLinearLayout agreeLayout;
    /** 协议勾选图标（选中/未选中） */
    private ImageView agreeIcon;

    /** 文本变化监听器 —— 任意输入变化时更新登录按钮状态 */
    private final TextWatcher textWatcher = new TextWatcher() {
        // Only afterTextChanged is used; the other two callbacks are required by TextWatcher and
        // do nothing.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Fires for edits in both phone fields and the password field, including programmatic
            // setText calls during prefill and mode switching.
            updateLoginButton();
        }
    };

    /**
     * 查找并缓存所有视图引用。
     * 使用 {@code findViewById} 一次性获取登录表单、按钮、协议等控件引用。
     */
    private void init() {
        // Must run after setContentView; initView and every helper it calls dereference these
        // fields.
        agreeLayout = findViewById(R.id.agree_layout);
        agreeIcon = findViewById(R.id.agree);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.login_title);
        phoneEdit = findViewById(R.id.phone);
        pwdEdit = findViewById(R.id.pwd);
        eyeIcon = findViewById(R.id.eye_pwd);
        pwdLayout = findViewById(R.id.pwd_layout);
        codePhoneEdit = findViewById(R.id.phone02);
        codeLayout = findViewById(R.id.code_layout);
        loginButton = findViewById(R.id.login);
        switchModeButton = findViewById(R.id.code2pwd_but);
        forgetButton = findViewById(R.id.forget_but);
        weChatLayout = findViewById(R.id.weChat);
        authLayout = findViewById(R.id.auth_layout);
        agreementText = findViewById(R.id.agreement);
    }

    /**
     * 初始化视图并绑定事件。
     * 依次设置：协议文本、关闭按钮、文本变化监听、预填手机号、登录模式切换、标题点击、
     * 密码可见性切换、忘记密码、登录按钮、协议勾选。
     */
    private void initView() {
        // 协议文本点击跳转（委托给 AgreementComponent 统一处理）
        AgreementComponent.bindAgreementText(agreementText, "已阅读并同意");

        // 刷新协议图标
        refreshAgreementIcon();

        // 左上角关闭按钮
        setupBackButton();

        // 注册文本变化监听，实时更新登录按钮状态
        phoneEdit.addTextChangedListener(textWatcher);
        // Watchers are added before the prefill below, so setting the cached phone already
        // triggers updateLoginButton. At that point loginMode is still the default MODE_CODE, and
        // updateLoginMode corrects the state later.
        codePhoneEdit.addTextChangedListener(textWatcher);
        // The password field is watched as well, so password length changes re-evaluate the button
        // while in password mode.
        pwdEdit.addTextChangedListener(textWatcher);

        // 预填上次登录过的手机号
        phoneEdit.setText(LoginCache.getInstance().getPhone());
        // Places the cursor after the prefilled number and hides the clear icon for the initial
        // state.
        phoneEdit.setSelection(phoneEdit.length());
        phoneEdit.setClearIconVisible(false);

        codePhoneEdit.setText(LoginCache.getInstance().getPhone());
        codePhoneEdit.setSelection(phoneEdit.length());
        codePhoneEdit.setClearIconVisible(false);

        // 配置标题、切换按钮和第三方登录区
        setupModeSwitch();

        // 标题点击事件
        titleView.setOnClickListener(new TitleClickListener());

        // 密码可见性切换按钮
        eyeIcon.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // Flipping the flag and calling updateLoginMode reapplies the transformation method
            // and eye icon. The change is only visible in password mode, because the code-mode
            // branch ignores passwordVisible.
            passwordVisible = !passwordVisible;
            updateLoginMode();
        });

        // 忘记密码
        forgetButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // checkAgreement returns true when blocked and has already shown its toast, so the
            // handler just stops.
            if (checkAgreement()) return;
            // Passes the trimmed text of the password-mode phone field, which ForgetActivity
            // prefills when it is non-empty. Objects.requireNonNull throws if getText() returns
            // null.
            ForgetActivity.start(activity, Objects.requireNonNull(phoneEdit.getText()).toString().trim());
        });

        // 初始化登录模式，并绑定登录按钮
        updateLoginMode();

        loginButton.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            // Clicks that pass ClickGuard go to onLoginClick, which chooses the flow by the
            // current loginMode.
            onLoginClick();
        });

        // 协议勾选开关
        agreeLayout.setOnClickListener(v -> {
            // The flag lives in CityCache rather than in this activity, so refreshAgreementIcon
            // and checkAgreement both read it back from there.
            CityCache.getInstance().toggleAgreementChecked();
            refreshAgreementIcon();
        });
    }

    /**
     * 请求验证码登录。
     * 根据 App 类型调用不同接口，成功后跳转验证码登录页。
     */
    private void requestLoginCode() {
        // The dialog is dismissed on failure, on success before navigating, and in the default
        // branch where no request is made.
        LoadingDialog.show(activity, R.string.acquire);
        ResultCallback<ReturnString> callback = new ResultCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> returnBean) {
                ReturnString bean = returnBean.getData();
                // A missing data payload is sent to onError instead of navigating, so
                // LoginCodeActivity is opened only with a value taken from the response.
                if (bean == null) {
                    onError("00009999", "获取验证码失败");
                    return;
                }
                // The phone is re-read from codePhoneEdit at response time and passed with the
                // response value; the last argument is null.
                LoadingDialog.dismiss();
                // 跳转验证码登录页
                LoginCodeActivity.start(activity, codePhoneEdit.getText().toString().trim(), bean.getValue(), null);
            }

            @Override
            public void onFailed(String resultCode, String message, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, message);
            }
        };

        // Only types 2, 1 and 5 have a login-code endpoint here; any other type gets the
        // not-available toast and no request is made.
        switch (AppTypeUtil.getAppType()) {
            case 2:
                SecondaryUserApi.getLoginCode(codePhoneEdit.getText().toString().trim(), callback);
                break;
            case 1:
            case 5:
                PrimaryUserApi.getLoginCode(codePhoneEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        // App 类型为 1 或 5 时用底部动画，其他用淡入淡出动画
        return (AppTypeUtil.getAppType() != 1 && AppTypeUtil.getAppType() != 5)
                ? RKTransitionMode.FADE
                : RKTransitionMode.BOTTOM;
    }

    @Override
    public void onBackPressed() {
        // App 类型为 1 或 5：直接返回；其他：双击退出
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            super.onBackPressed();
        } else {
            // For types other than 1 and 5, two presses within 2000 ms are needed. The first press
            // shows a toast and records the time, and a second press inside that window finishes
            // every activity through RKAppManager. For example, presses at t=0 and t=1500 exit,
            // while at t=0 and t=2500 the second press only shows the toast again and restarts the
            // window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtil.show(activity, R.string.exit_procedure);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                RKAppManager.getAppManager().finishAllActivity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
        initView();
    }

    /**
     * 根据 App 类型配置左上角关闭按钮的样式和行为。
     * <p>
     * App 类型为 1 或 5：显示关闭按钮；其他：隐藏按钮，并设置状态栏。
     */
    private void setupBackButton() {
        if (AppTypeUtil.getAppType() != 1 && AppTypeUtil.getAppType() != 5) {
            // 隐藏返回按钮，设置状态栏
            backButton.setVisibility(View.GONE);
            StatusBarComponent.setStatusBarStyle(activity, true);
        } else {
            backButton.setVisibility(View.VISIBLE);
            backButton.setImageResource(R.mipmap.guanbi);
            // The close icon routes through onBackPressed, so tapping it behaves like the system
            // back key for these app types.
            backButton.setOnClickListener(v -> {
                if (!ClickGuard.canClick()) return;
                onBackPressed();
            });
        }
    }

    /**
     * 更新登录按钮状态。
     * <p>
     * 密码登录模式：手机号非空 + 密码≥6位 → 按钮可点击，否则半透明背景。
     * <p>验证码登录模式：手机号格式正确 → 按钮可点击，否则半透明背景。
     */
    private void updateLoginButton() {
        // 密码登录模式：两个输入框都满足条件时才可点击
        if (loginMode == MODE_PASSWORD
                && (phoneEdit.length() > 0 && pwdEdit.length() >= 6)) {
            // Password mode needs a non-empty phone and a password of at least 6 characters. For
            // example, a 5-character password falls through to the faded background, and one more
            // character satisfies the check.
            loginButton.getRKViewAnimationBase().setOnClickable(true);
            loginButton.setBackgroundResource(R.drawable.bg_o_y);
        } else if (loginMode == MODE_CODE
                && new RKProjectUtil().checkPhoneNumber(codePhoneEdit.getText().toString().trim())) {
            // 验证码登录模式：手机号格式正确即可点击
            loginButton.getRKViewAnimationBase().setOnClickable(true);
            // In code mode only codePhoneEdit matters; after trim it must pass
            // RKProjectUtil.checkPhoneNumber, and the password field is ignored.
            loginButton.setBackgroundResource(R.drawable.bg_o_y);
        } else {
            // 条件不满足时按钮半透明
            loginButton.setBackgroundColor(Color.parseColor("#26E06A48"));
        }
    }

    /**
     * 根据当前登录模式更新UI状态。
     * <p>密码登录模式：显示密码区 + 忘记密码按钮，按钮文字"登录"；
     * <p>验证码登录模式：显示验证码区（隐藏密码区和忘记密码按钮），按钮文字"获取验证码"。
     */
    private void updateLoginMode() {
        // Called at startup, after every mode switch and after each eye toggle. It always ends
        // with updateLoginButton, so the button follows the rules of the mode just rendered.
        if (loginMode == MODE_PASSWORD) {
            // 密码登录模式
            forgetButton.setVisibility(View.VISIBLE);
            pwdLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            switchModeButton.setText("短信验证码登录");
            loginButton.setText("登录");

            // 切换密码明文/暗文显示
            if (!passwordVisible) {
                // PasswordTransformationMethod masks the characters, while
                // HideReturnsTransformationMethod shows them as plain text; the eye icon is
                // switched to match.
                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeIcon.setImageResource(R.mipmap.artisan_05);
            } else {
                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeIcon.setImageResource(R.mipmap.my_icon_eye);
            }
            // Moves the cursor back to the end after the transformation method has been reapplied.
            pwdEdit.setSelection(pwdEdit.length());
            pwdEdit.setClearIconVisible(false);
        } else {
            // 验证码登录模式
            forgetButton.setVisibility(View.GONE);
            pwdLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            switchModeButton.setText("账号密码登录");
            loginButton.setText("获取验证码");
            codePhoneEdit.setSelection(codePhoneEdit.length());
            codePhoneEdit.setClearIconVisible(false);
        }
        updateLoginButton();
    }

    /**
     * 初始化登录模式切换逻辑。
     * <p>
     * 根据 App 类型决定是否显示切换按钮和第三方登录区域；
     * 其他 App 类型显示"欢迎登录"加应用名，隐藏切换按钮，使用密码登录。
     */
    @SuppressLint("SetTextI18n")
    private void setupModeSwitch() {
        // Types 1, 5 and 2 keep the default MODE_CODE and offer both mode switching and WeChat;
        // all other types are locked into MODE_PASSWORD. This runs before updateLoginMode in
        // initView, so the first render already uses the locked mode.
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5 || AppTypeUtil.getAppType() == 2) {
            // App 类型 1 / 5 / 2：标题 + 切换按钮 + 第三方登录
            titleView.setText("欢迎登录示例应用");
            switchModeButton.setVisibility(View.VISIBLE);
            authLayout.setVisibility(View.VISIBLE);

            // 切换按钮点击事件：切换登录模式
            switchModeButton.setOnClickListener(v -> {
                if (!ClickGuard.canClick()) return;
                // Toggles between the two modes, then hides the keyboard through pwdEdit before
                // the phone fields are synced.
                loginMode = (loginMode == MODE_PASSWORD) ? MODE_CODE : MODE_PASSWORD;
                KeyboardUtil.hideKeyboard(pwdEdit);
                // 模式切换时同步手机号到另一输入框
                if (loginMode == MODE_PASSWORD) {
                    // Copies the number from the field being left into the field being shown, so
                    // both modes work on the same phone. These setText calls also fire the
                    // watcher, and updateLoginMode then re-renders the mode.
                    phoneEdit.setText(codePhoneEdit.getText());
                } else {
                    codePhoneEdit.setText(phoneEdit.getText());
                }
                updateLoginMode();
            });

            // 微信登录按钮
            weChatLayout.setOnClickListener(v -> {
                if (!ClickGuard.canClick()) return;
                if (checkAgreement()) return;
                // The WeChat flow starts only when the dialog's click listener runs weChatLogin.
                AuthConfirmDialog.show(activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weChatLogin();
                    }
                });
            });

        } else {
            // 其他 App：密码登录模式，隐藏切换按钮和第三方登录
            titleView.setText("欢迎登录" + getString(R.string.app_name));
            switchModeButton.setVisibility(View.GONE);
            authLayout.setVisibility(View.GONE);
            loginMode = MODE_PASSWORD;
        }
    }

    /**
     * 微信登录流程。
     * 调用友盟SDK获取微信授权信息，成功后执行第三方授权登录。
     */
    private void weChatLogin() {
        // UMShareAPI requests the WeChat platform info. onAuthSuccess receives a ThirdAuthPo and
        // passes it straight to loginWithThirdAuth; any other outcome is left to
        // ThirdAuthListener.
        UMShareAPI.get(activity).getPlatformInfo(activity,
                SHARE_MEDIA.WEIXIN,
                new ThirdAuthListener() {
                    @Override
                    protected void onAuthSuccess(ThirdAuthPo data) {
                        loginWithThirdAuth(data);
                    }
                });
    }

    /**
     * 启动登录页面。
     *
     * @param activity 来源页面
     */
    public static void start(Activity activity) {
        // 确保不携带上次遗留的点击事件回调
        pendingClickListener = null;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 根据协议同意状态更新勾选图标。
     */
    private void refreshAgreementIcon() {
        // The icon follows the CityCache flag and is refreshed at startup and after every toggle.
        if (CityCache.getInstance().isAgreementChecked()) {
            agreeIcon.setImageResource(R.mipmap.xuanzhong);
        } else {
            agreeIcon.setImageResource(R.mipmap.icon_weixuan);
        }
    }

    // 密码登录
    private void loginWithPassword() {
        // Dispatches by app type to four API families (2, 3, 4, and 1 and 5 sharing one). The
        // phone and password are trimmed before sending, so leading or trailing spaces in the
        // password are not submitted.
        LoadingDialog.show(activity, R.string.register_log);
        ResultCallback<AccessTokenBean> callback = new ResultCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> returnBean) {
                AccessTokenBean bean = returnBean.getData();
                if (bean == null) {
                    onError("00009999", "无登录信息");
                    return;
                }
                // 缓存登录手机号（用于下次自动填充）
                LoginCache.getInstance().setPhone(phoneEdit.getText().toString().trim());
                LoadingDialog.dismiss();
                // After success, the activity and the token bean are handed to LoginNavigator.
                LoginNavigator.onLoginSuccess(activity, bean);
            }

            @Override
            public void onFailed(String resultCode, String message, Object bean) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, message);
            }
        };

        switch (AppTypeUtil.getAppType()) {
            case 2:
                SecondaryUserApi.loginByPassword(
                        phoneEdit.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(), callback);
                break;
            case 3:
                TertiaryUserApi.loginByPassword(
                        phoneEdit.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(), callback);
                break;
            case 4:
                UserInfoRequest.loginByPassword(
                        phoneEdit.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(), callback);
                break;
            case 1:
            case 5:
                PrimaryUserApi.loginByPassword(
                        phoneEdit.getText().toString().trim(),
                        pwdEdit.getText().toString().trim(), callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    /**
     * 登录按钮点击分发。
     * <p>
     * 密码登录模式：校验输入非空 → 协议勾选 → 发起密码登录。
     * 验证码登录模式：校验手机号格式 → 协议勾选 → 发起获取验证码。
     */
    private void onLoginClick() {
        if (loginMode == MODE_PASSWORD) {
            // 密码登录：校验输入
            if (phoneEdit.length() <= 0) {
                // Password checks run in order. An empty phone or an empty password shows that
                // field's hint, and a 1 to 5 character password gets no message and no request.
                // Only then is the agreement checked; for example, a 6-character password with the
                // agreement unticked shows the agreement toast.
                ToastUtil.show(activity, phoneEdit.getHint().toString());
            } else if (pwdEdit.length() <= 0) {
                ToastUtil.show(activity, pwdEdit.getHint().toString());
            } else if (pwdEdit.length() < 6) {
                // 密码不足6位时不做处理
            } else if (checkAgreement()) {
                // 协议未同意
            } else {
                loginWithPassword();
            }
        } else {
            // 验证码登录：仅校验手机号格式
            if (!new RKProjectUtil().checkPhoneNumber(Objects.requireNonNull(codePhoneEdit.getText()).toString().trim())) {
                ToastUtil.show(activity, codePhoneEdit.getHint().toString());
            } else if (checkAgreement()) {
                // 协议未同意
            } else {
                requestLoginCode();
            }
        }
    }

    /**
     * 带点击回调的登录入口，保存传入的监听器后启动登录页。
     *
     * @param activity 来源页面
     * @param listener 保存到 pendingClickListener 的点击监听
     */

    public static void startWithClickListener(Activity activity, View.OnClickListener listener) {
        // The listener is kept in a static field, so it persists beyond this call until the next
        // start clears it or the next startWithClickListener replaces it.
        pendingClickListener = listener;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 协议勾选检查。
     * 如果用户未勾选用户协议，弹Toast提示并返回true（阻断后续操作）。
     *
     * @return true=未同意（操作被阻断），false=已同意
     */
    private boolean checkAgreement() {
        if (CityCache.getInstance().isAgreementChecked()) {
            return false;
        } else {
            ToastUtil.show(activity, "请阅读并同意协议");
            return true;
        }
    }

    /**
     * 第三方授权登录（微信）。
     * 根据App类型调用不同的第三方登录接口，登录成功后处理结果。
     * <ul>
     *   <li>10302002错误码 → 跳转授权绑定页</li>
     *   <li>其他错误 → Toast提示</li>
     * </ul>
     *
     * @param data 第三方授权信息
     */
    private void loginWithThirdAuth(ThirdAuthPo data) {
        // Only types 2, 1 and 5 have a third-party login endpoint; others show the not-available
        // toast. The unionId and thirdType from the WeChat result are the only values sent.
        LoadingDialog.show(activity, R.string.register_log);
        ResultCallback<AccessTokenBean> callback = new ResultCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(ResultBean<AccessTokenBean> returnBean) {
                AccessTokenBean bean = returnBean.getData();
                if (bean == null) {
                    onError("00009999", "无登录信息");
                    return;
                }
                // 清空密码登录时缓存的手机号
                LoginCache.getInstance().setPhone("");
                LoadingDialog.dismiss();
                LoginNavigator.onLoginSuccess(activity, bean);
            }

            @Override
            public void onFailed(String resultCode, String message, Object bean) {
                LoadingDialog.dismiss();
                // 返回码 10302002 时跳转授权绑定页
                if ("10302002".equals(resultCode)) {
                    // The same ThirdAuthPo is passed on, so the binding page receives the unionId
                    // and thirdType used in this attempt.
                    AuthBindingActivity.start(activity, data);
                } else {
                    ToastUtil.show(activity, message);
                }
            }
        };

        switch (AppTypeUtil.getAppType()) {
            case 2:
                SecondaryThirdAuthApi.loginByThirdAuth(data.getUnionId(), data.getThirdType(), callback);
                break;
            case 1:
            case 5:
                PrimaryThirdAuthApi.loginByThirdAuth(data.getUnionId(), data.getThirdType(), callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }

    @Override
    protected boolean isBackEnabled() {
        // Back handling is enabled only for types 1 and 5, the same set that shows the close
        // button and goes straight to super.onBackPressed.
        return AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return true;
    }

}
