/*
 * Shows the signed-in user's avatar and nickname with the app version and cache size, and sends
 * taps on its rows to profile, settings, about, update check, cache clearing, account cancellation
 * and logout. setupViews sizes the status-bar spacer, fills the version and cache texts, then
 * calls fetchUserInfo. The EventBus handler onMessage calls fetchUserInfo again for a few message
 * codes. fetchUserInfo redirects to login when no login is cached. Otherwise it shows the cached
 * user at once, then replaces it with the server copy and saves that copy back into UserCache.
 */
package com.lanrivia.store.ui.user.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.component.VersionChecker;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.module.base.fragment.BaseFragment;
import com.soltatro.library.module.login.manager.LoginManager;
import com.soltatro.library.ui.login.activity.CancellationUserActivity;
import com.soltatro.library.util.CacheUtils;
import com.lanrivia.store.R;
import com.soltatro.library.module.auth.result.LoginNavigator;
import com.lanrivia.store.ui.user.activity.PersonalCenterActivity;
import com.ruking.frame.library.base.RKAppManager;
import com.ruking.frame.library.utils.RKWindowUtil;
import com.ruking.frame.library.view.animation.RKAnimationImageView;

import core.common.base.app.AppInfo;
import common.base.app.network.api.quaternary.user.UserInfoRequest;
import core.base.app.network.callback.result.ResultCallback;
import core.common.base.service.navigation.AboutNavigator;
import core.common.base.service.navigation.SettingsNavigator;
import core.base.app.util.ClickGuard;
import core.base.app.util.ImageLoader;
import core.base.app.dialog.alert.AlertDialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的
public class PersonalFragment extends BaseFragment {

    /**
     * These view fields are assigned by PersonalFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only while bound.
     */
    @BindView(R.id.head)
    RKAnimationImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.layout03_text)
    TextView mLayout03Text;
    @BindView(R.id.layout04_text)
    TextView mLayout04Text;
    @BindView(R.id.statue_bar)
    View mStatueBar;


    /**
     * Takes no arguments and sets no bundle; all data is loaded from caches and the server in
     * setupViews.
     */
    public static Fragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void setupViews() {
        // The spacer's height is the system status-bar height, so the content below it clears the
        // bar while the page is immersive (isImmersive returns true).
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(context));
        mStatueBar.setLayoutParams(relativeParams);

        // The version name gets a "V" prefix, so a version name of 2.3.0 shows as V2.3.0.
        mLayout03Text.setText("V" + AppInfo.getVersionName());
        // If reading the cache size throws, the text keeps its layout default and setup still goes
        // on to fetch the user info.
        try {
            mLayout04Text.setText(CacheUtils.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetchUserInfo();
    }

    @OnClick({R.id.head, R.id.name, R.id.personal, R.id.layout01, R.id.layout02, R.id.layout03, R.id.layout04, R.id.layout05, R.id.logout_but})
    public void onViewClicked(View view) {
        // A tap that ClickGuard rejects is dropped entirely; this check comes on top of the
        // debouncing listener installed by the view binding.
        if (!ClickGuard.canClick()) {
            return;
        }
        switch (view.getId()) {
            // The avatar, the name and the personal row all open the same personal center screen.
            case R.id.head:
            case R.id.name:
            case R.id.personal:
                PersonalCenterActivity.start(context);
                break;
            case R.id.layout01:
                SettingsNavigator.open(context);
                break;
            case R.id.layout02:
                AboutNavigator.open(context);
                break;
            case R.id.layout03:
                VersionChecker.check(context, false);
                break;
            case R.id.layout04:
                new AlertDialogBuilder(context)
                        .setTitle(getString(R.string.prompt_message))
                        .setMessage("清空数据需要重新启动App，确认清空缓存？")
                        .setConfirmListener(dialogView -> {
                            // The cache is cleared before every activity is finished, which
                            // matches the dialog's warning that the app must restart.
                            CacheUtils.clearCache(context);
                            RKAppManager.getAppManager().finishAllActivity();
                        })
                        .show();
                break;
            case R.id.layout05:
                CancellationUserActivity.start(context);
                break;
            case R.id.logout_but:
                new AlertDialogBuilder(context)
                        .setTitle("是否退出登录？")
                        .setConfirmListener(dialogView -> {
                            // The local login is cleared before the request is sent, so the user
                            // is signed out locally whatever the server answers; LogoutCallback
                            // ignores the result.
                            LoginManager.clearLogin();
                            UserInfoRequest.logout(new LogoutCallback(this));
                        }).show();
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread, so fetchUserInfo and bindUserInfo can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Only these four message codes trigger a refresh; any other message is ignored.
        switch (message.what) {
            case 9905:
            case 660035:
            case 664113:
            case 664114:
                fetchUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Not logged in: goes to login and sends no request. Otherwise the cached user is bound first,
     * then replaced by the server result, which is also saved to the cache. A null payload is
     * reported through onError, and failures leave the cached values on screen.
     */
    private void fetchUserInfo() {
        if (!LoginCache.getInstance().isLogin()) {
            LoginNavigator.redirectToLogin(getActivity());
            return;
        }
        // Binding the cached user first fills the header at once, before the network reply; with
        // no cached user the views keep their layout defaults until the server answers.
        UserBean userBean = UserCache.getInstance().getUser();
        if (userBean != null) {
            bindUserInfo(userBean);
        }

        UserInfoRequest.getUserInfo(new ResultCallback<UserBean>() {

            @Override
            public void onSuccess(ResultBean<UserBean> data) {
                UserBean result = data.getData();
                if (result == null) {
                    onError("00009999");
                    return;
                }
                // The cache is updated before binding, so any later read of UserCache sees the
                // same user that is on screen.
                UserCache.getInstance().setUser(result);
                bindUserInfo(result);
            }

            @Override
            public void onFailed(String code, String msg, Object data) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }


    /**
     * 绑定用户信息
     *
     * @param userInfo 用户信息
     */
    private void bindUserInfo(UserBean userInfo) {
        // The avatar is loaded into mHead with the mine_icon_weidengl mipmap as its default image.
        ImageLoader.load(mHead, userInfo.getAvatarUrl(), R.mipmap.mine_icon_weidengl, false);

        String nickName = userInfo.getNickname();
        // A null nickname is passed straight to setText, which shows an empty name.
        mName.setText(nickName);
    }
}
