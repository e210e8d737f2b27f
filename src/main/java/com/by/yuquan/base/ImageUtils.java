/*
 * Loads a drawable by resource id through ContextCompat, which handles the lookup across platform
 * versions; the caller picks the resource.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ImageUtils {
    /**
     * The picture shown for an empty list.
     */
    public static Drawable getNodata_img(Context context, int defaultResId) {
        return ContextCompat.getDrawable(context, defaultResId);
    }
}
