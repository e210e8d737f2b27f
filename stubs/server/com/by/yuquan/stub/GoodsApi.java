/*
 * Part of the stand-in of the app's API server (see StubServer): JD and Pinduoduo goods by id with
 * the signed-in user's earnings on them, their buy links and shop pages, the user's collected goods,
 * and the goods and shop pictures, served under /img/ as small plain PNGs.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class GoodsApi {
    static void register(StubServer s) {
        s.route("/api/goods/detail", form -> {
            JsonObject goods = find(s, form);
            String type = form.get("type");
            String id = goods.get("id").getAsString();
            JsonObject out = goods.deepCopy();
            out.remove("commission_rate");
            out.addProperty("type", type);
            out.addProperty("coupon_price", afterCoupon(goods));
            out.add("images", images(s, type, goods));
            out.add("earn", earn(s, goods));
            JsonObject shop = out.getAsJsonObject("shop");
            String shopId = shop.get("id").getAsString();
            shop.addProperty("logo", s.url() + "/img/shop/" + shopId + ".png");
            if (type.equals("jd")) {
                shop.addProperty("url", "https://shop.m.jd.com/?shopId=" + shopId);
                shop.addProperty("goods_url", "https://shop.m.jd.com/search/search?shopId=" + shopId);
            } else {
                shop.addProperty("url", "https://mobile.yangkeduo.com/mall_page.html?mall_id=" + shopId);
                shop.addProperty("goods_url", "https://mobile.yangkeduo.com/mall_page.html?mall_id=" + shopId + "&tab=goods");
            }
            out.addProperty("collected", entry(s.db.getAsJsonArray("collects"), type, id) != null);
            out.addProperty("auto_send", s.db.getAsJsonObject("auto_send").getAsJsonArray("groups").size() > 0);
            return out;
        });
        s.route("/api/goods/collect", form -> {
            JsonObject goods = find(s, form);
            s.user();
            String type = form.get("type");
            String id = goods.get("id").getAsString();
            String collect = StubServer.field(form, "collect", "");
            JsonArray collects = s.db.getAsJsonArray("collects");
            JsonElement old = entry(collects, type, id);
            if (collect.equals("1") && old == null) {
                collects.add(entry(type, id));
            } else if (collect.equals("0") && old != null) {
                collects.remove(old);
            } else if (!collect.equals("1") && !collect.equals("0")) {
                throw new StubServer.Refused(1, "参数错误");
            }
            JsonObject out = new JsonObject();
            out.addProperty("collected", collect.equals("1"));
            return out;
        });
        s.route("/api/goods/buy_link", form -> {
            JsonObject goods = find(s, form);
            String invite = s.user().get("invite_code").getAsString();
            String id = goods.get("id").getAsString();
            JsonObject out = new JsonObject();
            if (form.get("type").equals("jd")) {
                out.addProperty("url", "https://item.m.jd.com/product/" + id + ".html?union=" + invite);
                out.addProperty("app_url", "openapp.jdmobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"" + id + "\"}");
            } else {
                out.addProperty("url", "https://mobile.yangkeduo.com/goods.html?goods_id=" + id + "&pid=" + invite);
                out.addProperty("app_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + id + "&pid=" + invite);
            }
            return out;
        });
        s.http().createContext("/img/", exchange -> {
            byte[] png = png(0x808080 | exchange.getRequestURI().getPath().hashCode() & 0x7f7f7f);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
    }

    /** The goods of the form's type ("jd" or "pdd") and goods_id; others are refused. */
    static JsonObject find(StubServer s, Map<String, String> form) throws StubServer.Refused {
        String type = StubServer.field(form, "type", "");
        String id = StubServer.field(form, "goods_id", "");
        if (type.equals("jd") || type.equals("pdd")) {
            for (JsonElement goods : s.db.getAsJsonObject("goods").getAsJsonArray(type)) {
                if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return goods.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Refused(1, "商品不存在或已下架");
    }

    static double afterCoupon(JsonObject goods) {
        return round(goods.get("price").getAsDouble() - goods.get("coupon").getAsDouble());
    }

    static JsonArray images(StubServer s, String type, JsonObject goods) {
        JsonArray images = new JsonArray();
        for (int i = 1; i <= goods.get("images").getAsInt(); i++) {
            images.add(s.url() + "/img/" + type + "/" + goods.get("id").getAsString() + "/" + i + ".png");
        }
        return images;
    }

    /**
     * The user's share of the platform's commission on the price paid, by level: "self" (own
     * purchase), "share" (a friend's purchase), and "upgrade" at the next level (0 at the top).
     */
    static JsonObject earn(StubServer s, JsonObject goods) throws StubServer.Refused {
        String level = s.user().get("level_name").getAsString();
        double commission = afterCoupon(goods) * goods.get("commission_rate").getAsDouble() / 100;
        JsonArray levels = s.db.getAsJsonObject("goods").getAsJsonArray("levels");
        JsonObject earn = new JsonObject();
        earn.addProperty("upgrade", 0);
        for (int i = 0; i < levels.size(); i++) {
            JsonObject at = levels.get(i).getAsJsonObject();
            if (at.get("name").getAsString().equals(level)) {
                double own = round(commission * at.get("ratio").getAsDouble());
                earn.addProperty("self", own);
                earn.addProperty("share", own);
                if (i + 1 < levels.size()) {
                    JsonObject next = levels.get(i + 1).getAsJsonObject();
                    earn.addProperty("upgrade", round(commission * next.get("ratio").getAsDouble()));
                    earn.add("upgrade_level", next.get("name"));
                }
            }
        }
        return earn;
    }

    /** A record of the goods for the user's lists (collects, auto-send). */
    static JsonObject entry(String type, String id) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("goods_id", id);
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        return entry;
    }

    static JsonElement entry(JsonArray list, String type, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("type").getAsString().equals(type) && o.get("goods_id").getAsString().equals(id)) {
                return e;
            }
        }
        return null;
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** A 48x48 PNG of one colour (8-bit RGB, filter byte 0 per row). */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 48; y++) {
                z.write(0);
                for (int x = 0; x < 48; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 48, 0, 0, 0, 48, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
