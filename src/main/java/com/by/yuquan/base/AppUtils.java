/*
 * Gives the installed app's version name from the package manager, or an empty string when the
 * package can't be found, and a fixed API version string.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * The version of the server API that this app speaks.
     */
    public static final String API_VERSION = "1.0";

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return API_VERSION;
    }
}
