/*
 * Points the shared Url singleton at the server picked in saved settings each time the app process
 * starts, before any activity is created.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class AppApplication extends Application {
    /**
     * Shown under the empty-list picture.
     */
    public static String NODATA_TEXT = "暂无数据";

    @Override
    public void onCreate() {
        super.onCreate();
        applyServerSetting();
    }

    /**
     * Applies the server that SettingIpActivity saved: 1 production, 2 test, 3 custom.
     */
    public void applyServerSetting() {
        Url url = Url.getInstance();
        // Defaults to 2 when nothing is saved, and any value other than 1 or 3 also lands on the
        // test server.
        int state = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (state == 1) {
            url.BASEURL = Url.PRODUCTION_URL;
        } else if (state == 3) {
            // A custom choice with no saved address falls back to the test server.
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", Url.TEST_URL));
        } else {
            url.BASEURL = Url.TEST_URL;
        }
        // Without a saved H5 address, the singleton's current value is kept.
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", url.BASE_HTML_URL));
        // Called last, once both base addresses hold their new values.
        url.setAttributeValue();
    }
}
