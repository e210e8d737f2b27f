/*
 * Checks the order menu that MyOrderMainActivity shows by default. Its entry names come from the
 * stub server, and its entries either reopen the activity on the order lists or open web pages
 * under the server's URL. A second test marks the stub user as cancelled: the menu request is then
 * refused, a toast appears, and the entries stay hidden.
 */
package com.by.yuquan.app.myselft.myorder;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderMainActivityTest extends StubServerTest {
    private static MyOrderMenuFragment menu(MyOrderMainActivity activity) {
        // The menu fragment is attached asynchronously, so the helper polls until the container
        // holds one.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return (MyOrderMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void menuShowsServerEntriesThatOpenTheOrdersOrTheirLinks() {
        MyOrderMainActivity activity = Robolectric.setupActivity(MyOrderMainActivity.class);
        MyOrderMenuFragment menu = menu(activity);
        assertEquals("淘宝客订单", menu.taokeName.getText().toString());
        assertEquals("商城订单", menu.shangchengName.getText().toString());
        assertEquals("本地生活订单", menu.otoName.getText().toString());
        // With the stub menu, xingyongka_layout stays hidden.
        assertEquals(View.GONE, menu.xingyongka_layout.getVisibility());

        click(menu.taoke_layout);
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), orders.getComponent().getClassName());
        // The taoke entry restarts MyOrderMainActivity with notmenu true, the same extra
        // MyOrderMainFragmentTest.open uses to reach the order lists.
        assertTrue(orders.getBooleanExtra("notmenu", false));
        click(menu.shangcheng_layout);
        Intent mall = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), mall.getComponent().getClassName());
        // Web entries pass a url extra made from server.url() plus a fragment path.
        assertEquals(server.url() + "/dist/#/mallOrder", mall.getStringExtra("url"));
        click(menu.oto_layout);
        assertEquals(server.url() + "/dist/#/localOrder", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void refusedMenuToastsOverAnEmptyMenu() {
        // The cancelled flag on the stub user makes the server refuse the menu request.
        server.db.getAsJsonObject("user").addProperty("cancelled", true);
        MyOrderMenuFragment menu = menu(Robolectric.setupActivity(MyOrderMainActivity.class));
        assertEquals("账号已注销，请重新登录", ShadowToast.getTextOfLatestToast());
        // The refused load leaves the entries hidden rather than showing default ones.
        assertEquals(View.GONE, menu.taoke_layout.getVisibility());
    }
}
