// Stand-in for the app's own server (the API of com.dorsara.cn.network.api.ApiService), for runs and
// tests on this machine only. It listens on 127.0.0.1, keeps its state (users, tokens, synced learning
// data, coins, bets, reports) in memory and serves course content from the data files under
// stubs/server/data (layout in Content.java). The app is pointed at it by the system property
// dorsara.server=<url()> (RetrofitFactory).
//
// Every JSON answer is {"code": c, "data": d} as app.course.model.BaseResponse reads it; codes:
//   0 ok, 201 token expired or unknown (CODE_TOKEN_EXPIRE in ServerContent.kt: the app logs out),
//   101 e-mail invalid / nothing paid, 102 e-mail taken (SetProfileTask), 888 not enough coins
//   (PurchaseMallItemTask), 1 refused or bad request, 404 no such content.
// Endpoints that the app reads as "any data" answer {} rather than null (BaseTask treats a null
// payload as a failure). The JDK's HTTP server stamps every answer with a Date header from the real
// clock, in the form the app parses ("EEE, dd MMM yyyy HH:mm:ss GMT").
// Paid premium is never sold here: payment orders stay unpaid (Payments.java) and no licence ("auth")
// is ever handed out.
//
// Start: java -cp <gson.jar>:<classes> stubs.server.ServerStandIn [port] [dataDir]
// (port 0 or none = any free port; dataDir defaults to stubs/server/data or -Ddorsara.server.data).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServerStandIn {
    public static final int CODE_OK = 0;
    public static final int CODE_REFUSED = 1;
    public static final int CODE_NOT_PAID = 101;
    public static final int CODE_EMAIL_INVALID = 101;
    public static final int CODE_EMAIL_TAKEN = 102;
    public static final int CODE_TOKEN_EXPIRE = 201;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_NOT_ENOUGH_COIN = 888;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Accounts accounts;
    final LearnData learnData;
    final Challenge challenge;
    final Content content;
    final Payments payments;
    final Reports reports = new Reports();

    private final int requestedPort;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> failNext = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public ServerStandIn() {
        this(0, defaultDataDir());
    }

    public ServerStandIn(int port, Path dataDir) {
        this.requestedPort = port;
        this.content = new Content(dataDir);
        this.accounts = new Accounts(this);
        this.learnData = new LearnData(this);
        this.challenge = new Challenge(this);
        this.payments = new Payments(this);
        accounts.register(routes);
        learnData.register(routes);
        challenge.register(routes);
        content.register(routes);
        payments.register(routes);
        reports.register(routes, this);
    }

    static Path defaultDataDir() {
        return Paths.get(System.getProperty("dorsara.server.data", "stubs/server/data"));
    }

    public synchronized ServerStandIn start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "server-stand-in");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", this::handle);
            http.start();
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Invalidates every access token handed out so far; refresh tokens stay valid. */
    public void expireTokens() {
        accounts.expireTokens();
    }

    /** The coins that the user's bills on this server add up to. */
    public int coins(String uid) {
        return learnData.coins(uid);
    }

    /** The next request to path (e.g. "/v1/session") is answered with this HTTP status and no body. */
    public void failNext(String path, int httpStatus) {
        failNext.put(normalize(path), httpStatus);
    }

    /** The reports (feedback, sessions, error logs...) received so far, in arrival order. */
    public java.util.List<JsonObject> reports() {
        return reports.all();
    }

    long nowMillis() {
        return System.currentTimeMillis();
    }

    long nowSeconds() {
        return nowMillis() / 1000;
    }

    static String normalize(String path) {
        String p = path.trim();
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.startsWith("/") ? p : "/" + p;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = normalize(ex.getRequestURI().getPath());
            Integer status = failNext.remove(path);
            if (status != null) {
                reply = Reply.http(status);
            } else {
                Request req = Request.parse(ex, path);
                Route route = routes.get(path);
                if (route != null) {
                    reply = route.handle(req);
                } else {
                    reply = content.file(path);
                    if (reply == null) reply = accounts.image(path);
                    if (reply == null) reply = Reply.http(404);
                }
            }
        } catch (Accounts.TokenExpired e) {
            reply = Reply.fail(CODE_TOKEN_EXPIRE);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.http(500);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body.length == 0) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataDir();
        ServerStandIn server = new ServerStandIn(port, data).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
        System.out.println("Run the app with -Ddorsara.server=" + server.url() + " ; Ctrl-C stops the server.");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            server.stop();
        }
    }

    interface Route {
        Reply handle(Request req) throws IOException;
    }

    /** One answer: a BaseResponse JSON, a file, or a bare HTTP status. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;

        private Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply ok(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", CODE_OK);
            o.add("data", GSON.toJsonTree(data));
            return json(o);
        }

        /** For endpoints whose caller only needs a non-null payload. */
        static Reply done() {
            return ok(new JsonObject());
        }

        static Reply fail(int code) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            return json(o);
        }

        static Reply http(int status) {
            return new Reply(status, new byte[0], "text/plain");
        }

        static Reply file(byte[] bytes, String contentType) {
            return new Reply(200, bytes, contentType);
        }

        private static Reply json(JsonObject o) {
            return new Reply(200, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** A parsed request: query, url-encoded form or multipart fields, and headers. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        private final HttpExchange ex;

        private Request(HttpExchange ex, String path) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = decodeForm(ex.getRequestURI().getRawQuery());
        }

        static Request parse(HttpExchange ex, String path) throws IOException {
            Request r = new Request(ex, path);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = readAll(in);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
                Multipart.parse(body, boundary, r.form, r.files);
            } else if (body.length > 0) {
                r.form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
            }
            return r;
        }

        /** A form field, else a query parameter; null when absent. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        private static Map<String, String> decodeForm(String raw) {
            Map<String, String> map = new HashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Minimal multipart/form-data reader: text parts go to form, parts with a filename to files. */
    static final class Multipart {
        static void parse(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentStart = headerEnd + 4;
                int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        files.put(name, content);
                        form.put(name + ".filename", filename);
                    } else {
                        form.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attribute(String headers, String key) {
            for (String sep : new String[] {" ", ";"}) {
                String marker = sep + key + "=\"";
                int i = headers.indexOf(marker);
                if (i >= 0) {
                    int s = i + marker.length();
                    int e = headers.indexOf('"', s);
                    return e < 0 ? null : headers.substring(s, e);
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
