/*
 * Part of the stand-in of the app's API server (see StubServer): the customer service card, the
 * newest app version and the three agreements.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

class AboutApi {
    static void register(StubServer s) {
        s.route("/api/service/qrcode", form -> s.db.getAsJsonObject("service").deepCopy());
        s.route("/api/app/version", form -> s.db.getAsJsonObject("app_version").deepCopy());
        s.route("/api/agreement", form -> {
            JsonObject agreement = s.db.getAsJsonObject("agreements").getAsJsonObject(StubServer.field(form, "type", ""));
            if (agreement == null) {
                throw new StubServer.Refused(1, "协议不存在");
            }
            return agreement.deepCopy();
        });
    }
}
