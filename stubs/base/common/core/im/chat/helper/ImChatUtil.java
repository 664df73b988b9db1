// Stand-in for the IM (customer-service chat) SDK wrapper used by goods detail: the SDK is not
// rebuilt. It keeps the last chat asked for (account, goods payload, type) and tells the user.
package base.common.core.im.chat.helper;

import android.app.Activity;

import com.ruking.frame.library.view.ToastUtil;

public final class ImChatUtil {
    public static String lastAccount;
    public static String lastPayload;
    public static int lastType;

    private ImChatUtil() {
    }

    public static void startChat(Activity activity, String imAccount, String payload, int type) {
        lastAccount = imAccount;
        lastPayload = payload;
        lastType = type;
        ToastUtil.show(activity, "客服会话：" + imAccount);
    }
}
