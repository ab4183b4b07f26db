// Test server standing in for the app's backend: starts the HTTP server, routes requests to the
// endpoint classes and writes the envelope.
package com.telnolio.glycuresisserviceclient.server;

import com.hyphenate.chat.EMClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's backend, in memory, seeded from {@code stubs/server/seed.json} (relative to the working
 * directory) or from the file named by the system property {@code server.seed}.
 *
 * <p>Each area registers its endpoints in {@link #TestServer}: an endpoint class gets the state and
 * calls {@link #route} for each path. Requests run one at a time under the state's lock.
 * Unknown paths answer HTTP 404 with a status-0 envelope; {@code /img/*} answers a small PNG.
 * Set {@code -Dserver.log=true} (main does) to print one line per request.
 */
public final class TestServer {
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final int DEFAULT_PORT = 8099;
    public static final String SEED_PROPERTY = "server.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final class Route {
        final Set<String> methods;
        final Endpoint endpoint;

        Route(Set<String> methods, Endpoint endpoint) {
            this.methods = methods;
            this.endpoint = endpoint;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final ServerState state;
    private final Images images = new Images();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> lowerCasePaths = new HashMap<>();
    private final boolean log = Boolean.getBoolean("server.log");

    private TestServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        base = "http://" + host + ":" + http.getAddress().getPort();
        String seed = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
        Path seedPath = Paths.get(seed);
        try {
            state = ServerState.load(seedPath, base);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }

        addImGroups();
        new AccountEndpoints(state).register(this);
        new PatientEndpoints(state).register(this);
        new MessageEndpoints(state).register(this);
        new MineEndpoints(state).register(this);
        new ArticleEndpoints(state).register(this);
        new SocialEndpoints(state).register(this);
        new SocialNoticeEndpoints(state).register(this);
        new SocialSearchEndpoints(state).register(this);
        new SocialTopicEndpoints(state).register(this);

        AtomicInteger threads = new AtomicInteger();
        pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "test-server-" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
    }

    /**
     * Makes each seeded patient's IM group on the IM stand-in, as the backend does on the IM server:
     * owned by the patient's doctor, with the patient, the expert who lists the patient and the
     * expert's helpers as members.
     */
    private void addImGroups() {
        for (Expert expert : state.experts()) {
            for (Patient patient : expert.patients()) {
                if (patient.im_groupid == null || patient.im_groupid.isEmpty()) {
                    continue;
                }
                List<String> members = new ArrayList<>(Arrays.asList(patient.im_username, expert.im_username));
                for (Helper helper : expert.helpers()) {
                    members.add(helper.im_username);
                }
                EMClient.getInstance().groupManager().serverAddGroup(patient.im_groupid, patient.nick_name,
                        patient.doctorIm(expert), members);
            }
        }
    }

    /** Starts a server on host:port (port 0 = any free port) and returns it running. */
    public static TestServer start(String host, int port) {
        try {
            TestServer server = new TestServer(host, port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8099". */
    public String base() {
        return base;
    }

    /** The in-memory state, for tests that check what the server now holds. */
    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Registers an endpoint. {@code methods} is a comma list, e.g. "GET" or "GET,POST"; paths are
     * matched exactly, or else ignoring case.
     */
    void route(String methods, String path, Endpoint endpoint) {
        Set<String> allowed = new HashSet<>(Arrays.asList(methods.toUpperCase(Locale.ROOT).split(",")));
        if (routes.put(path, new Route(allowed, endpoint)) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        lowerCasePaths.put(path.toLowerCase(Locale.ROOT), path);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/img/")) {
                images.serve(exchange);
                log(exchange, 200, "");
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                String known = lowerCasePaths.get(path.toLowerCase(Locale.ROOT));
                route = known == null ? null : routes.get(known);
            }
            Reply reply;
            if (route == null) {
                reply = Envelope.of(404, Envelope.FAIL, "接口不存在: " + path, null);
            } else if (!route.methods.contains(exchange.getRequestMethod())) {
                reply = Envelope.of(405, Envelope.FAIL, "不支持的请求方式: " + exchange.getRequestMethod(), null);
            } else {
                reply = call(route.endpoint, ApiRequest.from(exchange, state));
            }
            write(exchange, reply);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                write(exchange, Envelope.of(500, Envelope.FAIL, "服务器内部错误", null));
            } catch (IOException | RuntimeException ignored) {
                // the response was already under way
            }
        } finally {
            exchange.close();
        }
    }

    private Reply call(Endpoint endpoint, ApiRequest request) {
        synchronized (state) {
            try {
                return endpoint.handle(request);
            } catch (ApiException e) {
                return Envelope.of(e.httpCode, e.status, e.getMessage(), null);
            }
        }
    }

    private void write(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = Envelope.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.httpCode, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        log(exchange, reply.httpCode, Envelope.toJson(reply));
    }

    private void log(HttpExchange exchange, int code, String body) {
        if (log) {
            String shown = body.length() > 300 ? body.substring(0, 300) + "..." : body;
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code + " " + shown);
        }
    }

    /** Usage: TestServer [port] — default port 8099, host 127.0.0.1; runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        if (System.getProperty("server.log") == null) {
            System.setProperty("server.log", "true");
        }
        TestServer server = start(DEFAULT_HOST, port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.base());
        System.out.flush();
        Thread.currentThread().join();
    }
}
