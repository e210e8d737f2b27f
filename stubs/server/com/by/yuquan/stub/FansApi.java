/*
 * Part of the stand-in of the app's API server (see StubServer): the signed-in user's fans, found
 * among "people" by their referrer (direct fans were invited by the user, indirect ones by a fan),
 * listed by kind, phone, sort and page with their counts; and one fan's (or the user's inviter's)
 * profile and earnings by uid.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FansApi {
    static final int PAGE_SIZE = 10;
    /** The sortable fields, by the name the app gives them. */
    static final Map<String, String> SORT_FIELDS = new HashMap<>();

    static {
        SORT_FIELDS.put("created", "created_at");
        SORT_FIELDS.put("moneyed", "moneyed");
        SORT_FIELDS.put("orders", "order_count");
        SORT_FIELDS.put("level", "level");
    }

    static void register(StubServer s) {
        s.route("/api/fans/list", form -> {
            JsonObject user = s.user();
            Map<String, Integer> depth = team(s, user);
            String tab = StubServer.field(form, "tab", "all");
            String mobile = StubServer.field(form, "mobile", "");
            int page = Integer.parseInt(StubServer.field(form, "page", "1"));
            if (!tab.equals("all") && !tab.equals("self") && !tab.equals("team") || page < 1) {
                throw new StubServer.Refused(1, "参数错误");
            }
            List<JsonObject> fans = new ArrayList<>();
            int direct = 0;
            for (JsonElement e : s.db.getAsJsonArray("people")) {
                JsonObject p = e.getAsJsonObject();
                Integer d = depth.get(p.get("uid").getAsString());
                if (d == null) {
                    continue;
                }
                direct += d == 1 ? 1 : 0;
                if ((tab.equals("all") || tab.equals("self") == (d == 1)) && p.get("mobile").getAsString().contains(mobile)) {
                    fans.add(p);
                }
            }
            fans.sort(order(StubServer.field(form, "sort", "default")));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(fans.size(), page * PAGE_SIZE); i++) {
                list.add(fans.get(i).deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("userInfo", user.deepCopy());
            data.addProperty("allCount", depth.size());
            data.addProperty("team1Count", direct);
            data.addProperty("team3Count", depth.size() - direct);
            data.addProperty("total", fans.size());
            data.addProperty("page", page);
            data.add("list", list);
            return data;
        });
        s.route("/api/fans/teamInfo", form -> {
            JsonObject user = s.user();
            String uid = StubServer.field(form, "uid", "");
            if (team(s, user).containsKey(uid) || uid.equals(user.get("referrer").getAsString())) {
                for (JsonElement e : s.db.getAsJsonArray("people")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("uid").getAsString().equals(uid)) {
                        JsonObject data = new JsonObject();
                        data.add("userInfo", p.deepCopy());
                        data.add("moneying", p.get("moneying"));
                        data.add("moneyed", p.get("moneyed"));
                        return data;
                    }
                }
            }
            throw new StubServer.Refused(1, "用户不存在");
        });
    }

    /** The user's fans: uid to 1 for a direct fan, 2 or more for an indirect one. */
    static Map<String, Integer> team(StubServer s, JsonObject user) {
        Map<String, Integer> depth = new HashMap<>();
        depth.put(user.get("uid").getAsString(), 0);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonElement e : s.db.getAsJsonArray("people")) {
                JsonObject p = e.getAsJsonObject();
                Integer up = depth.get(p.get("referrer").getAsString());
                if (up != null && !depth.containsKey(p.get("uid").getAsString())) {
                    depth.put(p.get("uid").getAsString(), up + 1);
                    grew = true;
                }
            }
        }
        depth.remove(user.get("uid").getAsString());
        return depth;
    }

    /** "default" keeps the data's order; "field_desc" / "field_asc" sorts by that field. */
    static Comparator<JsonObject> order(String sort) throws StubServer.Refused {
        if (sort.equals("default")) {
            return (a, b) -> 0;
        }
        int cut = sort.lastIndexOf('_');
        String field = cut < 0 ? null : SORT_FIELDS.get(sort.substring(0, cut));
        String direction = sort.substring(cut + 1);
        if (field == null || !direction.equals("asc") && !direction.equals("desc")) {
            throw new StubServer.Refused(1, "参数错误");
        }
        Comparator<JsonObject> up = Comparator.comparingDouble(p -> p.get(field).getAsDouble());
        return direction.equals("asc") ? up : up.reversed();
    }
}
