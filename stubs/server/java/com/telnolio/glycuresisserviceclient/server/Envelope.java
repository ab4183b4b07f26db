// Test server standing in for the app's backend: the response envelope the app parses
// ({"status": 1|0|903, "message": ..., "result": ..., "pager": {...}}), and paging.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Builds envelopes. status 1 is success; anything else makes the app toast {@code message}.
 * {@code result} is always present (StringCallback requires status, message and result), an empty
 * object when there is nothing to return.
 */
public final class Envelope {
    public static final int OK = 1;
    public static final int FAIL = 0;
    /** The caller is gagged; result then carries gag_time and gag_desc. */
    public static final int GAGGED = 903;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Envelope() {
    }

    public static Reply ok(Object result) {
        return ok(result, "请求成功");
    }

    public static Reply ok(Object result, String message) {
        return of(200, OK, message, result);
    }

    public static Reply fail(String message) {
        return of(200, FAIL, message, null);
    }

    public static Reply of(int httpCode, int status, String message, Object result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        JsonElement tree = result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result);
        body.add("result", tree.isJsonNull() ? new JsonObject() : tree);
        return new Reply(httpCode, body);
    }

    /**
     * One page of {@code all}, by the request's page_num (from 1, default 1) and page_size
     * (default 20), with {@code pager = {currpage, pagecount, total}}. A page past the end is an
     * empty list.
     */
    public static Reply page(List<?> all, ApiRequest request) {
        int pageNum = Math.max(1, request.intParam("page_num", 1));
        int pageSize = Math.max(1, request.intParam("page_size", 20));
        int total = all.size();
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        Reply reply = ok(all.subList(from, to));
        JsonObject pager = new JsonObject();
        pager.addProperty("currpage", pageNum);
        pager.addProperty("pagecount", (total + pageSize - 1) / pageSize);
        pager.addProperty("total", total);
        reply.body.add("pager", pager);
        return reply;
    }

    static String toJson(Reply reply) {
        return GSON.toJson(reply.body);
    }
}
