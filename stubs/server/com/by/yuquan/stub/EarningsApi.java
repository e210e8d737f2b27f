/*
 * Part of the stand-in of the app's API server (see StubServer): the earnings screen's figures,
 * computed from the orders that OrdersApi serves (shop type 1 Taobao, 2 JD, 3 Pinduoduo; status 0
 * paid, 1 settled, 2 invalid and left out; the team's orders are those bought through the user's
 * shares) and the points balance that pays out. Balance figures are the account's; period figures
 * are the chosen platform's (tb, jd, pdd).
 */
package com.by.yuquan.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.Predicate;

class EarningsApi {
    static void register(StubServer s) {
        s.route("/api/profit/info", form -> {
            JsonObject points = PointsApi.points(s);
            String platform = StubServer.field(form, "platform", "tb");
            LocalDate today = LocalDate.now(PointsApi.ZONE);
            YearMonth thisMonth = YearMonth.from(today);
            YearMonth lastMonth = thisMonth.minusMonths(1);
            double withdrawn = 0;
            for (JsonElement e : points.getAsJsonArray("records")) {
                if (e.getAsJsonObject().get("kind").getAsString().equals("payout")) {
                    withdrawn -= Double.parseDouble(e.getAsJsonObject().get("price").getAsString());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("credit3", PointsApi.money(points.get("balance").getAsDouble()));
            out.addProperty("sum_price", sum(s, o -> true));
            out.addProperty("withdraw", PointsApi.money(withdrawn));
            out.addProperty("unliquidated", sum(s, o -> !settled(o)));
            for (String p : new String[]{"tb", "jd", "pdd"}) {
                out.addProperty(p + "_sum_price", sum(s, o -> platform(o).equals(p)));
            }
            Predicate<JsonObject> mine = o -> platform(o).equals(platform);
            Predicate<JsonObject> shared = mine.and(o -> o.get("owner").getAsInt() == 2);
            out.addProperty("last_month_Settlement", sum(s, mine.and(settledIn(lastMonth))));
            out.addProperty("thismonth_settlement", sum(s, mine.and(settledIn(thisMonth))));
            out.addProperty("last_month_payment", sum(s, mine.and(o -> YearMonth.from(paid(o)).equals(lastMonth))));
            out.addProperty("today_payment", sum(s, mine.and(o -> paid(o).equals(today))));
            out.addProperty("today_payment_share", sum(s, shared.and(o -> paid(o).equals(today))));
            out.addProperty("yesterday_payment", sum(s, mine.and(o -> paid(o).equals(today.minusDays(1)))));
            out.addProperty("yesterday_share", sum(s, shared.and(o -> paid(o).equals(today.minusDays(1)))));
            return out;
        });
    }

    private static final String[] PLATFORMS = {"", "tb", "jd", "pdd"};

    private static String platform(JsonObject order) {
        int type = order.get("shop_type").getAsInt();
        return type < PLATFORMS.length ? PLATFORMS[type] : "";
    }

    private static boolean settled(JsonObject order) {
        return order.get("status").getAsInt() == 1;
    }

    private static LocalDate paid(JsonObject order) {
        return PointsApi.date(order.get("time").getAsLong());
    }

    private static Predicate<JsonObject> settledIn(YearMonth month) {
        return o -> settled(o) && YearMonth.from(paid(o)).equals(month);
    }

    /** The commission of the valid orders of the three platforms that match, as money. */
    private static String sum(StubServer s, Predicate<JsonObject> filter) {
        double total = 0;
        for (JsonElement e : s.db.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("status").getAsInt() != 2 && !platform(order).isEmpty() && filter.test(order)) {
                total += order.get("commission").getAsDouble();
            }
        }
        return PointsApi.money(total);
    }
}
