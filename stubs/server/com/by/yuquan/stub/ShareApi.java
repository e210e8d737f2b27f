/*
 * Part of the stand-in of the app's API server (see StubServer): a goods item's share data for the
 * signed-in user (texts, promotion link, pictures) and the auto-send requests, kept in the user's
 * group queue (dispatch at the end, jump the queue at the front) or Moments list.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ShareApi {
    static void register(StubServer s) {
        s.route("/api/goods/share", form -> {
            JsonObject goods = GoodsApi.find(s, form);
            String type = form.get("type");
            String id = goods.get("id").getAsString();
            String invite = s.user().get("invite_code").getAsString();
            boolean jd = type.equals("jd");
            JsonObject out = new JsonObject();
            out.add("title", goods.get("title"));
            out.add("price", goods.get("price"));
            out.add("coupon", goods.get("coupon"));
            out.addProperty("coupon_price", GoodsApi.afterCoupon(goods));
            out.add("earn", GoodsApi.earn(s, goods).get("self"));
            out.addProperty("code", (jd ? "https://u.jd.com/" : "https://p.pinduoduo.com/") + invite + "-" + id);
            out.addProperty("tip", "复制本条信息，打开" + (jd ? "京东" : "拼多多") + "App领券下单");
            out.addProperty("download_url", s.url() + "/dist/#/download?invite=" + invite);
            out.add("recommend", goods.get("recommend"));
            out.add("images", GoodsApi.images(s, type, goods));
            return out;
        });
        s.route("/api/goods/auto_send", form -> {
            JsonObject goods = GoodsApi.find(s, form);
            s.user();
            String type = form.get("type");
            String id = goods.get("id").getAsString();
            String mode = StubServer.field(form, "mode", "");
            if (!mode.equals("paidui") && !mode.equals("chadui") && !mode.equals("pyq")) {
                throw new StubServer.Refused(1, "参数错误");
            }
            JsonObject send = s.db.getAsJsonObject("auto_send");
            int groups = send.getAsJsonArray("groups").size();
            if (groups == 0) {
                throw new StubServer.Refused(1, "请先绑定发单群");
            }
            String key = mode.equals("pyq") ? "pyq" : "queue";
            JsonArray list = send.getAsJsonArray(key);
            if (GoodsApi.entry(list, type, id) != null) {
                throw new StubServer.Refused(1, "该商品已在发送队列中");
            }
            JsonObject entry = GoodsApi.entry(type, id);
            entry.addProperty("mode", mode);
            JsonObject out = new JsonObject();
            if (mode.equals("chadui")) {
                JsonArray jumped = new JsonArray();
                jumped.add(entry);
                jumped.addAll(list);
                send.add(key, jumped);
                out.addProperty("position", 1);
            } else {
                list.add(entry);
                out.addProperty("position", list.size());
            }
            out.addProperty("groups", groups);
            return out;
        });
    }
}
