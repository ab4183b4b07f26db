// Test server standing in for the app's backend: one parsed request (method, path, parameters,
// headers) and the signed-in caller it comes from.
package com.telnolio.glycuresisserviceclient.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters come from the query string (decoded leniently, as a URL may be built by plain
 * concatenation) and, for a form POST, from the application/x-www-form-urlencoded body; body values
 * win over query values of the same name.
 */
public final class ApiRequest {
    private final String method;
    private final String path;
    private final Headers headers;
    private final Map<String, String> params;
    private final ServerState state;

    ApiRequest(String method, String path, Headers headers, Map<String, String> params, ServerState state) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.params = params;
        this.state = state;
    }

    static ApiRequest from(HttpExchange exchange, ServerState state) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        FormCodec.parseInto(exchange.getRequestURI().getRawQuery(), false, params);
        if ("POST".equals(exchange.getRequestMethod()) || "PUT".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.toLowerCase().contains("application/x-www-form-urlencoded")) {
                FormCodec.parseInto(new String(body, StandardCharsets.ISO_8859_1), true, params);
            }
        }
        return new ApiRequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestHeaders(), params, state);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The value, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    /** The value trimmed; a missing or blank one is refused with {@code message}. */
    public String requireParam(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(message);
        }
        return value.trim();
    }

    /** An integer parameter; absent or blank gives {@code fallback}, anything else not a number is refused. */
    public int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数" + name + "格式错误");
        }
    }

    /** The live session named by the UserKey/UserToken headers, or null. */
    public Session session() {
        return state.session(header("UserKey"), header("UserToken"));
    }

    /** The signed-in expert, or null when the headers name no live session. */
    public Expert caller() {
        Session session = session();
        return session == null ? null : state.expert(session.expertId);
    }

    /** The signed-in expert; without a live session the request is refused with status 0. */
    public Expert requireCaller() {
        Expert expert = caller();
        if (expert == null) {
            throw new ApiException("登录已失效，请重新登录");
        }
        return expert;
    }
}
