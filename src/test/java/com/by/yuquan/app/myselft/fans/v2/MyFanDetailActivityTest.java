/*
 * Opens MyFanDetailActivity for a uid from the stub server's people and checks the shown profile,
 * the copy buttons that put values on the clipboard, and the placeholders for missing fields. The
 * second half edits server.db before opening the activity again, so the order of the steps
 * matters. The final clipboard check relies on the value copied in the first half.
 */
package com.by.yuquan.app.myselft.fans.v2;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.base.DateUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFanDetailActivityTest extends StubServerTest {
    /**
     * Loading is asynchronous. The fan's name appearing serves as the signal that the details have
     * arrived.
     */
    private static MyFanDetailActivity open(int uid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFanDetailActivity.class).putExtra("uid", uid);
        MyFanDetailActivity activity = Robolectric.buildActivity(MyFanDetailActivity.class, intent).setup().get();
        waitUntil(() -> name.equals(activity.tvUserName.getText().toString()));
        return activity;
    }

    private static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsTheFanCopiesValuesAndSaysWhatIsUnfilled() {
        MyFanDetailActivity activity = open(10002, "李小花");
        assertEquals("(UID:10002)", activity.tvUserId.getText().toString());
        // The expected text is built with the same DateUtils call and pattern, so it follows
        // whatever formatting that helper applies to the stub timestamp.
        assertEquals("注册时间：" + DateUtils.longToString(1586048000, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN),
                activity.tvRegisterTime.getText().toString());
        assertEquals("31.50", activity.tvLastMonthEstimateProfit.getText().toString());
        assertEquals("135.00", activity.tvCumulativeEstimateProfit.getText().toString());
        click(activity.findViewById(R.id.tv_copyPhoneNum));
        assertEquals("13900000074", clip(activity));
        click(activity.findViewById(R.id.tv_copyInviteId));
        assertEquals("YQ10002", clip(activity));
        click(activity.findViewById(R.id.tv_copyWxNum));
        assertEquals("wx_10002", clip(activity));
        // Only the latest toast is checked; it comes from the last of the three copies.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());

        // For uid 10005, mobile is set to JSON null and invite_code is removed entirely. This
        // covers both a null field and an absent one.
        for (JsonElement person : server.db.getAsJsonArray("people")) {
            if (person.getAsJsonObject().get("uid").getAsInt() == 10005) {
                person.getAsJsonObject().add("mobile", JsonNull.INSTANCE);
                person.getAsJsonObject().remove("invite_code");
            }
        }
        MyFanDetailActivity unfilled = open(10005, "孙悟净");
        // The screen shows 未填写 for a null mobile and 未绑定 for a missing invite code.
        assertEquals("未填写", unfilled.tvPhoneNumValue.getText().toString());
        assertEquals("未绑定", unfilled.tvInviteIdValue.getText().toString());
        assertEquals("未填写", unfilled.tvWxNumValue.getText().toString());
        click(unfilled.findViewById(R.id.tv_copyInviteId));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts proves that the next assertion sees a fresh toast from the WeChat
        // copy.
        ShadowToast.reset();
        click(unfilled.findViewById(R.id.tv_copyWxNum));
        assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        // The clipboard still holds wx_10002 from the first activity, so tapping copy on an
        // unfilled value copies nothing.
        assertEquals("wx_10002", clip(unfilled));
    }
}
