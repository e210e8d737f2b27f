/*
 * Runs the points screen inside FragmentContainerActivity against the stub server from
 * StubServerTest, reading server.db to check each effect. The single test is a chain in which each
 * step depends on the state the one before left: first the loaded balance, then a sign-in that
 * raises it, then a refused second sign-in, the rule dialog, a full withdrawal through the
 * exchange page, and last the records page.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralFragmentTest extends StubServerTest {
    @Test
    public void signsInOnceShowsRulesAndOpensExchangeAndDetails() {
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), MyIntegralFragment.class)).setup();
        FragmentContainerActivity activity = controller.get();
        MyIntegralFragment fragment = (MyIntegralFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Data arrives asynchronously, so the test polls until the stub balance of 128.50 shows
        // before it checks anything else.
        waitUntil(() -> "128.50".equals(fragment.tvTopPrice.getText().toString()));
        assertEquals("未签到", fragment.tvSignState.getText().toString());
        assertEquals(7, fragment.rvRecyclerview1.getAdapter().getItemCount());
        assertEquals(3, fragment.rvRecyclerview2.getAdapter().getItemCount());

        // The reward is read before signing in, so the expected balance follows whatever the
        // server offers. For example, a shown reward of 5 must leave 133.5 on top, within 0.001.
        String points = fragment.tvSignPrice.getText().toString();
        click(fragment.tvClock);
        waitUntil(() -> "已签到".equals(fragment.tvSignState.getText().toString()));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(128.5 + Double.parseDouble(points), Double.parseDouble(fragment.tvTopPrice.getText().toString()), 0.001);
        // A second tap after signing in must only toast. The stored records must then number 16,
        // so the repeated tap adds nothing.
        click(fragment.rlSignLayout);
        waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(16, server.db.getAsJsonObject("points").getAsJsonArray("records").size());

        click(fragment.tvTopRule);
        // The dialog must show the rule string exactly as it is stored in server.db.
        assertEquals(server.db.getAsJsonObject("points").get("rule").getAsString(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());

        click(fragment.mView.findViewById(R.id.tv_top_exchange));
        Intent exchange = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractCashFragment.class.getName(), exchange.getStringExtra(FragmentContainerActivity.FRAGMENT));
        // The intent the exchange tap started is handed to ExtractCashFragmentTest.withdrawAll,
        // which spends the whole balance on the server.
        ExtractCashFragmentTest.withdrawAll(exchange);
        // Pausing and resuming is what makes the fragment fetch again. Without it the wait for
        // 0.00 would not see the withdrawal.
        controller.pause().resume();
        waitUntil(() -> "0.00".equals(fragment.tvTopPrice.getText().toString()));
        click(fragment.rightTextLayout);
        assertEquals(MyIntegralRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
