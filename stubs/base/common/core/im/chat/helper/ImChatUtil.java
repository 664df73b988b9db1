// Stand-in for the IM (customer-service chat) SDK wrapper used by goods detail: the SDK is not
// rebuilt. It tells the user which chat was asked for.
package base.common.core.im.chat.helper;

import android.app.Activity;

import com.ruking.frame.library.view.ToastUtil;

public final class ImChatUtil {
    private ImChatUtil() {
    }

    public static void startChat(Activity activity, String imAccount, String payload, int type) {
        ToastUtil.show(activity, "客服会话：" + imAccount);
    }
}
