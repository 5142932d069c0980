// Backend stand-in for the app's server, which can't be had here: the HTTP server.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the app's backend server (which can't be had): a small local HTTP server that
 * answers the calls of com.ralnolio.constant.UrlConst/UrlConst2 from in-memory state (Store),
 * serves uploaded files, the help and agreement pages, the new version's package at the version's url (the
 * package the build produced, target/resources.ap_), and takes customers' orders
 * (POST /customer/order, POST /customer/finish). SMS codes are printed on System.out.
 * Run: java stub.backend.Backend [port]   (0 = a free port; the URL is printed).
 */
public class Backend {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final JsonObject SEED = Store.readSeed();
    private static Store store = new Store(SEED);
    private static final java.io.File APK = new java.io.File("target/resources.ap_");
    private static final java.util.Set<String> DOWN = new java.util.HashSet<>();

    private final int port;
    private final Api api = new Api();
    private HttpServer server;

    public Backend(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.start();
        System.out.println(backend.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        api.base = url();
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's address, e.g. http://127.0.0.1:8080 (the app's "ralnolio.server"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Back to the seed state: no accounts, the seed orders open. */
    public static synchronized void reset() {
        store = new Store(SEED);
        DOWN.clear();
    }

    /** Makes the path answer HTTP 503 (down) or work again (tests: a request that fails on the way). */
    public static synchronized void down(String path, boolean down) {
        if (down) {
            DOWN.add(path);
        } else {
            DOWN.remove(path);
        }
    }

    /** Adds an account (tests); returns its id. */
    public static synchronized int addAccount(String mobile, String password, int userType, String username) {
        return store.addAccount(mobile, password, userType, username).id;
    }

    /** Publishes a new app version (what an operator would upload); forced makes refusing close the app. */
    public static synchronized void publishVersion(int versionCode, boolean forced) {
        JsonObject version = store.seed.getAsJsonObject("version");
        version.addProperty("versionCode", versionCode);
        version.addProperty("forced", forced);
    }

    /** The last SMS code "sent" to the mobile (tests), or null. */
    public static synchronized String smsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** The feedback the server holds (tests): account, content, username, mobile, time. */
    public static synchronized java.util.List<java.util.Map<String, String>> feedback() {
        return store.feedback;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            synchronized (Backend.class) {
                api.store = store;
                Api.Call call = api.calls.get(r.path);
                if (DOWN.contains(r.path)) {
                    send(ex, 503, "text/plain; charset=utf-8", "unavailable".getBytes(StandardCharsets.UTF_8));
                } else if (call != null) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer(call, r)).getBytes(StandardCharsets.UTF_8));
                } else if (r.path.startsWith("/uploads/") && store.uploads.containsKey(r.path)) {
                    Req.Upload upload = store.uploads.get(r.path);
                    send(ex, 200, upload.contentType, upload.bytes);
                } else if (r.path.equals(store.seed.getAsJsonObject("version").get("url").getAsString()) && APK.isFile()) {
                    send(ex, 200, "application/vnd.android.package-archive", java.nio.file.Files.readAllBytes(APK.toPath()));
                } else if (r.path.startsWith("/cl/help/type/")) {
                    send(ex, 200, "text/html; charset=utf-8", helpPage(r.path.substring(14)));
                } else if (r.path.startsWith("/agreement/") && SEED.getAsJsonObject("agreements").has(r.path.substring(11))) {
                    JsonObject a = SEED.getAsJsonObject("agreements").getAsJsonObject(r.path.substring(11));
                    send(ex, 200, "text/html; charset=utf-8", page(a.get("title").getAsString(), "<p>" + a.get("body").getAsString() + "</p>"));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Api.Call call, Req r) {
        try {
            return call.answer(r);
        } catch (Api.Fail f) {
            return Api.envelope(f.code, f.getMessage(), null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Api.envelope(500, "服务器错误", null, null);
        }
    }

    private byte[] helpPage(String type) {
        StringBuilder body = new StringBuilder();
        JsonArray list = SEED.getAsJsonObject("help").getAsJsonArray(type);
        for (JsonElement e : list == null ? new JsonArray() : list) {
            body.append("<h3>").append(e.getAsJsonObject().get("ask").getAsString()).append("</h3><p>")
                    .append(e.getAsJsonObject().get("answer").getAsString()).append("</p>");
        }
        return page("帮助中心", body.toString());
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
