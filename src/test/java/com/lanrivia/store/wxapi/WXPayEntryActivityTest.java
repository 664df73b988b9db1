/*
 * Checks that WXPayEntryActivity turns each WeChat payment result into exactly one EventBus
 * message and then finishes. payResult builds the intent that the WeChat SDK reads in the entry
 * activity. The test registers itself on the default EventBus so that onMessage collects whatever
 * the activity posts. Registration is undone in finally so the subscriber does not leak into other
 * tests.
 */
package com.lanrivia.store.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.lanrivia.store.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Messages are kept in arrival order, so index i lines up with codes[i].
     */
    private final List<Message> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(Message message) {
        // Message.obtain(message) takes a copy, so the kept message does not depend on the
        // original after delivery.
        posted.add(Message.obtain(message));
    }

    /** The intent WeChat sends back after a payment, as its SDK reads it. */
    private static Intent payResult(Context context, int errCode) {
        // resp.toBundle writes errCode and errStr into the extras that the entry activity reads
        // back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "from WeChat";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // These values are kept in locals because each one goes into its own extra and is also
        // passed again to build the checksum extra.
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        String sender = "com.tencent.mm";
        return new Intent(context, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", sender)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender));
    }

    @Test
    public void aPayResultIsPostedAs660033WithItsTextAndTheScreenCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // Code 0 keeps WeChat's own errStr. For -1, -2 and any other code, such as 7, the posted
        // response is expected to carry the app's deny, cancel and unknown strings.
        int[] codes = {0, -1, -2, 7};
        String[] texts = {"from WeChat", context.getString(R.string.errcode_deny),
                context.getString(R.string.errcode_cancel), context.getString(R.string.errcode_unknown)};
        EventBus.getDefault().register(this);
        try {
            for (int i = 0; i < codes.length; i++) {
                WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class,
                        payResult(context, codes[i])).create().get();
                // create() alone is enough, because the result is handled and the screen finishes
                // during onCreate.
                assertTrue(screen.isFinishing());
                Message message = posted.get(i);
                assertEquals(660033, message.what);
                assertEquals(codes[i], ((BaseResp) message.obj).errCode);
                assertEquals(texts[i], ((BaseResp) message.obj).errStr);
            }
            // Exactly one message is posted per result, with nothing extra.
            assertEquals(codes.length, posted.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
