/*
 * Reruns every ShareActivity_2Test test on ShareActivityV3_2 through the screen() hook. It also
 * adds a test of the screen's auto-send row against the stub server's auto_send record, which
 * holds a group queue and a pyq list.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.AppTestSupport.click;
import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.by.yuquan.app.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Runs ShareActivity_2Test's test on this screen too, and the auto-send row. */
public class ShareActivityV3_2Test extends ShareActivity_2Test {
    @Override
    Class<? extends ShareActivity_2> screen() {
        return ShareActivityV3_2.class;
    }

    @Test
    public void autoSendRequestsReachTheServer() {
        JsonObject send = server.db.getAsJsonObject("auto_send");
        // A pdd item already waits in paidui mode. The jd item sent with chadui should therefore
        // go in front of it, at position 1.
        send.getAsJsonArray("queue").add(JsonParser.parseString("{\"type\":\"pdd\",\"goods_id\":\"245678123901\",\"mode\":\"paidui\"}"));
        ShareActivity_2 a = open();
        click(a.findViewById(R.id.auto_send_chadui_layout));
        waitUntil(() -> "已插队，第1位，将发到2个群".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.auto_send_paidui_layout));
        // paidui for an item that is already queued is refused and adds nothing.
        waitUntil(() -> "该商品已在发送队列中".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.auto_send_pyq_layout));
        waitUntil(() -> "已加入朋友圈发送，第1位".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray queue = send.getAsJsonArray("queue");
        // Two entries: the seeded pdd item, and the jd item that chadui placed at index 0.
        assertEquals(2, queue.size());
        assertEquals("100012043978", queue.get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("chadui", queue.get(0).getAsJsonObject().get("mode").getAsString());
        assertEquals("pyq", send.getAsJsonArray("pyq").get(0).getAsJsonObject().get("mode").getAsString());
    }
}
