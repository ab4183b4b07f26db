// Test server standing in for the app's backend: one API endpoint, a function from a parsed request to a reply.
package com.telnolio.glycuresisserviceclient.server;

/**
 * One API endpoint. Handlers throw {@link ApiException} for a status-0 answer (missing login,
 * bad parameters); the dispatcher turns it into the envelope.
 */
@FunctionalInterface
public interface Endpoint {
    Reply handle(ApiRequest request);
}
