/*
 * Fills a container with image tiles, one inflated item per URL. Each tile is loaded through
 * ImageLoader and opens ImagesActivity at its index when tapped. The FileBean variant only gathers
 * non-empty object URLs and delegates to the string version. Both default to a tile size of 214,
 * scaled by screen width, and an empty list hides the container.
 */
package com.soltatro.framework.component;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.library.R;
import com.photolibrary.activity.ImagesActivity;
import com.zhy.autolayout.utils.AutoUtils;

import core.base.app.util.CollectionUtil;
import core.base.app.util.ImageLoader;
import core.base.app.util.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class ImageGridUtil {

    private ImageGridUtil() {
    }

    public static void showImages(ViewGroup container, List<String> list) {
        showImagesWithSize(container, list, 214);
    }

    public static void showFiles(ViewGroup container, List<FileBean> list) {
        showFilesWithSize(container, list, 214);
    }

    public static void showImagesWithSize(ViewGroup container, final List<String> list, int size) {
        // Old tiles are removed first, so repeated calls replace the grid rather than append to
        // it.
        container.removeAllViews();
        if (CollectionUtil.isEmpty(list)) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // One square params object, scaled by AutoUtils' width ratio, is shared by every tile.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    AutoUtils.getPercentWidthSizeBigger(size), AutoUtils.getPercentWidthSizeBigger(size));
            for (int i = 0; i < list.size(); i++) {
                final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_business_license_image, null);
                view.setLayoutParams(params);
                final ImageView imgImage = view.findViewById(R.id.iv_image);
                imgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageView imgDel = view.findViewById(R.id.iv_delete);
                imgDel.setVisibility(View.GONE);
                ImageLoader.load(imgImage, list.get(i));
                // Copied to a final local so each click lambda keeps its own index.
                final int position = i;
                imgImage.setOnClickListener(v -> {
                    if (!ClickGuard.canClick()) {
                        return;
                    }
                    // The whole list, the tapped tile and its index go to the viewer; the
                    // container's context must be an Activity for this cast.
                    ImagesActivity.start((Activity) container.getContext(), list, view, position);
                });
                container.addView(view);
            }
        }
    }

    public static void showFilesWithSize(ViewGroup container, List<FileBean> list, int size) {
        if (CollectionUtil.isEmpty(list)) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else {
            List<String> images = new ArrayList<String>();
            for (FileBean bean : list) {
                // Null beans and empty URLs are skipped, so viewer indexes follow the filtered
                // list. If every entry is skipped, the string version hides the container.
                if (bean != null && !TextUtils.isEmpty(bean.getObjectUrl())) {
                    images.add(bean.getObjectUrl());
                }
            }
            showImagesWithSize(container, images, size);
        }
    }

}
