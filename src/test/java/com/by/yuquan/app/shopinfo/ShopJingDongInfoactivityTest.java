/*
 * Tests the jd goods detail screen against the first jd item in the stub server's goods data. It
 * covers the shown fields, copying the description, collecting and uncollecting, the buy link,
 * opening the share screen, sending to pyq and going back, and it checks that an unknown id shows
 * a toast and closes the screen. screen() and type() are the hooks a subclass overrides to run the
 * same steps for another platform. That is why the expected values are read from the seeded item
 * and not written into the test.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.StubServerTest;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopJingDongInfoactivityTest extends StubServerTest {
    /** The screen under test and its platform; ShopPddInfoactivityTest runs these tests on its own. */
    Class<? extends GoodsInfoActivity> screen() {
        return ShopJingDongInfoactivity.class;
    }

    /**
     * The key into the goods data, and the type expected in the share and auto-send records.
     */
    String type() {
        return "jd";
    }

    /**
     * Only goods_id is passed; the screen loads everything else from the server.
     */
    GoodsInfoActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen()).putExtra("goods_id", id);
        return Robolectric.buildActivity(screen(), intent).setup().get();
    }

    @Test
    public void itemIsShownCopiedCollectedBoughtSharedAndSent() {
        JsonObject item = server.db.getAsJsonObject("goods").getAsJsonArray(type()).get(0).getAsJsonObject();
        String id = item.get("id").getAsString();
        GoodsInfoActivity a = open(id);
        // The title arriving marks the load as done. Price and shop name are asserted after it
        // without waiting.
        waitUntil(() -> item.get("title").getAsString().equals(a.goodName.getText().toString()));
        assertEquals("原价¥" + item.get("price").getAsString(), a.shopinfo_jiage_y.getText().toString());
        String shop = item.getAsJsonObject("shop").get("name").getAsString();
        assertEquals(shop, ((TextView) a.findViewById(R.id.shopName)).getText().toString());

        click(a.copy_bu);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(item.get("description").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // collects is the stub server's live array, so after each tap it shows the server's
        // current list: one entry for the item, then none.
        JsonArray collects = server.db.getAsJsonArray("collects");
        click(a.findViewById(R.id._colletion_layout));
        waitUntil(() -> "已收藏".equals(a._colletion_txt.getText().toString()));
        assertEquals(id, collects.get(0).getAsJsonObject().get("goods_id").getAsString());
        click(a.findViewById(R.id._colletion_layout));
        waitUntil(() -> "收藏".equals(a._colletion_txt.getText().toString()));
        assertEquals(0, collects.size());

        click(a.ongetyhqlayout);
        // The buy intent starts only after an asynchronous step, so the test waits for it. The
        // share intent below is read straight after its tap.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("url").contains(id));

        click(a.share_layout);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        // Type and id are compared as one string, so a failure shows both values.
        assertEquals(type() + " " + id, share.getStringExtra("type") + " " + share.getStringExtra("goods_id"));

        click(a.findViewById(R.id.auto_send_pyq_iv));
        waitUntil(() -> "已加入朋友圈发送，第1位".equals(ShadowToast.getTextOfLatestToast()));
        // The pyq send puts the item's type and id at the head of the server's auto_send pyq list.
        JsonObject sent = server.db.getAsJsonObject("auto_send").getAsJsonArray("pyq").get(0).getAsJsonObject();
        assertEquals(type() + " " + id, sent.get("type").getAsString() + " " + sent.get("goods_id").getAsString());

        click(a.findViewById(R.id.back_layout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownItemIsRefusedAndClosed() {
        // The test uses id 1 as an unknown item. The screen must toast and finish on its own.
        GoodsInfoActivity a = open("1");
        waitUntil(a::isFinishing);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
    }
}
