/*
 * The authorisation data arrives as JSON in the "data" extra and is parsed in onCreate. The button
 * checks the phone and sends the SMS code request through the API that matches the app type. On
 * success, the phone, the returned value and the parsed authorisation data are handed to the next
 * screen.
 */
package com.soltatro.library.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ruking.frame.library.utils.RKProjectUtil;
import com.ruking.frame.library.view.ToastUtil;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseThreadActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;

import app.base.core.dialog.LoadingDialog;
import core.base.app.config.AppTypeUtil;
import core.base.app.network.callback.result.ResultCallback;
import core.base.app.util.ClickGuard;
import lib.frame.core.net.api.primary.login.CodeLoginApi;
import lib.frame.core.net.api.secondary.login.CodeLoginApiV2;

/**
 * A WeChat account that has no user yet: the user enters a phone, gets an SMS code, and
 * LoginCodeActivity binds a new user with the authorisation data.
 */
public class AuthBindingActivity extends BaseThreadActivity {

    private ClearWriteEditText phoneEdit;
    private ThirdAuthPo authPo;

    public static void start(Activity activity, ThirdAuthPo po) {
        Intent intent = new Intent(activity, AuthBindingActivity.class);
        // Serialised with Gson so the whole object fits in one string extra. onCreate parses it
        // back into the same class.
        intent.putExtra("data", new Gson().toJson(po));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_binding);
        // A missing extra gives Gson a null string, so authPo becomes null and is passed on
        // unchanged.
        authPo = new Gson().fromJson(getIntent().getStringExtra("data"), ThirdAuthPo.class);
        ImageView back = findViewById(R.id.back);
        TextView title = findViewById(R.id.title);
        phoneEdit = findViewById(R.id.phone);
        RKAnimationButton but = findViewById(R.id.but);
        title.setText("绑定手机号");
        title.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            onBackPressed();
        });
        but.setOnClickListener(v -> {
            if (!ClickGuard.canClick()) return;
            String phone = phoneEdit.getText().toString().trim();
            // An invalid number shows the field's hint as the message, so the hint text also
            // serves as the error text.
            if (!new RKProjectUtil().checkPhoneNumber(phone)) {
                ToastUtil.show(activity, phoneEdit.getHint().toString());
                return;
            }
            sendCode(phone);
        });
    }

    private void sendCode(String phone) {
        // The success branch dismisses this only after checking the data. onFailed and the
        // unsupported-app branch dismiss it too.
        LoadingDialog.show(activity, R.string.acquire);
        ResultCallback<ReturnString> callback = new ResultCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> resultBean) {
                ReturnString bean = resultBean.getData();
                if (bean == null) {
                    // A success without data goes through the callback's onError with a fixed code
                    // and message.
                    onError("00009999", "获取验证码失败");
                    return;
                }
                LoadingDialog.dismiss();
                // The code screen receives the phone, the returned value and authPo. This screen
                // is not finished, so it stays on the back stack.
                LoginCodeActivity.start(activity, phone, bean.getValue(), authPo);
            }

            @Override
            public void onFailed(String code, String msg, Object data) {
                LoadingDialog.dismiss();
                ToastUtil.show(activity, msg);
            }
        };
        // App types 1 and 5 use CodeLoginApi, and type 2 uses CodeLoginApiV2. Any other type ends
        // here with a toast and no request.
        switch (AppTypeUtil.getAppType()) {
            case 1:
            case 5:
                CodeLoginApi.sendCode(phone, callback);
                break;
            case 2:
                CodeLoginApiV2.sendCode(phone, callback);
                break;
            default:
                LoadingDialog.dismiss();
                ToastUtil.show(activity, "无此功能");
                break;
        }
    }
}
