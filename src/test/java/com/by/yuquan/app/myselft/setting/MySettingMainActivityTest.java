/*
 * Exercises the setting screen in one pass on one activity: the user fields loaded from the stub
 * server, editing the real name through an input dialog, each row's target, the about page,
 * clearing the cache and logging out.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MySettingMainActivityTest extends StubServerTest {
    @Test
    public void infoRealnameLinksCacheAndLogout() throws Exception {
        // The junk file is written before the screen starts. Clearing then has a file to delete,
        // and the final exists check proves it was removed.
        File junk = AccountTestSupport.junkInCache();
        MySettingMainActivity activity = Robolectric.setupActivity(MySettingMainActivity.class);
        waitUntil(() -> "鱼泉用户".equals(activity.tvNickname.getText().toString()));
        assertEquals("10001", activity.tvUserid.getText().toString());
        assertEquals("yuquan_wx", activity.tvWeixinNumber.getText().toString());
        // 1.0.0 is also the version SettingMainActivityTest writes to the server to get its
        // up-to-date toast.
        assertEquals("1.0.0", activity.tvVersionValue.getText().toString());

        click(activity.findViewById(R.id.rl_realname));
        AccountTestSupport.answer("李四");
        waitUntil(() -> "李四".equals(activity.tvRealname.getText().toString()));
        JsonObject user = server.db.getAsJsonObject("user");
        // Only realname changes. The nickname keeping its loaded value shows that the edit leaves
        // other fields alone.
        assertEquals("李四", user.get("realname").getAsString());
        assertEquals("鱼泉用户", user.get("nickname").getAsString());

        AccountTestSupport.checkLinks(activity, R.id.rl_setting_ip, SettingIpActivity.class,
                R.id.rl_address, "/address", R.id.rl_accountnumber, MyAccountnumberSafeActivity.class,
                R.id.rl_weixin, WeixNumberActivity.class, R.id.rl_notice, "/notice",
                R.id.rl_privacy, PrivacySettingsActivity.class, R.id.rl_feedback, "/feedback");
        // The version row opens the about fragment inside FragmentContainerActivity, not an
        // activity of its own, so it is checked by hand instead of through checkLinks.
        click(activity.findViewById(R.id.rl_version));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AboutFragment.class.getName(), about.getStringExtra(FragmentContainerActivity.FRAGMENT));

        click(activity.findViewById(R.id.tv_clear));
        // 0B is the text the screen shows once the cache directory holds nothing.
        waitUntil(() -> "0B".equals(activity.tvCacheValue.getText().toString()));
        assertFalse(junk.exists());

        click(activity.findViewById(R.id.exit_login));
        // confirm taps dialog_submit on the latest dialog, which here is the logout confirmation
        // opened by exit_login.
        AccountTestSupport.confirm();
        AccountTestSupport.assertLoggedOut(activity);
    }
}
