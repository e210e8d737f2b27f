/*
 * Checks the profit screen against three orders written into the stub server before each test: the
 * today figures per tab, the totals, the seven explanation dialogs, the links to the detail page
 * and the withdraw screen, and a reload after withdrawing. The orders are added before the
 * activity starts, so its first load already sees them. One activity is walked through its tab
 * switches in order. The pdd tab chosen near the end stays selected, and the figures checked after
 * the reload depend on that.
 */
package com.by.yuquan.app.myselft.profit.v3;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragmentTest;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.StubServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest extends StubServerTest {

    @Before
    public void setUp() throws Exception {
        // One paid, unsettled order per platform, paid now (JD's by the team, through a share).
        JsonArray orders = new JsonArray();
        // Order i gets shop_type i + 1 and commission 1.11 × (i + 1), so the commissions are 1.11,
        // 2.22 and 3.33. Only i = 1 gets owner 2.
        for (int i = 0; i < 3; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("owner", i == 1 ? 2 : 1);
            order.addProperty("status", 0);
            order.addProperty("shop_type", i + 1);
            // As a double, 1.11 * 3 is 3.3300000000000005, so the screen's two-decimal formatting
            // is what produces the expected 3.33.
            order.addProperty("commission", 1.11 * (i + 1));
            // Seconds since the epoch, read at setup time, so every order falls on the day the
            // test runs.
            order.addProperty("time", System.currentTimeMillis() / 1000);
            orders.add(order);
        }
        server.db.add("orders", orders);
    }

    @Test
    public void showsEachPlatformExplainsAndOpensDetailsAndWithdraw() {
        ActivityController<ProfitMainActivity> controller = Robolectric.buildActivity(ProfitMainActivity.class).setup();
        ProfitMainActivity activity = controller.get();
        // The wait on today_payment marks the end of the first load. 1.11 is the shop_type 1
        // order, on the tab that tb_checked marks by default. The fields after it are asserted at
        // once, so the same load must fill them.
        waitUntil(() -> "1.11".equals(activity.today_payment.getText().toString()));
        assertEquals("128.50", activity.credit3.getText().toString());
        // 6.66 is 1.11 + 2.22 + 3.33, the sum over all three platforms. jd_sum_price counts only
        // the shop_type 2 order.
        assertEquals("6.66", activity.sum_price.getText().toString());
        assertEquals("2.22", activity.jd_sum_price.getText().toString());
        // The shop_type 1 order has owner 1, so this tab's share figure stays at zero.
        assertEquals("0.00", activity.today_payment_share.getText().toString());
        assertEquals(View.VISIBLE, activity.tb_checked.getVisibility());

        click(activity.findViewById(R.id.jd_layout));
        waitUntil(() -> "2.22".equals(activity.today_payment.getText().toString()));
        // On the JD tab the owner 2 order counts in both figures, 2.22 each.
        assertEquals("2.22", activity.today_payment_share.getText().toString());
        assertEquals(View.VISIBLE, activity.jd_checked.getVisibility());
        assertEquals(View.INVISIBLE, activity.tb_checked.getVisibility());
        click(activity.findViewById(R.id.pdd_layout));
        waitUntil(() -> "3.33".equals(activity.today_payment.getText().toString()));
        assertEquals(View.VISIBLE, activity.pdd_checked.getVisibility());
        assertEquals(View.INVISIBLE, activity.jd_checked.getVisibility());

        Set<String> titles = new HashSet<>();
        // Each tap must open a new dialog that is showing. If a tap opened nothing,
        // getLatestDialog would return the previous, already dismissed dialog and isShowing would
        // fail. The set reaching 7 titles proves that no two rows share a title.
        for (int id : new int[]{R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7}) {
            click(activity.findViewById(id));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            titles.add(((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
            dialog.dismiss();
        }
        assertEquals(7, titles.size());

        click(activity.right_text_layout);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), details.getComponent().getClassName());
        assertEquals(server.url() + "/dist/#/profitDetail", details.getStringExtra("url"));
        click(activity.findViewById(R.id.tixianBtn));
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractCashFragment.class.getName(), withdraw.getStringExtra(FragmentContainerActivity.FRAGMENT));
        // withdrawAll carries out the withdrawal from the captured intent. The pause and resume
        // cycle makes the screen fetch again, and credit3 dropping to 0.00 shows the new balance
        // arrived. today_payment keeps the pdd tab's 3.33.
        ExtractCashFragmentTest.withdrawAll(withdraw);
        controller.pause().resume();
        waitUntil(() -> "0.00".equals(activity.credit3.getText().toString()));
        assertEquals("3.33", activity.today_payment.getText().toString());

        // ProfitMainActivity1 is a separate screen over the same orders. It must open on the tab
        // that shows 1.11, whatever tab the first activity was left on.
        ProfitMainActivity1 second = Robolectric.setupActivity(ProfitMainActivity1.class);
        waitUntil(() -> "1.11".equals(second.today_payment.getText().toString()));
    }
}
