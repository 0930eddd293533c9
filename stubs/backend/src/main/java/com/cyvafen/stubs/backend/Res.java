// Stand-in for the app's own backend: one reply (status and JSON body).
package com.cyvafen.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Res {
    final int status;
    final JsonElement body;
    /** Bytes sent as they are (an image), with their content type, instead of a JSON body. */
    byte[] raw;
    String type;

    Res(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    static Res bytes(String type, byte[] raw) {
        Res r = new Res(200, null);
        r.type = type;
        r.raw = raw;
        return r;
    }

    static Res ok(JsonElement body) {
        return new Res(200, body);
    }

    /** {"data": body} as CyvafenDataResponse / DataResponse / ClassroomsDataResponse. */
    static Res data(JsonElement body) {
        JsonObject o = new JsonObject();
        o.add("data", body);
        return new Res(200, o);
    }

    /** {"message": ..., "code": ...} as MessageCodeResponse. */
    static Res message(String message, String code) {
        return ok(Json.obj("message", message, "code", code));
    }

    static Res noContent() {
        return new Res(204, null);
    }
}
