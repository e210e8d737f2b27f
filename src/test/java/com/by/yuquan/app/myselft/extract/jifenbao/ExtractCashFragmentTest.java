/*
 * Tests the cash-out screen against the stub server. It covers the figures the screen loads, the
 * amount checks and choosing a payment method from a dialog. It also covers a successful
 * withdrawal, its effect on the figures and the server's records, and the link to the records
 * screen.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.StubServerTest;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashFragmentTest extends StubServerTest {
    private ExtractCashFragment fragment;

    /**
     * Sets the amount, taps submit and waits until the latest toast reads the expected text.
     * Consecutive checks expect different texts, so an earlier toast cannot pass a later check.
     */
    private void submit(String amount, String toast) {
        fragment.tixian_edt.setText(amount);
        click(fragment.mView.findViewById(R.id.submit));
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the cash-out screen that the intent starts and withdraws all to WeChat. */
    public static void withdrawAll(Intent exchange) {
        ExtractCashFragment cash = (ExtractCashFragment) Robolectric.buildActivity(FragmentContainerActivity.class, exchange).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits until the available amount has loaded, because the all button copies it into the
        // field.
        waitUntil(() -> cash.ketixian.length() > 0);
        click(cash.changedZhiFuType);
        // Item 1 is the second payment method, the one the test below shows with a bound account.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(cash.mView.findViewById(R.id.tiquAll_layout));
        click(cash.mView.findViewById(R.id.submit));
        waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checksTheAmountAndPaysOut() {
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                FragmentContainerActivity.intent(RuntimeEnvironment.getApplication(), ExtractCashFragment.class)).setup().get();
        fragment = (ExtractCashFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> "128.50".equals(fragment.ketixian.getText().toString()));
        assertEquals("128.50", fragment.jifenbaoNum.getText().toString());
        assertEquals("0.00", fragment.tixianzhong.getText().toString());
        assertEquals("未绑定", fragment.zhanghao.getText().toString());

        // Empty, zero and 0.01 above the available 128.50 are each refused with their own toast.
        submit("", "请输入提现金额");
        submit("0", "请输入正确的提现金额");
        submit("128.51", "超出可提现金额");
        // The all button copies the available amount into the field.
        click(fragment.mView.findViewById(R.id.tiquAll_layout));
        assertEquals("128.50", fragment.tixian_edt.getText().toString());
        // The server refuses a method with no account.
        submit("10", "请先绑定支付宝账号");

        click(fragment.changedZhiFuType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("微信", fragment.zhifuName.getText().toString());
        assertEquals("yuquan_wx", fragment.zhanghao.getText().toString());
        // 28.5 succeeds: available drops from 128.50 to 100.00, 28.50 moves to in-progress, the
        // total stays 128.50, and the server's newest points record holds -28.50.
        submit("28.5", "提现申请已提交");
        assertEquals("100.00", fragment.ketixian.getText().toString());
        assertEquals("28.50", fragment.tixianzhong.getText().toString());
        assertEquals("128.50", fragment.jifenbaoNum.getText().toString());
        JsonArray records = server.db.getAsJsonObject("points").getAsJsonArray("records");
        assertEquals("-28.50", records.get(records.size() - 1).getAsJsonObject().get("price").getAsString());

        // The right title text must open the records activity.
        click(fragment.right_text_layout);
        assertEquals(MyIntegralRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
