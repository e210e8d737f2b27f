package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** What the account settings tests share. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Taps each id and checks what it opened: the screen of a class, or the H5 page of a route. */
    static void checkLinks(Activity activity, Object... idAndTarget) {
        for (int i = 0; i < idAndTarget.length; i += 2) {
            click(activity.findViewById((Integer) idAndTarget[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Object target = idAndTarget[i + 1];
            if (target instanceof String) {
                assertEquals(AutoWebViewActivity1.class.getName(), intent.getComponent().getClassName());
                assertEquals(Url.getInstance().BASE_HTML_URL + target, intent.getStringExtra("url"));
            } else {
                assertEquals(((Class<?>) target).getName(), intent.getComponent().getClassName());
            }
        }
    }

    /** Types the text into the open input dialog and confirms. */
    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
    }

    static File junkInCache() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        Files.write(junk.toPath(), new byte[2048]);
        return junk;
    }

    /** The user is forgotten, the server setting kept, and the launcher screen opened in a new task. */
    static void assertLoggedOut(Activity activity) {
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySettingMainActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", ""));
        assertEquals(3, SharedPreferencesUtils.get(activity, "ip_state", 0));
        assertTrue(activity.isFinishing());
    }
}
