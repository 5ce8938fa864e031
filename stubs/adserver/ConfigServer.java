/*
 * Stand-in for the ad SDK's config server, which can't be had here: a small working replacement
 * on this machine (JDK's com.sun.net.httpserver), serving from a JSON data file:
 *   GET /init/getSimple?appid=A   -> "apps"[A]: status 0, times, codeid [{cid, type, tms}]
 *   GET /adc/getSimple?codeid=C   -> "codes"[C]: status 0, codeid, code [{a, p, b, c, pr, sp, st, tms, t}]
 *   GET /report/errorReport?...   -> prints and keeps each report's query
 *   GET any path under "files"    -> that entry (OneWay's web-app config and file), "{base}" replaced
 *                                    by this server's address
 * An unknown appid or codeid gets status 1 and a msg.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigServer {
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final JSONObject data;
    private final HttpServer server;

    public ConfigServer(String dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** http://127.0.0.1:PORT, with no trailing slash. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try {
            if (path.equals("/init/getSimple")) {
                body = answer("apps", param(query, "appid"), null).toString();
            } else if (path.equals("/adc/getSimple")) {
                String codeId = param(query, "codeid");
                body = answer("codes", codeId, codeId).toString();
            } else if (path.equals("/report/errorReport")) {
                String report = URLDecoder.decode(query == null ? "" : query, "UTF-8");
                reports.add(report);
                System.out.println("[server] report " + report);
                body = new JSONObject().put("status", 0).toString();
            } else if (data.has("files") && data.getJSONObject("files").has(path)) {
                body = data.getJSONObject("files").get(path).toString().replace("{base}", base());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            body = "{\"status\":1,\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The entry of the given section under key, marked status 0; status 1 and a msg when there is none. */
    private JSONObject answer(String section, String key, String codeId) throws Exception {
        JSONObject entries = data.getJSONObject(section);
        if (key == null || !entries.has(key)) {
            return new JSONObject().put("status", 1).put("msg", "unknown id: " + key);
        }
        Object entry = entries.get(key);
        JSONObject result = entry instanceof JSONObject
                ? new JSONObject(entry.toString()) : new JSONObject().put("code", entry);
        result.put("status", 0);
        if (codeId != null) {
            result.put("codeid", codeId);
        }
        return result;
    }

    private static String param(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
