/*
 * Tests the about screen, hosted by FragmentContainerActivity, against the stub server. It covers
 * the version label and dialog, the update offer that opens a download link, the three agreement
 * rows and the agreement page. It also checks that a server version equal to the app's gives the
 * no-update label and no dialog.
 */
package com.by.yuquan.app.myselft;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest extends StubServerTest {
    private Activity open() {
        return Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), AboutFragment.class)).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void versionUpdateOfferAndAgreements() {
        Activity activity = open();
        TextView label = activity.findViewById(R.id.isupdate_app_txt);
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        // The label changes when the server's version answer reaches the main thread, so the test
        // waits rather than asserting at once.
        waitUntil(() -> "发现新版本".equals(label.getText().toString()));

        click(activity.findViewById(R.id.rl_version));
        assertEquals("App版本：1.0.0\n接口版本：1.0", text(ShadowDialog.getLatestDialog(), R.id.dialog_content).trim());

        click(activity.findViewById(R.id.updateApp));
        // The version dialog opened earlier also has a dialog_content view, so waiting for "1.1.0"
        // in the text tells the update dialog apart from it.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null
                && text(ShadowDialog.getLatestDialog(), R.id.dialog_content).contains("1.1.0"));
        // Confirming must start a view intent for the download link, which is the next activity
        // the shadow recorded.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/download/yuquan-1.1.0.apk", download.getDataString());

        // Rows and types pair by index: the first row must open the agreement page with type "3",
        // the second with "2" and the third with "1".
        int[] rows = {R.id.jiaoyixieyi, R.id.userxieyi, R.id.yinsizhengce};
        String[] types = {"3", "2", "1"};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            Intent agreement = shadowOf(activity).getNextStartedActivity();
            assertEquals(AboutAgreementActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(types[i], agreement.getStringExtra("type"));
        }

        // Opened directly with type "2", the page must show the user agreement title and text once
        // the server answers.
        Activity page = Robolectric.buildActivity(AboutAgreementActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        waitUntil(() -> "用户协议".equals(((TextView) page.findViewById(R.id.titleBar_title)).getText().toString()));
        assertTrue(((TextView) page.findViewById(R.id.agreement_content)).getText().toString().startsWith("欢迎使用本应用。"));
    }

    @Test
    public void sameVersionSaysNoUpdateAndOffersNothing() {
        // Editing the server's data before opening the screen makes the reported version equal the
        // app's 1.0.0.
        server.db.getAsJsonObject("app_version").addProperty("version", "1.0.0");
        Activity activity = open();
        TextView label = activity.findViewById(R.id.isupdate_app_txt);
        waitUntil(() -> "暂无更新".equals(label.getText().toString()));
        click(activity.findViewById(R.id.updateApp));
        // Robolectric resets dialogs between tests, so a null latest dialog means the tap opened
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
