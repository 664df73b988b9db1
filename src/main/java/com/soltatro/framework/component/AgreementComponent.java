/*
 * Builds agreement text in which the four bracketed document titles become tappable, colored
 * links, and shows it either inline in a TextView or inside a non-cancelable dialog. Every public
 * method goes through buildAgreementSpannable, which picks the title wording from the app type and
 * returns an empty string for type 3. Both dialog methods treat that empty result as nothing to
 * show. showAgreementDialog also checks a cached agreed flag and the permission state, and
 * requests permissions on confirm, while showExitDialog ends the process on cancel. Link clicks
 * cast the supplied Context to Activity, so callers must pass an Activity.
 */
package com.soltatro.framework.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.cache.CityCache;
import com.soltatro.library.R;

import core.base.app.config.AppTypeUtil;
import com.app.base.constant.AppConstants;
import core.base.app.dialog.alert.AlertDialogBuilder;
import com.app.base.router.agreement.AgreementNavigator;
import com.app.base.util.PermissionUtil;
import com.permission.request.PermissionRequester;

/**
 * 协议文本统一处理（同意弹窗与协议文字链接）。
 */
public class AgreementComponent {

    /**
     * Opening lines picked by app type in showExitDialog: this one for types 1 and 5, the next for
     * type 2, the third for type 4; showAgreementDialog always uses this one.
     */
    private static final String introPrimary = "亲爱的用户，感谢您信任并使用优居！\n\n我们依据相关法律制定了";
    private static final String introSecondary = "亲爱的用户，感谢您信任并使用优居工匠！\n\n我们依据相关法律制定了";
    private static final String introTertiary =  "亲爱的用户，感谢您信任并使用优居商家！\n\n我们依据相关法律制定了";
    /**
     * Appended after the linked titles in both dialogs; bindAgreementText passes an empty suffix
     * instead, so inline text ends right after the last title.
     */
    private static final String agreementBodySuffix = "，请您在点击同意之前仔细阅读并充分理解相关条款，其中的重要条款已为你标注，方便您了解自己的权利。\n\n【划重点】我们将通过《隐私政策》向您说明：\n\n" +
            "1、为了您可以更好的享受我们的服务，我们会根据您的授权内容，收集和使用对应的必要信息（例如您的联系电话、拍摄录音、位置信息等）。\n" +
            "2、我们的产品可能涉及使用第三方提供的自动化工具嵌入或接入。\n" +
            "3、为了保证在使用过程中功能的正常使用，我们的产品可能需要获取到您的位置、手机号、IMEI等信息。\n" +
            "4、我们的产品将获取您的IMEI(手机设备号)传输给第三方平台(友盟)用于统计分析。\n" +
            "5、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。";


    /**
     * LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles render
     * colored but do nothing.
     */
    public static void bindAgreementText(@NonNull TextView view, String intro) {
        view.setText(buildAgreementSpannable(view.getContext(),intro, "", "#3AA4FF"));
        view.setMovementMethod(new LinkMovementMethod());

    }


    private static SpannableString buildLinkSpannable(Context context, String intro, String text, String color) {
        SpannableString spannableString = new SpannableString(intro + "《优居商家服务协议》" + text);

        // Only one link here, placed right after intro; the end offset is hard-coded, so editing
        // the inserted title text means changing the 10 below as well.
        int[] starts = {
                intro.length(),
        };

        // 协议标题长度为 10 个字符
        int[] ends = {
                starts[0] + 10
        };

        for (int i = 0; i < starts.length; i++) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // A non-Activity context makes this cast throw ClassCastException at click
                    // time.
                    AgreementNavigator.openMerchantServiceAgreement((Activity) context);
                }
            }, starts[i], ends[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // UnderlineSpan is subclassed only to recolor the link text; setUnderlineText(false)
            // must come after super, which turns the underline on. An invalid color string makes
            // parseColor throw while drawing.
            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);
                }
            }, starts[i], ends[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }



    @SuppressLint("CheckResult")
    public static void showAgreementDialog(Context context) {
        // Once the agreed flag is set, the dialog is never shown again, whichever button was
        // pressed.
        if (CityCache.getInstance().isAgreed()) return;
        // The dialog asks for the permissions, so it is only shown while they are missing.
        if (PermissionUtil.hasPermission(context, AppConstants.PERMISSION))
            return;
        SpannableString agreementText = buildAgreementSpannable(context,introPrimary, agreementBodySuffix, "#F57341");
        // Empty only for app type 3, in which case no dialog appears.
        if (TextUtils.isEmpty(agreementText)) return;
        // The cancel button also records agreement but requests no permissions.
        new AlertDialogBuilder(context)
                .setTitle(context.getString(R.string.prompt_message))
                .setMessage(agreementText)
                .setCancelable(false)
                .setCancelText("仅浏览")
                .setCancelListener(view -> CityCache.getInstance().setAgreed())
                .setConfirmText("同意并继续")
                .setConfirmListener(v -> {
                    // The cast and request sit inside the try, so a non-Activity context or a
                    // request failure is swallowed and the agreed flag below is still set.
                    try {
                        new PermissionRequester((Activity) context)
                                .request(AppConstants.PERMISSION)
                                .subscribe(granted -> {
                                    // 权限被拒绝时跳转到应用详情设置页
                                    if (!granted) {
                                        // On denial, opens the system app-details settings screen
                                        // for this package, then calls this method again, which
                                        // returns early if the agreed flag is set or the
                                        // permissions are now held.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                        intent.setData(uri);
                                        context.startActivity(intent);
                                        showAgreementDialog(context);
                                    }
                                });
                    } catch (Exception ignored) {
                    }
                    CityCache.getInstance().setAgreed();
                }).show();
    }

    @SuppressLint("RtlHardcoded")
    public static void showExitDialog(Context context, View.OnClickListener agreeClick) {
        String intro;
        // Types 1 and 5 share an intro; any type outside 1, 2, 4 and 5 gets an empty intro.
        int type = AppTypeUtil.getAppType();
        // 按应用类型选择开场白
        switch (type) {
            case 1:
            case 5:
                 intro = introPrimary;
                 break;
            case 2:
                intro = introSecondary;
                break;
            case 4:
                intro = introTertiary;
                break;
            default:
                intro = "";
                break;
        }
        SpannableString agreementText = buildAgreementSpannable(context,intro, agreementBodySuffix, "#F57341");
        // For type 3 the text is empty, so agreeClick runs at once with a null view and no dialog
        // appears; the listener must tolerate null.
        if (TextUtils.isEmpty(agreementText)) {
             agreeClick.onClick(null);
            return;
        }
        new AlertDialogBuilder(context)
                .setTitle(context.getString(R.string.prompt_message))
                .setMessage(agreementText)
                .setButtonGravity(Gravity.LEFT)
                .setCancelable(false)
                .setCancelText("退出")
                .setCancelListener(view ->System.exit(0))
                .setConfirmText("同意并继续")
                .setConfirmListener(agreeClick)
                .show();
    }


    private static SpannableString buildAgreementSpannable(Context context,String intro, String text, String color) {
        int type = AppTypeUtil.getAppType();
        // 应用类型 3 不展示协议
        if (type == 3) {
            // The early return skips every span below, so callers get a zero-length string.
            return new SpannableString("");
        }

        String serviceTitle;
        String privacyTitle;
        String ipTitle;
        String conductTitle;
        if (AppTypeUtil.getAppType() == 1 || AppTypeUtil.getAppType() == 5) {
            serviceTitle = "《优居信息服务协议》";
            privacyTitle = "《优居隐私政策》";
            ipTitle = "《优居知识产权条款》";
            conductTitle = "《优居用户行为规范》";
        } else if (AppTypeUtil.getAppType() == 2) {
            serviceTitle = "《优居工匠信息服务协议》";
            privacyTitle = "《优居工匠隐私政策》";
            ipTitle = "《优居工匠知识产权条款》";
            conductTitle = "《优居工匠用户行为规范》";
        } else {
            serviceTitle = "《优居商家服务协议》";
            privacyTitle = "《优居商家隐私政策》";
            ipTitle = "《优居商家知识产权条款》";
            conductTitle = "《优居商家用户行为规范》";
        }

        // The four titles are joined by a one-character separator, which the offset arithmetic
        // below depends on.
        SpannableString spannableString = new SpannableString(intro + serviceTitle + "、" + privacyTitle + "、" + ipTitle + "、" + conductTitle + text);

        // 各标题之间以一个顿号分隔
        int[] starts = {
                intro.length(),
                intro.length() + serviceTitle.length() + 1,
                intro.length() + serviceTitle.length() + 2 + privacyTitle.length(),
                intro.length() + serviceTitle.length() + 3 + privacyTitle.length() + ipTitle.length()
        };

        int[] ends = {
                starts[0] + serviceTitle.length(),
                starts[1] + privacyTitle.length(),
                starts[2] + ipTitle.length(),
                starts[3] + conductTitle.length()
        };

        for (int i = 0; i < starts.length; i++) {
            // Copied into a final local so each anonymous span keeps its own position; 0 opens the
            // service agreement, 1 the privacy policy, 2 the intellectual-property terms, and
            // anything else the user-conduct rules.
            final int index = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (index == 0) {
                        AgreementNavigator.openServiceAgreement((Activity) context);
                    } else if (index == 1) {
                        AgreementNavigator.openPrivacyPolicy((Activity) context);
                    } else if (index == 2) {
                        AgreementNavigator.openIntellectualPropertyTerms((Activity) context);
                    } else {
                        AgreementNavigator.openUserConduct((Activity) context);
                    }
                }
            }, starts[i], ends[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The same color is used for all four links: blue when inline, orange in the
                    // dialogs.
                    ds.setColor(Color.parseColor(color));
                    ds.setUnderlineText(false);
                }
            }, starts[i], ends[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
