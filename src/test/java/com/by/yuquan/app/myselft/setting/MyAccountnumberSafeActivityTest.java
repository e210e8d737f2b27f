/*
 * Drives the account safety screen against the stub server: the shown bindings, each row's target,
 * then cancelling the account, the logout that follows, and the refused load at the next start.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAccountnumberSafeActivityTest extends StubServerTest {
    @Test
    public void bindingsLinksAndCancellation() {
        MyAccountnumberSafeActivity activity = Robolectric.setupActivity(MyAccountnumberSafeActivity.class);
        // Only tvWx is waited for. The other three fields are asserted at once, so they must be
        // set by the same load.
        waitUntil(() -> "yuquan_wx".equals(activity.tvWx.getText().toString()));
        assertEquals("未绑定", activity.tvZfb.getText().toString());
        assertEquals("13800000001", activity.tvMobile.getText().toString());
        assertEquals("未授权", activity.tvTbAuth.getText().toString());

        // The arguments alternate between a row id and its target: a class for a native screen, or
        // a string for an H5 route.
        AccountTestSupport.checkLinks(activity, R.id.rl_wx, WeixNumberActivity.class,
                R.id.rl_zfb, "/bindAlipay", R.id.rl_mobile, "/changePhone",
                R.id.rl_tb_auth, "/taobaoAuth", R.id.rl_pay_pwd, "/payPassword");

        click(activity.findViewById(R.id.rl_account_cancellation));
        AccountTestSupport.confirm();
        // Waiting for isFinishing lets the cancellation request complete before the server's
        // cancelled flag is read.
        waitUntil(activity::isFinishing);
        assertTrue(server.db.getAsJsonObject("user").get("cancelled").getAsBoolean());
        AccountTestSupport.assertLoggedOut(activity);

        // The start screen finds the account refused and caches nothing.
        Robolectric.setupActivity(MySettingMainActivity.class);
        // The server now refuses the cancelled user. The test expects a toast, and USERINFO is
        // still empty afterwards.
        waitUntil(() -> "账号已注销，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", ""));
    }
}
