/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the hashtag pages that discover
 * opens, read from the community data (CommunityRoutes: its hashtags, videos and likes). Every endpoint needs a
 * session of the project whose client-id the request names (SdkServer.authorized).
 *
 * Endpoints:
 *   GET /v2/hashtag?name=N        a hashtag by its title (a leading '#' and letter case do not matter), with its
 *                                 video count; 404 for an unknown one.
 *   GET /v2/hashtag/videos?hashtagName=N&limit=L&offset=P
 *                                 one page (L a page, P the 1-based page) of the hashtag's videos in the data
 *                                 file's order, each with its owner, likes and file (contentUrls, as the home
 *                                 feed's); 404 for an unknown hashtag.
 *
 * Discover's search (S matched without letter case, a leading '#' ignored; an empty S matches all; a page is
 * limit L and the 1-based offset P; nothing found answers statusCode DATA_NOT_FOUND with an empty result):
 *   GET /v1/hashtag/list?search=S&limit=L&offset=P      hashtags whose title holds S, with their video count and ids.
 *   GET /v1/hashtag/trending?search=S&limit=L&offset=P  the same, most used first.
 *   GET /v1/challenges/list?title=S&limit=L&offset=P    challenges (hashtags marked isChallenge) whose title holds S,
 *                                                       each with its videos.
 *   GET /v1/challenges/trending?search=S&limit=L&offset=P  the same, most used first.
 *   GET /v1/discover/topProfiles?search=S               users whose name or user name holds S, the most liked first
 *                                                       (likes of their videos), as rail items with their followers'
 *                                                       count (the follows SdkProfiles records).
 *   GET /v1/discover/allVideos?search=S&limit=L&offset=P  published videos whose description or a hashtag's title
 *                                                       holds S, with the matching hashtags.
 * The curated rails (v1/content/curated, v1/content/curated/id): see CurationRoutes.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DiscoverRoutes {

    private final SdkServer server;
    /** The curated rails (v1/content/curated, v1/content/curated/id). */
    private final CurationRoutes curation;

    DiscoverRoutes(SdkServer server) throws IOException {
        this.server = server;
        this.curation = new CurationRoutes(server, "sdkserver/community_data.json");
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        if (curation.handle(ex, path)) return true;
        if ("/v2/hashtag".equals(path)) {
            if (server.authorized(ex) != null) hashtag(ex);
            return true;
        }
        if ("/v2/hashtag/videos".equals(path)) {
            if (server.authorized(ex) != null) hashtagVideos(ex);
            return true;
        }
        if ("/v1/hashtag/list".equals(path) || "/v1/hashtag/trending".equals(path)
                || "/v1/challenges/list".equals(path) || "/v1/challenges/trending".equals(path)
                || "/v1/discover/topProfiles".equals(path) || "/v1/discover/allVideos".equals(path)) {
            if (server.authorized(ex) == null) return true;
            Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/v1/hashtag/list": hashtags(ex, q, q.get("search"), false, false); break;
                case "/v1/hashtag/trending": hashtags(ex, q, q.get("search"), true, false); break;
                case "/v1/challenges/list": hashtags(ex, q, q.get("title"), false, true); break;
                case "/v1/challenges/trending": hashtags(ex, q, q.get("search"), true, true); break;
                case "/v1/discover/topProfiles": topProfiles(ex, q.get("search")); break;
                default: allVideos(ex, q);
            }
            return true;
        }
        return false;
    }

    /** Whether text holds the search (letter case and a leading '#' of the search do not matter; no search matches). */
    private static boolean matches(String text, String search) {
        if (search == null || search.trim().isEmpty()) return true;
        String wanted = search.trim();
        if (wanted.startsWith("#")) wanted = wanted.substring(1);
        return text != null && text.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        List<T> out = new ArrayList<>();
        for (int i = (page - 1) * limit; i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    private void send(HttpExchange ex, JsonArray items, int total, String what) throws IOException {
        JsonObject body = items.size() == 0
                ? SdkServer.status("success", CommunityRoutes.DATA_NOT_FOUND, "No " + what + " found")
                : SdkServer.status("success", SdkServer.DATA_FOUND, what + " found");
        body.add("result", items);
        body.addProperty("total", total);
        server.send(ex, 200, body);
    }

    private void hashtags(HttpExchange ex, Map<String, String> q, String search, boolean trending, boolean challenges) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : server.community.hashtags()) {
            boolean challenge = h.has("isChallenge") && h.get("isChallenge").getAsInt() == 1;
            if ((!challenges || challenge) && matches(CommunityRoutes.str(h, "title"), search)) found.add(h);
        }
        if (trending) {
            found.sort((a, b) -> Integer.compare(server.community.videosOf(CommunityRoutes.str(b, "hashtagId")).size(),
                    server.community.videosOf(CommunityRoutes.str(a, "hashtagId")).size()));
        }
        JsonArray items = new JsonArray();
        for (JsonObject h : page(found, q)) {
            List<JsonObject> videos = server.community.videosOf(CommunityRoutes.str(h, "hashtagId"));
            JsonObject o = h.deepCopy();
            o.addProperty("videoCount", videos.size());
            o.addProperty("status", "active");
            JsonArray ids = new JsonArray();
            JsonArray full = new JsonArray();
            for (JsonObject v : videos) {
                ids.add(CommunityRoutes.str(v, "videoId"));
                JsonObject video = server.community.videoJson(v);
                video.remove("hashtagIds");
                full.add(video);
            }
            o.add("taggedVideos", ids);
            if (challenges) o.add("videos", full);
            items.add(o);
        }
        send(ex, items, found.size(), challenges ? "Challenges" : "Hashtags");
    }

    private void topProfiles(HttpExchange ex, String search) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : server.community.users()) {
            if (matches(CommunityRoutes.str(u, "userName"), search) || matches(CommunityRoutes.str(u, "fullName"), search)) found.add(u);
        }
        found.sort((a, b) -> Integer.compare(likesOf(CommunityRoutes.str(b, "userId")), likesOf(CommunityRoutes.str(a, "userId"))));
        JsonArray items = new JsonArray();
        for (JsonObject u : found) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "profile");
            o.addProperty("id", CommunityRoutes.str(u, "userId"));
            o.addProperty("userId", CommunityRoutes.str(u, "userId"));
            o.addProperty("userName", CommunityRoutes.str(u, "userName"));
            o.addProperty("fullName", CommunityRoutes.str(u, "fullName"));
            o.addProperty("profileImage", CommunityRoutes.str(u, "profileImageUrl"));
            o.addProperty("likeCount", likesOf(CommunityRoutes.str(u, "userId")));
            o.addProperty("followersCount", server.profiles.followersOf(CommunityRoutes.str(u, "userId")).size());
            o.add("user", u.deepCopy());
            items.add(o);
        }
        send(ex, items, found.size(), "Profiles");
    }

    /** The likes a user's published videos got. */
    private int likesOf(String userId) {
        int sum = 0;
        for (JsonObject v : server.community.publishedVideos()) {
            if (userId.equals(CommunityRoutes.str(v, "userId"))) sum += server.community.points(CommunityRoutes.str(v, "videoId"));
        }
        return sum;
    }

    private void allVideos(HttpExchange ex, Map<String, String> q) throws IOException {
        String search = q.get("search");
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject h : server.community.hashtags()) if (matches(CommunityRoutes.str(h, "title"), search)) tags.add(h);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : server.community.publishedVideos()) {
            boolean hit = matches(CommunityRoutes.str(v, "description"), search);
            for (JsonObject h : tags) {
                for (com.google.gson.JsonElement id : v.getAsJsonArray("hashtagIds")) {
                    if (id.getAsString().equals(CommunityRoutes.str(h, "hashtagId"))) hit = true;
                }
            }
            if (hit) found.add(v);
        }
        JsonArray videos = new JsonArray();
        for (JsonObject v : page(found, q)) {
            JsonObject video = server.community.videoJson(v);
            video.remove("hashtagIds");
            videos.add(video);
        }
        JsonArray hashtags = new JsonArray();
        for (JsonObject h : tags) {
            JsonObject o = h.deepCopy();
            o.addProperty("videoCount", server.community.videosOf(CommunityRoutes.str(h, "hashtagId")).size());
            o.addProperty("status", "active");
            hashtags.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("videos", videos);
        result.add("hashtags", hashtags);
        JsonObject body = found.isEmpty() && tags.isEmpty()
                ? SdkServer.status("success", CommunityRoutes.DATA_NOT_FOUND, "No videos found")
                : SdkServer.status("success", SdkServer.DATA_FOUND, "Videos found");
        body.add("result", result);
        body.addProperty("page", Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1)));
        body.addProperty("perPage", Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10)));
        body.addProperty("total", found.size());
        server.send(ex, 200, body);
    }

    private void hashtag(HttpExchange ex) throws IOException {
        JsonObject hashtag = server.community.hashtagByTitle(SdkServer.query(ex.getRequestURI().getRawQuery()).get("name"));
        if (hashtag == null) {
            server.send(ex, 404, SdkServer.status("error", CommunityRoutes.DATA_NOT_FOUND, "Hashtag not found"));
            return;
        }
        JsonObject found = hashtag.deepCopy();
        found.addProperty("videoCount", server.community.videosOf(CommunityRoutes.str(hashtag, "hashtagId")).size());
        found.addProperty("status", "active");
        JsonObject result = new JsonObject();
        result.add("hashtag", found);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Hashtag found");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void hashtagVideos(HttpExchange ex) throws IOException {
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        JsonObject hashtag = server.community.hashtagByTitle(q.get("hashtagName"));
        if (hashtag == null) {
            server.send(ex, 404, SdkServer.status("error", CommunityRoutes.DATA_NOT_FOUND, "Hashtag not found"));
            return;
        }
        List<JsonObject> all = server.community.videosOf(CommunityRoutes.str(hashtag, "hashtagId"));
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && items.size() < limit; i++) {
            items.add(server.community.videoJson(all.get(i)));
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Videos found");
        body.add("result", items);
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", all.size());
        server.send(ex, 200, body);
    }
}
