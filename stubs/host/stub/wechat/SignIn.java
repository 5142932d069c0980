/*
 * WeChat sign-in server stand-in (api.weixin.qq.com, a sign-in service, is not rebuilt): a local HTTP server that
 * answers sns/oauth2/access_token, sns/oauth2/refresh_token, sns/auth and sns/userinfo from the codes the WeChat app
 * stand-in issued. Each WeChat user has one openid; an unknown code or token gets WeChat's error form
 * {"errcode","errmsg"}. The phone starts it and sets -Dweixin.server to its address, which the OkGo stand-in puts in
 * place of https://api.weixin.qq.com.
 */
package stub.wechat;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignIn {
    private static SignIn server;
    private final HttpServer http;
    private final Map<String, String> openids = new HashMap<>();       // user -> openid
    private final Map<String, String> codes = new HashMap<>();         // code -> openid, used once
    private final Map<String, String> accessTokens = new HashMap<>();  // token -> openid
    private final Map<String, String> refreshTokens = new HashMap<>(); // token -> openid
    private final Map<String, String> nicknames = new HashMap<>();     // openid -> user

    private SignIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/sns/", this::handle);
        http.start();
    }

    /** The server, started on a free port once per JVM. */
    public static synchronized SignIn server() {
        if (server == null) {
            try {
                server = new SignIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A fresh code for the user, as WeChat gets one when the user agrees to sign in to an app. */
    public synchronized String issueCode(String user) {
        String openid = openids.computeIfAbsent(user, u -> "o" + UUID.randomUUID().toString().replace("-", ""));
        nicknames.put(openid, user);
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        return code;
    }

    private synchronized JsonObject answer(String path, Map<String, String> q) {
        String openid;
        switch (path) {
            case "/sns/oauth2/access_token":
                openid = codes.remove(String.valueOf(q.get("code")));
                return openid == null ? error(40029, "invalid code") : tokens(openid);
            case "/sns/oauth2/refresh_token":
                openid = refreshTokens.get(String.valueOf(q.get("refresh_token")));
                return openid == null ? error(40030, "invalid refresh_token") : tokens(openid);
            case "/sns/auth":
            case "/sns/userinfo":
                openid = accessTokens.get(String.valueOf(q.get("access_token")));
                if (openid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
                if (!openid.equals(q.get("openid"))) return error(40003, "invalid openid");
                if (path.equals("/sns/auth")) return error(0, "ok");
                JsonObject info = new JsonObject();
                info.addProperty("openid", openid);
                info.addProperty("nickname", nicknames.get(openid));
                return info;
            default:
                return error(40066, "invalid url");
        }
    }

    private JsonObject tokens(String openid) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, openid);
        refreshTokens.put(refresh, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", refresh);
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        byte[] body = answer(ex.getRequestURI().getPath(), q).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
