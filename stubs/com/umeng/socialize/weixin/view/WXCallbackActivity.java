// Stand-in for the UMeng share/sign-in SDK (com.umeng.socialize): WXCallbackActivity, the screen WeChat calls
// back into after sign-in or sharing. No WeChat client answers here, so it has nothing to hand on and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
