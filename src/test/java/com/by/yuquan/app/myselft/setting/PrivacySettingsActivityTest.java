/*
 * Tests the two privacy switches against the user's privacy flags on the stub server. A switch's
 * state is the opposite of its stored flag. One test saves a tap on each switch. The other makes
 * the save fail, first through a cancelled account and then through a stopped server, and expects
 * a toast with the switch put back where it was.
 */
package com.by.yuquan.app.myselft.setting;

import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static com.by.yuquan.app.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.by.yuquan.app.StubServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest extends StubServerTest {
    /**
     * Reads a privacy flag in the form the stub server stores it, as a string such as "0" or "1".
     */
    private String flag(String key) {
        return server.db.getAsJsonObject("user").getAsJsonObject("privacy").get(key).getAsString();
    }

    @Test
    public void switchesShowServerFlagsAndSaveTaps() {
        PrivacySettingsActivity activity = Robolectric.setupActivity(PrivacySettingsActivity.class);
        // if_show_user "1" shows unchecked, if_show_order "0" shows checked.
        waitUntil(() -> activity.sbIosDdyc.isChecked());
        assertFalse(activity.sbIosGrxxyc.isChecked());

        // A tap flips both the switch and the stored flag: if_show_user goes from "1" to "0", and
        // the switch goes from unchecked to checked.
        click(activity.sbIosGrxxyc);
        waitUntil(() -> "0".equals(flag("if_show_user")));
        click(activity.sbIosDdyc);
        waitUntil(() -> "1".equals(flag("if_show_order")));
        assertTrue(activity.sbIosGrxxyc.isChecked());
        assertFalse(activity.sbIosDdyc.isChecked());
    }

    @Test
    public void refusedOrFailedSaveToastsAndPutsTheSwitchBack() {
        PrivacySettingsActivity activity = Robolectric.setupActivity(PrivacySettingsActivity.class);
        waitUntil(() -> activity.sbIosDdyc.isChecked());
        // Marking the user cancelled makes the server refuse the save, so if_show_order must stay
        // "0".
        server.db.getAsJsonObject("user").addProperty("cancelled", true);

        click(activity.sbIosDdyc);
        waitUntil(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> activity.sbIosDdyc.isChecked());
        assertEquals("0", flag("if_show_order"));

        // With the toast record cleared, the next wait passes only on a new toast, not on the one
        // left by the refused save.
        ShadowToast.reset();
        // With the server stopped the request fails outright. This second failure path must also
        // leave the switch unchecked.
        server.stop();
        click(activity.sbIosGrxxyc);
        waitUntil(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.sbIosGrxxyc.isChecked());
    }
}
