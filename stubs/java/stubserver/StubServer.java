// Replacement server for the app's backend (a stand-in): the HTTP side. It answers every request
// the SDK's controllers send with the envelope {code, status, message, data}, serves the media,
// art and EPG files its answers point at, and keeps its state in memory (see Store).
// Start (from the project root): mvn -q compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java
//   -Dexec.mainClass=stubserver.StubServer -Dexec.args="--port=8080 --template=phoenix"
package stubserver;

import static stubserver.Store.obj;
import static stubserver.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Listens only on the loopback address and hands every request to one handler running on daemon
 * threads, so that a test or the command-line entry point can start it, read the last OTP or mail,
 * switch billing and stop it. The handler first serves generated files for media, img and epg
 * paths, then the HTML sign-in page for activate. Otherwise it parses the body (JSON, url-encoded
 * or multipart) into one object and passes it, with the bearer-token session and the caller's IP,
 * to Gql for paths in the GRAPHQL set, to the seed's translation table, or to Rest for every other
 * path. Request handling reads and writes the store while holding the store's monitor, and it
 * first writes the request's Host into the store so that links in answers point back at this
 * server. Both Store.Fail and other runtime exceptions come back with HTTP status 200, and their
 * code goes only into the envelope and the log.
 */
public final class StubServer {
    private static final Set<String> GRAPHQL = Set.of("content", "player", "billing", "gateway", "user",
            "util/language-listing", "getconfig");

    /** Whether each request is logged (the command-line server does; OTPs and mails are always logged). */
    private static volatile boolean logRequests;
    private final HttpServer http;
    private final Store store;
    private final byte[] silence = Media.silentMp3Segment();

    private StubServer(int port, String template, Path data) throws IOException {
        store = new Store(data, template);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Options --port=N, --template=phoenix|raiden, --data=path (or -Dstub.port, -Dstub.template, -Dstub.data). */
    public static void main(String[] args) throws IOException, InterruptedException {
        String port = System.getProperty("stub.port", "8080"), template = System.getProperty("stub.template", "phoenix");
        String data = System.getProperty("stub.data", "stubs/data/seed.json");
        for (String a : args) {
            if (a.startsWith("--port=")) port = a.substring(7);
            else if (a.startsWith("--template=")) template = a.substring(11);
            else if (a.startsWith("--data=")) data = a.substring(7);
        }
        logRequests = true;
        StubServer s = new StubServer(Integer.parseInt(port), template, Path.of(data));
        System.out.println("[stub] replacement server on " + s.baseUrl() + " (template " + template + ", data " + data + ")");
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with the seed from stubs/data. */
    public static StubServer start(int port) throws IOException {
        return start(port, "phoenix");
    }

    public static StubServer start(int port, String template) throws IOException {
        return new StubServer(port, template, Path.of(System.getProperty("stub.data", "stubs/data/seed.json")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP sent to an e-mail address or mobile number (the server also logs it). */
    public String lastOtp(String emailOrMobile) {
        synchronized (store) {
            return store.lastOtp.get(emailOrMobile.toLowerCase(Locale.ROOT));
        }
    }

    /** The last message the server "mailed" (forgot-password), as logged. */
    public String lastMail() {
        synchronized (store) {
            return store.outbox.isEmpty() ? null : store.outbox.get(store.outbox.size() - 1);
        }
    }

    /** Switches the billing service; it answers unpaid until a test sets it to paid. */
    public void setPaid(boolean paid) {
        store.paid = paid;
    }

    // ---- HTTP ----

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int code = 200;
        try {
            String host = x.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            if (path.startsWith("media/") || path.startsWith("img/") || path.startsWith("epg/")) {
                file(x, path, base);
                return;
            }
            byte[] body = x.getRequestBody().readAllBytes();
            String auth = x.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.replaceFirst("(?i)^bearer\\s+", "").trim();
            String ip = x.getRemoteAddress().getAddress().getHostAddress();
            if (path.equals("activate")) {
                activatePage(x, new String(body, StandardCharsets.UTF_8), x.getRequestURI().getRawQuery());
                return;
            }
            String reply;
            synchronized (store) {
                store.base = base;
                Store.Session s = store.session(token == null || token.isEmpty() || token.equals("null") ? null : token);
                JsonObject in = parse(x.getRequestHeaders().getFirst("Content-Type"), body);
                try {
                    if (GRAPHQL.contains(path)) {
                        Map.Entry<String, JsonElement> a = Gql.answer(store, s, ip, str(in, "query"));
                        reply = envelope(200, "Success", obj(a.getKey(), a.getValue())).toString();
                    } else if (path.equals("translation")) {
                        JsonObject all = store.seed.getAsJsonObject("translations");
                        reply = (all.has(str(in, "lang_code")) ? all.get(str(in, "lang_code")) : new JsonObject()).toString();
                    } else {
                        reply = new Rest(store, s, ip).answer(path, in).toString();
                    }
                } catch (Store.Fail f) {
                    code = f.code;
                    reply = envelope(f.code, f.getMessage(), null).toString();
                }
            }
            send(x, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            code = 500;
            e.printStackTrace();
            JsonObject err = envelope(500, "Something went wrong: " + e, null);
            err.addProperty("status", "EXCEPTION");
            send(x, 200, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            if (logRequests) System.out.println("[stub] " + x.getRequestMethod() + " /" + path + " -> " + code);
        }
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = obj("code", code, "status", code == 200 ? "SUCCESS" : "FAILED", "message", message);
        if (data != null) o.add("data", data);
        if (code != 200) o.addProperty("error", message);
        return o;
    }

    /** JSON bodies, and the form fields of url-encoded and multipart bodies, as one object. */
    private static JsonObject parse(String type, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject o = new JsonObject();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : part.substring(0, split);
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (split >= 0 && !name.equals(head)) o.addProperty(name, part.substring(split + 4).replaceFirst("\r\n$", ""));
            }
        } else if (text.startsWith("{")) {
            o = JsonParser.parseString(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            form(text, o);
        }
        return o;
    }

    private static void form(String text, JsonObject o) {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) o.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] bytes) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** media/<id>.m3u8|.wav|.vtt|seg.mp3, media/live/<id>.m3u8, img/<rrggbb>-<w>x<h>.png, epg/<id>.json. */
    private void file(HttpExchange x, String path, String base) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String trailer = id.endsWith("-trailer") ? id.substring(0, id.length() - 8) : id;
        byte[] out = null;
        String type = "application/octet-stream";
        synchronized (store) {
            JsonObject c = store.content.get(trailer);
            if (path.equals("media/seg.mp3")) {
                out = silence;
                type = "audio/mpeg";
            } else if (path.startsWith("img/") && name.matches("[0-9A-Fa-f]{6}-\\d{1,4}x\\d{1,4}\\.png")) {
                String[] size = name.substring(7, name.length() - 4).split("x");
                out = Media.png(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Integer.parseInt(name.substring(0, 6), 16));
                type = "image/png";
            } else if (c != null && path.startsWith("epg/") && c.has("live")) {
                JsonObject live = c.getAsJsonObject("live");
                out = Media.epg(trailer, str(c, "name"), store.image(str(c, "color"), "240x360"), live.getAsJsonArray("programmes"),
                        live.get("minutes").getAsInt()).toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else if (c != null && name.endsWith(".m3u8")) {
                boolean live = path.startsWith("media/live/") && c.has("live");
                out = Media.hls(base + "media/seg.mp3", id.equals(trailer) ? store.seconds(id) : 10, live).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.apple.mpegurl";
            } else if (c != null && name.endsWith(".wav")) {
                out = Media.wav(store.seconds(trailer), c.has("hz") ? c.get("hz").getAsDouble() : 440);
                type = "audio/wav";
            } else if (c != null && name.endsWith(".vtt")) {
                out = Media.vtt(str(c, "name"), id.equals(trailer) ? store.seconds(id) : 10).getBytes(StandardCharsets.UTF_8);
                type = "text/vtt";
            }
        }
        if (out == null) send(x, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else send(x, 200, type, out);
    }

    /** The page a TV sign-in code's link opens: a form, and its post confirms the code for the signed-in user. */
    private void activatePage(HttpExchange x, String body, String query) throws IOException {
        JsonObject in = new JsonObject();
        if (query != null) form(query, in);
        if (!body.isEmpty()) form(body, in);
        String message = "";
        if (x.getRequestMethod().equals("POST")) {
            synchronized (store) {
                try {
                    Store.User u = store.userByLogin(str(in, "email"));
                    if (u == null || !str(in, "password").equals(u.password)) throw new Store.Fail(401, "Wrong e-mail or password");
                    new Rest(store, Store.GUEST, "").confirmCode(str(in, "code"), u);
                    message = "Your TV is signed in.";
                } catch (Store.Fail f) {
                    message = f.getMessage();
                }
            }
        }
        String page = "<!doctype html><title>Sign in your TV</title><h1>Sign in your TV</h1><p>" + message
                + "</p><form method=post><p>Code <input name=code value=\"" + str(in, "code").replaceAll("[^A-Za-z0-9]", "")
                + "\"><p>E-mail <input name=email><p>Password <input name=password type=password><p><button>Sign in</button></form>";
        send(x, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
