// Stand-in for the YouTube Data API v3 (not reachable here): a small HTTP server on 127.0.0.1 that
// answers GET /youtube/v3/playlistItems from the playlists its caller gives it, in the API's shape.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeDataApi implements HttpHandler {
    /** Playlist id to its videos, each {video id, title}. */
    private final Map<String, List<String[]>> playlists;
    private final HttpServer server;

    public YouTubeDataApi(Map<String, List<String[]>> playlists) throws IOException {
        this.playlists = playlists;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/playlistItems", this);
        server.start();
    }

    /** What stands in for https://www.googleapis.com in a request URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        try {
            String key = query.get("key");
            List<String[]> videos = playlists.get(query.get("playlistId"));
            // Only the presence of the key is checked, so any non-empty value is accepted, unlike
            // the real API, which rejects an invalid key.
            if (key == null || key.isEmpty()) {
                send(exchange, 400, error(400, "The request is missing a valid API key."));
            } else if (videos == null) {
                send(exchange, 404, error(404, "The playlist identified with the request's playlistId parameter cannot be found."));
            } else {
                int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
                JSONArray items = new JSONArray();
                for (String[] video : videos.subList(0, Math.min(max, videos.size()))) {
                    items.put(new JSONObject()
                            .put("snippet", new JSONObject()
                                    .put("title", video[1])
                                    .put("resourceId", new JSONObject().put("videoId", video[0])))
                            .put("contentDetails", new JSONObject().put("videoId", video[0])));
                }
                // The response holds only items, with no nextPageToken or pageInfo as the real API
                // sends, so a playlist longer than maxResults has no way to reach its later
                // videos.
                send(exchange, 200, new JSONObject().put("items", items));
            }
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Invalid request\"}}");
        }
    }

    private static String error(int code, String message) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)).toString();
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
