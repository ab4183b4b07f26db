// Test server standing in for the app's backend: an HTTP status code with the JSON envelope to send.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.JsonObject;

/** What an endpoint answers: the HTTP code and the envelope body (see {@link Envelope}). */
public final class Reply {
    final int httpCode;
    final JsonObject body;

    Reply(int httpCode, JsonObject body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    /**
     * Adds a top-level key beside status/message/result, e.g. {@code helperList} of
     * /expert/getUsers.
     */
    public Reply with(String key, Object value) {
        body.add(key, Envelope.GSON.toJsonTree(value));
        return this;
    }

    public int httpCode() {
        return httpCode;
    }

    public JsonObject body() {
        return body;
    }
}
