/*
 * Receives WeChat responses for the app id from AppConfig. For a payment response it rewrites the
 * error text, posts the response on EventBus and closes. onCreate creates the API handle and
 * passes it the launching intent. onNewIntent handles a fresh intent the same way when the running
 * activity receives one. Requests and non-payment responses are not acted on, and the activity
 * stays open for them.
 */
package com.lanrivia.store.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.lanrivia.store.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.common.base.app.AppConfig;
import app.base.core.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The third argument turns on WeChat's signature check for this API handle.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getInstance().getWxAppId(), true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the new one, not the
        // intent that first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are posted and followed by finish; any other response type leaves
        // the activity running.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // ERR_OK keeps errStr unchanged; ERR_COMM and ERR_AUTH_DENIED share the deny text.
                case BaseResp.ErrCode.ERR_OK:
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    resp.errStr = getString(R.string.errcode_deny);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resp.errStr = getString(R.string.errcode_cancel);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    resp.errStr = getString(R.string.errcode_deny);
                    break;
                default:
                    // Any code not listed above gets the unknown-error text.
                    resp.errStr = getString(R.string.errcode_unknown);
                    break;
            }
            // The response itself, with its errStr possibly rewritten, is the payload of message
            // code 660033.
            Message message = MessageFactory.create(660033, resp);
            EventBus.getDefault().post(message);
            // The activity closes only after the result has been posted.
            finish();
        }
    }

}
