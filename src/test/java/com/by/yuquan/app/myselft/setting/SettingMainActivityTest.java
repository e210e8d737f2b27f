/*
 * Walks the setting screen through its whole flow on one activity. It checks the user fields and
 * cache size, a nickname edit that first refuses empty input, every row's target, the update check
 * for a newer and then an equal server version, clearing the cache and logging out. Between the
 * two update taps the test edits the stub server's app_version record, which decides whether the
 * offer dialog or the up-to-date toast appears.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static com.by.yuquan.app.myselft.setting.AccountTestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest extends StubServerTest {
    @Test
    public void infoNicknameLinksUpdateCacheAndLogout() throws Exception {
        File junk = AccountTestSupport.junkInCache();
        SettingMainActivity activity = Robolectric.setupActivity(SettingMainActivity.class);
        waitUntil(() -> "鱼泉用户".equals(activity.nicheng_text.getText().toString()));
        assertEquals("10001", activity.userid.getText().toString());
        assertEquals("13800000001", activity.bingding_mobile_txt.getText().toString());
        assertEquals("未绑定", activity.bingding_zfb_txt.getText().toString());
        // The 2048-byte junk file gives 2.0KB (2048 / 1024). Any other file in the cache would
        // change this text.
        assertEquals("2.0KB", activity.totalcachesize.getText().toString());
        // The screen caches the loaded user as JSON under USERINFO, so the cached text contains
        // the wx number.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("yuquan_wx"));

        click(activity.findViewById(R.id.changeNickname));
        // A single space counts as empty, so the input must be trimmed before the check. The next
        // answer goes to the latest dialog, so after the refusal there must still be an input
        // dialog to type into.
        answer(" ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        answer("新昵称");
        waitUntil(() -> "新昵称".equals(activity.nicheng_text.getText().toString()));
        JsonObject user = server.db.getAsJsonObject("user");
        assertEquals("新昵称", user.get("nickname").getAsString());
        // realname keeping its earlier value shows the nickname edit changes no other field.
        assertEquals("张三", user.get("realname").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("新昵称"));

        AccountTestSupport.checkLinks(activity, R.id.right_text_layout, "/editUserInfo",
                R.id.bingding_mobile_layout, "/bindMobile", R.id.bingding_zfb_layout, "/bindAlipay",
                R.id.bingding_wx_layout, "/bindWechat", R.id.myLabelLayout, "/myLabel",
                R.id.chagedPhone, "/changePhone", R.id.chagedPWD, "/changePassword",
                R.id.rl_set_password, "/payPassword", R.id.messageremind_layout, "/messageRemind",
                R.id.taobaorenzheng, "/taobaoAuth", R.id.setting_ip, SettingIpActivity.class,
                R.id.privacy_settings_layout, PrivacySettingsActivity.class);

        click(activity.findViewById(R.id.checkappupdate));
        // The server offers version 1.1.0, so the offer dialog names it. The latest dialog may
        // still be one without dialog_content, hence the null check before reading it.
        waitUntil(() -> {
            Dialog offer = ShadowDialog.getLatestDialog();
            return offer.findViewById(R.id.dialog_content) != null
                    && ((TextView) offer.findViewById(R.id.dialog_content)).getText().toString().contains("1.1.0");
        });
        // With the server version equal to the app's 1.0.0, the same tap now gives the up-to-date
        // toast.
        server.db.getAsJsonObject("app_version").addProperty("version", "1.0.0");
        click(activity.findViewById(R.id.checkappupdate));
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.setting_clear));
        waitUntil(() -> "0B".equals(activity.totalcachesize.getText().toString()));
        // Clearing must delete the file itself, not just reset the size text.
        assertFalse(junk.exists());

        click(activity.findViewById(R.id.exit_login));
        AccountTestSupport.confirm();
        AccountTestSupport.assertLoggedOut(activity);
    }
}
