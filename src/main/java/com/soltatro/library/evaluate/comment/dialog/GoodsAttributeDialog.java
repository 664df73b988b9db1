/*
 * Builds one message string from the attribute list and the remark, then shows it in a platform
 * AlertDialog whose single button only dismisses. The shown dialog is returned so the caller can
 * close it.
 */
package com.soltatro.library.evaluate.comment.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;

import java.util.List;

/**
 * The attribute list of a goods ("name：value" a line), with an optional remark under it.
 */
public final class GoodsAttributeDialog {

    private GoodsAttributeDialog() {
    }

    public static AlertDialog show(Context context, String title, List<GoodsInfoBean.GoodsAttrBean> attrs, String remark) {
        StringBuilder text = new StringBuilder();
        if (attrs != null) {
            for (GoodsInfoBean.GoodsAttrBean attr : attrs) {
                // A newline goes before every line but the first, so there is no leading blank
                // line; an attribute with an empty value shows its name alone.
                if (text.length() > 0) text.append('\n');
                text.append(attr.getAttrName());
                if (!TextUtils.isEmpty(attr.getAttrValue())) text.append("：").append(attr.getAttrValue());
            }
        }
        if (!TextUtils.isEmpty(remark)) text.append("\n\n").append(remark);
        return new AlertDialog.Builder(context).setTitle(title).setMessage(text.toString())
                .setPositiveButton("确定", null).show();
    }
}
