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
 *                                 file's order, each with its owner and likes; 404 for an unknown hashtag.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.List;
import java.util.Map;

final class DiscoverRoutes {

    private final SdkServer server;

    DiscoverRoutes(SdkServer server) {
        this.server = server;
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        if ("/v2/hashtag".equals(path)) {
            if (server.authorized(ex) != null) hashtag(ex);
            return true;
        }
        if ("/v2/hashtag/videos".equals(path)) {
            if (server.authorized(ex) != null) hashtagVideos(ex);
            return true;
        }
        return false;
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
