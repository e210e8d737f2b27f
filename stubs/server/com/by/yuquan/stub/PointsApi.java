/*
 * Part of the stand-in of the app's API server (see StubServer): the user's points. One balance;
 * a sign-in (once a day) adds to it, a payout moves an amount from it to "being paid out"; both
 * add a record. Records are paged ten at a time, newest first, optionally within one month.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class PointsApi {
    private static final int PAGE_SIZE = 10;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer s) {
        s.route("/api/points/records", form -> {
            JsonObject points = points(s);
            int page = Integer.parseInt(StubServer.field(form, "page", "1"));
            int year = Integer.parseInt(StubServer.field(form, "year", "0"));
            int month = Integer.parseInt(StubServer.field(form, "month", "0"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : points.getAsJsonArray("records")) {
                LocalDate day = date(e.getAsJsonObject().get("created_at").getAsLong());
                if (year == 0 || month == 0 || day.getYear() == year && day.getMonthValue() == month) {
                    rows.add(e.getAsJsonObject());
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("created_at").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            rows.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(r -> out.add(r.deepCopy()));
            return out;
        });
        s.route("/api/points/index", form -> index(points(s)));
        s.route("/api/points/sign", form -> {
            JsonObject points = points(s);
            LocalDate today = LocalDate.now(ZONE);
            if (signedOn(points, today)) {
                throw new StubServer.Refused(1, "今天已经签到过了");
            }
            double amount = signPoints(points, today);
            add(points, "balance", amount);
            record(points, "sign", "每日签到", "+" + money(amount));
            return index(points);
        });
        s.route("/api/points/cash", form -> cash(s.user(), points(s)));
        s.route("/api/points/withdraw", form -> {
            JsonObject points = points(s);
            double amount;
            try {
                amount = Math.round(Double.parseDouble(StubServer.field(form, "money", "")) * 100) / 100.0;
            } catch (NumberFormatException e) {
                throw new StubServer.Refused(1, "请输入提现金额");
            }
            if (amount <= 0) {
                throw new StubServer.Refused(1, "提现金额必须大于0");
            }
            if (amount > points.get("balance").getAsDouble()) {
                throw new StubServer.Refused(1, "超出可提现金额");
            }
            JsonObject method = null;
            for (JsonElement e : methods(s.user())) {
                if (e.getAsJsonObject().get("type").getAsString().equals(StubServer.field(form, "type", ""))) {
                    method = e.getAsJsonObject();
                }
            }
            if (method == null) {
                throw new StubServer.Refused(1, "请选择提现方式");
            }
            String name = method.get("name").getAsString();
            if (method.get("account").getAsString().isEmpty()) {
                throw new StubServer.Refused(1, "请先绑定" + name + "账号");
            }
            add(points, "balance", -amount);
            add(points, "paying", amount);
            record(points, "payout", "提现到" + name, "-" + money(amount));
            return cash(s.user(), points);
        });
    }

    static JsonObject points(StubServer s) throws StubServer.Refused {
        s.user();
        return s.db.getAsJsonObject("points");
    }

    /** China time, as the order list's day filter. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** The date in China of a time in seconds. */
    static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate();
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static void add(JsonObject points, String key, double amount) {
        points.addProperty(key, Math.round((points.get(key).getAsDouble() + amount) * 100) / 100.0);
    }

    private static void record(JsonObject points, String kind, String types, String price) {
        JsonObject record = new JsonObject();
        record.addProperty("kind", kind);
        record.addProperty("types", types);
        record.addProperty("price", price);
        record.addProperty("created_at", System.currentTimeMillis() / 1000);
        points.getAsJsonArray("records").add(record);
    }

    private static boolean signedOn(JsonObject points, LocalDate day) {
        for (JsonElement e : points.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("kind").getAsString().equals("sign") && date(r.get("created_at").getAsLong()).equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** The points of a sign-in on that day of the week. */
    private static double signPoints(JsonObject points, LocalDate day) {
        return points.getAsJsonArray("sign_points").get(day.getDayOfWeek().getValue() - 1).getAsDouble();
    }

    /** The points page: balance, rules, today's sign-in, this week's sign-ins, ways to earn. */
    private static JsonObject index(JsonObject points) {
        LocalDate today = LocalDate.now(ZONE);
        JsonObject out = new JsonObject();
        out.addProperty("balance", money(points.get("balance").getAsDouble()));
        out.addProperty("des", points.get("des").getAsString());
        out.addProperty("rule", points.get("rule").getAsString());
        JsonObject card = new JsonObject();
        card.addProperty("title", "今日签到");
        card.addProperty("price", "+" + money(signPoints(points, today)));
        card.addProperty("signed", signedOn(points, today) ? "1" : "0");
        card.addProperty("des", points.get("sign_des").getAsString());
        out.add("today", card);
        JsonArray week = new JsonArray();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day", day.equals(today) ? "今天" : WEEK[i]);
            item.addProperty("price", "+" + money(signPoints(points, day)));
            item.addProperty("signed", signedOn(points, day) ? "1" : "0");
            week.add(item);
        }
        out.add("week", week);
        out.add("tasks", points.get("tasks").deepCopy());
        return out;
    }

    /** The user's payout methods, with the account each pays to ("" when none is bound). */
    private static JsonArray methods(JsonObject user) {
        JsonArray methods = new JsonArray();
        String[][] all = {{"alipay", "支付宝", "alipay"}, {"wechat", "微信", "wx_number"}};
        for (String[] m : all) {
            JsonObject method = new JsonObject();
            method.addProperty("type", m[0]);
            method.addProperty("name", m[1]);
            method.addProperty("account", user.has(m[2]) ? user.get(m[2]).getAsString() : "");
            methods.add(method);
        }
        return methods;
    }

    /** The cash-out page: total, available and being paid out, rules and payout methods. */
    private static JsonObject cash(JsonObject user, JsonObject points) {
        double balance = points.get("balance").getAsDouble();
        double paying = points.get("paying").getAsDouble();
        JsonObject out = new JsonObject();
        out.addProperty("total", money(balance + paying));
        out.addProperty("usable", money(balance));
        out.addProperty("paying", money(paying));
        out.addProperty("rules", points.get("cash_rules").getAsString());
        out.addProperty("tips", points.get("cash_tips").getAsString());
        out.add("methods", methods(user));
        return out;
    }
}
