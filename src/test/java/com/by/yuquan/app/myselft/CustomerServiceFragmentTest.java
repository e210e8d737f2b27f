/*
 * Tests the customer service screen against the stub server. It checks the account and hours
 * shown, then the copy button, the go-add button and the close button on the card rl_partA.
 */
package com.by.yuquan.app.myselft;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest extends StubServerTest {
    @Test
    public void showsServiceCopiesIdOpensWeChatAndCloses() {
        Activity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), CustomerServiceFragment.class)).setup().get();
        TextView weixin = activity.findViewById(R.id.service_weixin);
        // The account name arrives from the server, so the test waits for it before checking the
        // hours text.
        waitUntil(() -> "yuquan_kefu".equals(weixin.getText().toString()));
        assertEquals("服务时间：周一至周日 09:00-21:00", ((TextView) activity.findViewById(R.id.service_time)).getText().toString());

        // One tap must both put the account on the clipboard and start an activity in the
        // com.tencent.mm package, and it must leave the card visible.
        click(activity.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yuquan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_partA).getVisibility());

        // The go-add button must open the same package and also hide the card.
        click(activity.findViewById(R.id.btn_goAdd));
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_partA).getVisibility());
    }

    @Test
    public void closeButtonHidesTheCard() {
        Activity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), CustomerServiceFragment.class)).setup().get();
        // Closing needs no server answer, so the test taps at once without waiting.
        click(activity.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_partA).getVisibility());
    }
}
