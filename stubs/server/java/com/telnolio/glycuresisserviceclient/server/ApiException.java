// Test server standing in for the app's backend: a refusal that becomes a status-0 envelope.
package com.telnolio.glycuresisserviceclient.server;

/**
 * Thrown by handlers to answer with {@code {"status": status, "message": message}}. The HTTP code
 * stays 200 unless given, as the app reads the status from the body.
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final int httpCode;

    public ApiException(String message) {
        this(0, 200, message);
    }

    public ApiException(int status, int httpCode, String message) {
        super(message);
        this.status = status;
        this.httpCode = httpCode;
    }
}
