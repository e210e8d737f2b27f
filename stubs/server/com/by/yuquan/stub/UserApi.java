/*
 * Part of the stand-in of the app's API server (see StubServer): the signed-in user's info, its
 * changes and its privacy flags.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

class UserApi {
    static void register(StubServer s) {
        s.route("/api/user/info", form -> s.user().deepCopy());
        s.route("/api/user/change", form -> {
            JsonObject user = s.user();
            for (String key : new String[]{"nickname", "realname", "avatar", "sex", "birthday", "wx_number"}) {
                String value = StubServer.field(form, key, null);
                if (value != null) {
                    user.addProperty(key, value);
                }
            }
            return user.deepCopy();
        });
        s.route("/api/user/privacy", form -> s.user().getAsJsonObject("privacy").deepCopy());
        s.route("/api/user/privacy/set", form -> {
            JsonObject privacy = s.user().getAsJsonObject("privacy");
            String type = StubServer.field(form, "type", "");
            String value = StubServer.field(form, "if_show", "");
            if (!type.equals("user") && !type.equals("order") || !value.equals("0") && !value.equals("1")) {
                throw new StubServer.Refused(1, "参数错误");
            }
            privacy.addProperty("if_show_" + type, value);
            return privacy.deepCopy();
        });
    }
}
