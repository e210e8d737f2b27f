/*
 * Tests the wx number edit screen in two ways. In the first test the setting screen opens it for a
 * result: the test takes the started intent, builds the edit screen from it, saves a number and
 * hands the result back to the setting screen. In the second test the edit screen is started alone
 * with no user cached, and saving must still write USERINFO.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeixNumberActivityTest extends StubServerTest {
    @Test
    public void prefilledClearedRefusedSavedAndReturned() {
        SettingMainActivity settings = Robolectric.setupActivity(SettingMainActivity.class);
        waitUntil(() -> "yuquan_wx".equals(settings.wxNumber_text.getText().toString()));
        click(settings.findViewById(R.id.weixNumber_layout));
        // The setting screen opens this screen for a result, so the intent comes from the
        // for-result queue, not from getNextStartedActivity.
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(WeixNumberActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Building from the captured intent passes its extras, and that is how the field gets
        // prefilled with yuquan_wx.
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class, opened.intent).setup().get();
        assertEquals("yuquan_wx", activity.weixNumber.getText().toString());
        // clearEdit empties the field and hides itself while the field is empty. Submitting the
        // empty field is then refused with a toast.
        click(activity.clearEdit);
        assertEquals("", activity.weixNumber.getText().toString());
        assertEquals(View.GONE, activity.clearEdit.getVisibility());
        click(activity.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());

        activity.weixNumber.setText("new_wx");
        click(activity.findViewById(R.id.submit));
        // Saving finishes the screen. Waiting on that lets the request complete before the server
        // and the cache are read.
        waitUntil(activity::isFinishing);
        assertEquals("new_wx", server.db.getAsJsonObject("user").get("wx_number").getAsString());
        // The cached user JSON is updated with the new wx_number as a string field.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
        // Result code 2 and the wx_number extra are what the setting screen's result handling
        // reads.
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("new_wx", result.getStringExtra("wx_number"));

        // receiveResult hands the result to the setting screen as if the edit screen had returned.
        // wxNumber_text must update from the extra alone.
        shadowOf(settings).receiveResult(opened.intent, 2, result);
        assertEquals("new_wx", settings.wxNumber_text.getText().toString());
    }

    @Test
    public void opensAndSavesWithNoUserCached() {
        WeixNumberActivity activity = Robolectric.setupActivity(WeixNumberActivity.class);
        assertEquals("", activity.weixNumber.getText().toString());
        activity.weixNumber.setText("new_wx");
        click(activity.findViewById(R.id.submit));
        waitUntil(activity::isFinishing);
        // With no cached user, the save writes a new JSON object that holds only wx_number.
        assertEquals("{\"wx_number\":\"new_wx\"}", SharedPreferencesUtils.get(activity, "USERINFO", ""));
    }
}
