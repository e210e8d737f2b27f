/*
 * Part of the stand-in of the app's API server (see StubServer): the earnings screen's figures,
 * computed from the orders under "profit" (commission, paid and settled times, bought through a
 * share or not) and the points balance that pays out. Balance figures are the account's; period
 * figures are the chosen platform's (tb, jd, pdd).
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
            LocalDate today = LocalDate.now();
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
            out.addProperty("unliquidated", sum(s, o -> o.get("settled_at").getAsLong() == 0));
            for (String p : new String[]{"tb", "jd", "pdd"}) {
                out.addProperty(p + "_sum_price", sum(s, o -> o.get("platform").getAsString().equals(p)));
            }
            Predicate<JsonObject> mine = o -> o.get("platform").getAsString().equals(platform);
            Predicate<JsonObject> shared = mine.and(o -> o.get("share").getAsBoolean());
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

    private static LocalDate paid(JsonObject order) {
        return PointsApi.date(order.get("paid_at").getAsLong());
    }

    private static Predicate<JsonObject> settledIn(YearMonth month) {
        return o -> o.get("settled_at").getAsLong() != 0
                && YearMonth.from(PointsApi.date(o.get("settled_at").getAsLong())).equals(month);
    }

    /** The commission of the orders that match, as money. */
    private static String sum(StubServer s, Predicate<JsonObject> filter) {
        double total = 0;
        for (JsonElement e : s.db.getAsJsonObject("profit").getAsJsonArray("orders")) {
            if (filter.test(e.getAsJsonObject())) {
                total += e.getAsJsonObject().get("commission").getAsDouble();
            }
        }
        return PointsApi.money(total);
    }
}
