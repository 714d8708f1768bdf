/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the signed-in user's notifications.
 * It keeps the notifications of its data file (class path resource sdkserver/community_data.json, "notifications")
 * and those the app's actions cause (a like of someone's video notifies its owner, CommunityRoutes), and answers
 * from them. A guest session gets 401.
 *
 * Endpoints:
 *   GET /v1/notification/all?limit=L&offset=P   one page (L a page, P the 1-based page) of the user's notifications,
 *       newest first, grouped by the day they happened ({"date", "notifications"}; each one's createdAt in epoch
 *       milliseconds), with the user's total.
 *   PUT /v1/notification/{id}   body {"id","isRead"}: sets a notification's read flag; 404 for another user's or
 *       an unknown one.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NotificationRoutes {

    private final SdkServer server;
    /** Every notification, in the order it happened. */
    private final List<JsonObject> notifications = new ArrayList<>();
    private int seq = 0;

    NotificationRoutes(SdkServer server, String dataResource) throws IOException {
        this.server = server;
        try (InputStream in = NotificationRoutes.class.getClassLoader().getResourceAsStream(dataResource)) {
            if (in == null) throw new IOException("no data file " + dataResource);
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (data.has("notifications")) {
                for (JsonElement e : data.getAsJsonArray("notifications")) notifications.add(e.getAsJsonObject());
            }
        }
        seq = notifications.size();
    }

    /** A new notification for userId about what actingUserId did (e.g. "LIKE" of the video assetId). */
    synchronized void add(String userId, String actingUserId, String event, String assetId, String description) {
        JsonObject n = new JsonObject();
        n.addProperty("id", "n" + (++seq));
        n.addProperty("userId", userId);
        n.addProperty("actingUserId", actingUserId);
        n.addProperty("event", event);
        n.addProperty("assetId", assetId);
        n.addProperty("assetType", "video");
        n.addProperty("discription", description);
        n.addProperty("actingUserProfileImage", "");
        n.addProperty("videoThumbnail", "");
        n.addProperty("createdAt", java.time.Instant.now().toString());
        n.addProperty("isRead", "0");
        notifications.add(n);
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        boolean list = "GET".equals(method) && "/v1/notification/all".equals(path);
        boolean mark = "PUT".equals(method) && path.startsWith("/v1/notification/") && !path.endsWith("/all");
        if (!list && !mark) return false;
        SdkServer.Session s = server.authorized(ex);
        if (s == null) return true;
        if (s.userId == null) {
            server.signInRequired(ex, s, "Sign in to use this");
            return true;
        }
        if (list) list(ex, s.userId);
        else mark(ex, s.userId, path.substring("/v1/notification/".length()));
        return true;
    }

    private void list(HttpExchange ex, String userId) throws IOException {
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        List<JsonObject> mine = new ArrayList<>();
        synchronized (this) {
            for (JsonObject n : notifications) if (userId.equals(CommunityRoutes.str(n, "userId"))) mine.add(n.deepCopy());
        }
        mine.sort((a, b) -> CommunityRoutes.str(b, "createdAt").compareTo(CommunityRoutes.str(a, "createdAt")));
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (int i = (page - 1) * limit; i < mine.size() && i < page * limit; i++) {
            JsonObject n = mine.get(i);
            String createdAt = CommunityRoutes.str(n, "createdAt");
            // the app reads a notification's time as epoch milliseconds (the list row shows "time ago | date")
            n.addProperty("createdAt", String.valueOf(java.time.Instant.parse(createdAt).toEpochMilli()));
            byDay.computeIfAbsent(createdAt.substring(0, 10), d -> new JsonArray()).add(n);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", e.getKey());
            day.add("notifications", e.getValue());
            result.add(day);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Notifications found");
        body.addProperty("total", mine.size());
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void mark(HttpExchange ex, String userId, String id) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            request = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        String isRead = CommunityRoutes.str(request, "isRead");
        JsonObject found = null;
        synchronized (this) {
            for (JsonObject n : notifications) {
                if (id.equals(CommunityRoutes.str(n, "id")) && userId.equals(CommunityRoutes.str(n, "userId"))) {
                    n.addProperty("isRead", isRead == null ? "1" : isRead);
                    found = n;
                }
            }
        }
        if (found == null) {
            server.send(ex, 404, SdkServer.status("error", CommunityRoutes.DATA_NOT_FOUND, "Notification not found"));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("isRead", CommunityRoutes.str(found, "isRead"));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Notification updated");
        body.add("result", result);
        server.send(ex, 200, body);
    }
}
