// Test server standing in for the app's backend: the in-memory state, seeded from seed.json, and
// the login sessions.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Requests are handled one at a time under this object's lock (see
 * TestServer), so handlers may read and change it freely; tests may inspect it the same way.
 */
public final class ServerState {
    /** The shape of seed.json. */
    static final class Seed {
        List<Expert> experts = new ArrayList<>();
    }

    private final List<Expert> experts;
    /** The whole seed, for the areas that keep their data under a top-level key of their own. */
    private final JsonObject seed;
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ServerState(List<Expert> experts, JsonObject seed) {
        this.experts = experts;
        this.seed = seed;
    }

    /** The seed's top-level object {@code name} (an area's data), or an empty one. */
    public JsonObject section(String name) {
        JsonObject section = seed.getAsJsonObject(name);
        return section != null ? section : new JsonObject();
    }

    /** Reads the seed file; every "{base}" in it becomes {@code base} (image URLs point at this server). */
    static ServerState load(Path seedFile, String base) throws IOException {
        if (!Files.isRegularFile(seedFile)) {
            throw new IOException("seed file not found: " + seedFile.toAbsolutePath()
                    + " (run from the project root or set -Dserver.seed=<path>)");
        }
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", base);
        Seed seed;
        try {
            seed = new Gson().fromJson(text, Seed.class);
        } catch (JsonParseException e) {
            throw new IOException("bad seed file " + seedFile + ": " + e.getMessage(), e);
        }
        if (seed == null || seed.experts == null) {
            throw new IOException("seed file " + seedFile + " has no \"experts\"");
        }
        check(seed.experts);
        return new ServerState(seed.experts, JsonParser.parseString(text).getAsJsonObject());
    }

    private static void check(List<Expert> experts) throws IOException {
        Set<Integer> ids = new HashSet<>();
        Set<String> phones = new HashSet<>();
        for (Expert expert : experts) {
            Set<Integer> userIds = new HashSet<>();
            if (!ids.add(expert.id) || !phones.add(expert.phone)) {
                throw new IOException("seed: duplicate expert id or phone: " + expert.id + " / " + expert.phone);
            }
            if (expert.groups == null) expert.groups = new ArrayList<>();
            if (expert.helpers == null) expert.helpers = new ArrayList<>();
            if (expert.patients == null) expert.patients = new ArrayList<>();
            for (Patient patient : expert.patients) {
                if (!userIds.add(patient.user_id)) {
                    throw new IOException("seed: duplicate patient user_id " + patient.user_id);
                }
                if (!expert.groups.isEmpty() && expert.group(patient.group_id) == null) {
                    throw new IOException("seed: patient " + patient.user_id + " is in unknown group " + patient.group_id);
                }
            }
        }
    }

    public synchronized List<Expert> experts() {
        return Collections.unmodifiableList(experts);
    }

    public synchronized Expert expert(int id) {
        for (Expert expert : experts) {
            if (expert.id == id) {
                return expert;
            }
        }
        return null;
    }

    public synchronized Expert expertByPhone(String phone) {
        for (Expert expert : experts) {
            if (expert.phone != null && expert.phone.equals(phone)) {
                return expert;
            }
        }
        return null;
    }

    /** A new session for the account when phone and password match, else null. */
    synchronized Session login(String phone, String password) {
        Expert expert = expertByPhone(phone);
        if (expert == null || !expert.passwordMatches(password)) {
            return null;
        }
        Session session = new Session(token(16), token(32), token(32), expert.id);
        sessions.put(session.userKey, session);
        return session;
    }

    /** The live session with this key and token, or null. */
    public synchronized Session session(String userKey, String userToken) {
        if (userKey == null || userToken == null) {
            return null;
        }
        Session session = sessions.get(userKey);
        return session != null && session.userToken.equals(userToken) ? session : null;
    }

    /** Ends the session; true when it was live. */
    synchronized boolean logout(Session session) {
        return sessions.remove(session.userKey, session);
    }

    public synchronized int sessionCount() {
        return sessions.size();
    }

    private String token(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder(bytes * 2);
        for (byte b : data) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
