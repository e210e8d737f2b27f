/*
 * Part of the stand-in of the app's API server (see StubServer): the order menu, the shop types and
 * the orders of the signed-in user and of the team, filtered, searched and paged.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

class OrdersApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        // A route of the H5 site becomes a link on this server; the amoy entry has none.
        s.route("/api/order/menu", form -> {
            s.user();
            JsonArray menu = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("order_menu")) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                String route = entry.remove("route").getAsString();
                entry.addProperty("url", route.isEmpty() ? "" : s.url() + "/dist/#" + route);
                menu.add(entry);
            }
            return menu;
        });
        s.route("/api/order/types", form -> s.db.getAsJsonArray("order_types").deepCopy());
        // owner 1 own / 2 team; status "all" or 0/1/2; shop_type; keyword: part of the order
        // number; day: yyyy-MM-dd in China time. Newest first, PAGE_SIZE a page.
        s.route("/api/order/list", form -> {
            s.user();
            String owner = StubServer.field(form, "owner", "1");
            String status = StubServer.field(form, "status", "all");
            String shopType = StubServer.field(form, "shop_type", "");
            String keyword = StubServer.field(form, "keyword", "");
            String day = StubServer.field(form, "day", "");
            int page = Integer.parseInt(StubServer.field(form, "page", "1"));
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            dayFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.db.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("owner").getAsString().equals(owner)
                        && (status.equals("all") || order.get("status").getAsString().equals(status))
                        && (shopType.isEmpty() || order.get("shop_type").getAsString().equals(shopType))
                        && order.get("number").getAsString().contains(keyword)
                        && (day.isEmpty() || dayFormat.format(order.get("time").getAsLong() * 1000).equals(day))) {
                    found.add(order);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                list.add(found.get(i).deepCopy());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.addProperty("page", page);
            answer.add("list", list);
            return answer;
        });
    }
}
