/*
 * Adapts UMeng's authorisation callbacks for the app. A subclass writes only onAuthSuccess and
 * receives a filled ThirdAuthPo. Start, error and cancel need no code in the subclass.
 */
package com.soltatro.library.module.auth.listener;

import android.widget.Toast;

import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.app.BaseApplication;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * UMeng authorisation result mapped to a {@link ThirdAuthPo}; failure and cancel end here with a
 * toast, only a success goes on to {@link #onAuthSuccess}.
 */
public abstract class ThirdAuthListener implements UMAuthListener {

    protected abstract void onAuthSuccess(ThirdAuthPo data);

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The unionid is the one required key. Without it the result counts as a failure, even
        // though UMeng reported completion.
        if (data == null || data.get("unionid") == null) {
            toast("授权失败");
            return;
        }
        ThirdAuthPo po = new ThirdAuthPo();
        po.setUnionId(data.get("unionid"));
        po.setOpenId(data.get("openid"));
        po.setNickName(data.get("name"));
        po.setHeadUrl(data.get("iconurl"));
        po.setGender(data.get("gender"));
        // The platform's enum name, for example WEIXIN for SHARE_MEDIA.WEIXIN, records which third
        // party the data came from.
        po.setThirdType(platform.name());
        onAuthSuccess(po);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        toast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        toast("授权已取消");
    }

    private static void toast(String text) {
        // Uses the application context, so the toast does not depend on any activity still being
        // alive.
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
