/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the community side that discover,
 * hashtags, challenges, the leaderboard, notifications and rewards read. It keeps users, hashtags (a hashtag with
 * isChallenge 1 is a challenge) and videos from its data file (class path resource sdkserver/community_data.json)
 * and what the app does to them, and answers from that; nothing is canned. Every endpoint needs a session of the
 * project whose client-id the request names (SdkServer.authorized).
 *
 * Endpoints:
 *   GET /v1/challenges/detail?hashtagId=H[&limit=L&offset=O]
 *       The hashtag and its videos ranked by points (a video's points are the likes it has; ties keep the data
 *       file's order), each video with its owner; limit/offset page the ranked list. 404 for an unknown hashtag.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CommunityRoutes {

    static final int DATA_NOT_FOUND = 4004;

    private final SdkServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> hashtags = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** Per video id: the users who like it, in the order they did. */
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();

    CommunityRoutes(SdkServer server, String dataResource) throws IOException {
        this.server = server;
        try (InputStream in = CommunityRoutes.class.getClassLoader().getResourceAsStream(dataResource)) {
            if (in == null) throw new IOException("no data file " + dataResource);
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("users")) users.put(str(e.getAsJsonObject(), "userId"), e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("hashtags")) hashtags.put(str(e.getAsJsonObject(), "hashtagId"), e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                videos.put(str(v, "videoId"), v);
                Set<String> by = new LinkedHashSet<>();
                for (JsonElement u : v.getAsJsonArray("likedBy")) by.add(u.getAsString());
                likes.put(str(v, "videoId"), by);
            }
        }
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("GET".equals(method) && "/v1/challenges/detail".equals(path)) {
            if (server.authorized(ex) != null) challengeDetail(ex);
            return true;
        }
        return false;
    }

    // ---- data the routes share ---------------------------------------------------------------------------------

    synchronized int points(String videoId) {
        Set<String> by = likes.get(videoId);
        return by == null ? 0 : by.size();
    }

    /** A user's like of a video (kept; liking twice counts once). */
    synchronized boolean like(String videoId, String userId) {
        Set<String> by = likes.get(videoId);
        return by != null && by.add(userId);
    }

    /** The videos carrying a hashtag, ranked by points, highest first (a stable sort keeps the file's order on ties). */
    synchronized List<JsonObject> rankedVideos(String hashtagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            for (JsonElement h : v.getAsJsonArray("hashtagIds")) {
                if (h.getAsString().equals(hashtagId)) {
                    out.add(v);
                    break;
                }
            }
        }
        out.sort((a, b) -> Integer.compare(points(str(b, "videoId")), points(str(a, "videoId"))));
        return out;
    }

    JsonObject videoJson(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("likedBy");
        o.addProperty("likeCount", points(str(v, "videoId")));
        JsonObject owner = users.get(str(v, "userId"));
        if (owner != null) o.add("user", owner.deepCopy());
        return o;
    }

    // ---- routes --------------------------------------------------------------------------------------------------

    private void challengeDetail(HttpExchange ex) throws IOException {
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        JsonObject hashtag = hashtags.get(q.get("hashtagId"));
        if (hashtag == null) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Hashtag not found"));
            return;
        }
        List<JsonObject> ranked = rankedVideos(str(hashtag, "hashtagId"));
        int offset = intOr(q.get("offset"), 0);
        int limit = intOr(q.get("limit"), ranked.size());
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < ranked.size() && page.size() < limit; i++) page.add(videoJson(ranked.get(i)));
        JsonObject challenge = hashtag.deepCopy();
        challenge.addProperty("videoCount", ranked.size());
        JsonObject result = new JsonObject();
        result.add("challenge", challenge);
        result.add("videos", page);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Challenge found");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
