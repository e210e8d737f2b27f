/*
 * Subclasses the JD screen test, overriding screen() and type() to give ShopPddInfoactivity and
 * "pdd", and adds one test that opens a goods id and checks the shop score views.
 */
package com.by.yuquan.app.shopinfo;

import static com.by.yuquan.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Runs ShopJingDongInfoactivityTest's tests on this screen and a Pinduoduo item, and the shop's scores. */
public class ShopPddInfoactivityTest extends ShopJingDongInfoactivityTest {
    @Override
    Class<? extends GoodsInfoActivity> screen() {
        return ShopPddInfoactivity.class;
    }

    @Override
    String type() {
        return "pdd";
    }

    @Test
    public void shopScoresAreShown() {
        ShopPddInfoactivity a = (ShopPddInfoactivity) open("245678123901");
        // Waits for the first score to read 4.8 before checking score_2, whose label and value are
        // joined with one space.
        waitUntil(() -> "4.8".equals(a.score_1.getText().toString()));
        assertEquals("服务态度 4.7", a.score_2_txt.getText() + " " + a.score_2.getText());
    }
}
