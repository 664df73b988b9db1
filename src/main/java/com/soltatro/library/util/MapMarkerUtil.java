package com.soltatro.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;

/**
 * 地图标记图标：把图片资源缩放成 size×size 像素的标记图标。
 */
public class MapMarkerUtil {

    public static BitmapDescriptor createIcon(Context context, int resId, int size) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        if (source == null) {
            return null;
        }
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(source, size, size, true));
    }
}
