package com.telnolio.glycuresisserviceclient.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property "api.base" is set (e.g. http://127.0.0.1:8099), sends every request of
 * HttpUtil's client to that scheme, host and port, keeping the path and query. Unset, requests go
 * where the code addresses them.
 */
class ApiBaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String apiBase = System.getProperty("api.base");
        if (apiBase == null || apiBase.length() == 0) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.get(apiBase);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
