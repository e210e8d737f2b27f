/*
 * Part of the stand-in of the app's API server (see StubServer): account cancellation. A cancelled
 * account is refused afterwards by StubServer.user(), as the real server refuses it.
 */
package com.by.yuquan.stub;

import com.google.gson.JsonObject;

class AccountApi {
    static void register(StubServer s) {
        s.route("/api/user/cancel", form -> {
            s.user().addProperty("cancelled", true);
            return new JsonObject();
        });
    }
}
