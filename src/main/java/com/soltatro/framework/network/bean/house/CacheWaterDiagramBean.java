/*
 * Holds a remark and a list of picked images, and isCache reports whether either of them has
 * content.
 */
package com.soltatro.framework.network.bean.house;

import android.text.TextUtils;

import com.photolibrary.bean.ImageAttr;

import core.base.app.util.CollectionUtil;

import java.util.List;

public class CacheWaterDiagramBean {
    private List<ImageAttr> mImageAttrs;
    private String mRemark;

    public List<ImageAttr> getImageAttrs() {
        return this.mImageAttrs;
    }

    public String getRemark() {
        return this.mRemark;
    }

    /**
     * The remark is tested with TextUtils.isEmpty, so null and zero-length text both count as
     * empty; either check passing alone makes the result true.
     */
    public boolean isCache() {
        return (!TextUtils.isEmpty(this.mRemark)) || (!CollectionUtil.isEmpty(mImageAttrs));
    }

    public void setImageAttrs(List<ImageAttr> imageAttrs) {
        this.mImageAttrs = imageAttrs;
    }

    public void setRemark(String remark) {
        this.mRemark = remark;
    }
}
