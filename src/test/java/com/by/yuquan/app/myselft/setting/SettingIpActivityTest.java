/*
 * Tests the server choice screen without a stub server: the three exclusive choices, saving a
 * custom address, and the app's startup code applying the saved choice to the Url singleton again.
 * Url is a shared singleton, so these tests change global state that any later code reads.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingIpActivityTest {

    @Test
    public void customServerIsSavedAppliedAndAppliedAgainAtStart() {
        SettingIpActivity activity = Robolectric.setupActivity(SettingIpActivity.class);
        // ceshi is the choice checked when the screen first opens.
        assertTrue(activity.ceshi.isChecked());

        // Checking one choice unchecks the others, and zidingyi_layout is shown only while
        // zidingyi is checked.
        activity.zhengshi.setChecked(true);
        assertFalse(activity.ceshi.isChecked());
        assertEquals(View.GONE, activity.zidingyi_layout.getVisibility());

        activity.zidingyi.setChecked(true);
        assertFalse(activity.zhengshi.isChecked());
        assertEquals(View.VISIBLE, activity.zidingyi_layout.getVisibility());
        assertEquals("http://test.server.example", activity.serviceUrl.getText().toString());

        activity.serviceUrl.setText("http://127.0.0.1:9999");
        activity.h5Url.setText("http://127.0.0.1:9999/h5/#");
        click(activity.findViewById(R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("http://127.0.0.1:9999", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9999/api/user/info", Url.getInstance().USER_INFO);

        // A new start of the app applies the saved setting again.
        Url.getInstance().BASEURL = Url.TEST_URL;
        // Both addresses are put back to start values. The asserts after onCreate then prove the
        // saved setting was read again, not left over from the submit.
        Url.getInstance().BASE_HTML_URL = "";
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("http://127.0.0.1:9999", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:9999/h5/#", Url.getInstance().BASE_HTML_URL);

        // A newly opened screen also reads the saved choice, so zidingyi and its address come
        // back.
        SettingIpActivity reopened = Robolectric.setupActivity(SettingIpActivity.class);
        assertTrue(reopened.zidingyi.isChecked());
        assertEquals("http://127.0.0.1:9999", reopened.serviceUrl.getText().toString());
    }

    @Test
    public void productionChoiceIsAppliedOnSubmit() {
        SettingIpActivity activity = Robolectric.setupActivity(SettingIpActivity.class);
        activity.zhengshi.setChecked(true);
        click(activity.findViewById(R.id.submit));
        // Choosing production and submitting sets BASEURL to Url.PRODUCTION_URL, and the next
        // startup keeps that choice.
        assertEquals(Url.PRODUCTION_URL, Url.getInstance().BASEURL);
        ((AppApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(Url.PRODUCTION_URL, Url.getInstance().BASEURL);
    }
}
