/*
 * Handles WeChat callbacks entirely through the inherited WXCallbackActivity behaviour.
 */
package com.lanrivia.store.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
