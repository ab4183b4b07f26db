// Test server standing in for the app's backend: a signed-in session, issued at login.
package com.telnolio.glycuresisserviceclient.server;

/** The app sends userKey/userToken back as the UserKey/UserToken headers. */
public final class Session {
    final String userKey;
    final String userToken;
    final String userSecret;
    final int expertId;

    Session(String userKey, String userToken, String userSecret, int expertId) {
        this.userKey = userKey;
        this.userToken = userToken;
        this.userSecret = userSecret;
        this.expertId = expertId;
    }

    public String userKey() {
        return userKey;
    }

    public String userToken() {
        return userToken;
    }

    public int expertId() {
        return expertId;
    }
}
