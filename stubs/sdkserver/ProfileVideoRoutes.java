/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): a profile's videos.
 *
 *   GET /v1/user/profile/videoList?userId&limit&offset   the user's published posts (the data file's and those posted
 *        through the creator, CommunityRoutes), newest last, one page (limit = page size, offset = 1-based page);
 *        each with its owner and like count, and its status as the app's profile lists read it (ACTIVE once
 *        published) and, for a video (not a text post), its file (contentUrls). Needs a session of the project (a
 *        guest may look).
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ProfileVideoRoutes {

    private final SdkServer server;

    ProfileVideoRoutes(SdkServer server) {
        this.server = server;
    }

    boolean handle(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod()) || !"/v1/user/profile/videoList".equals(path)) return false;
        if (server.sessionOf(ex) == null) {
            server.send(ex, 401, SdkServer.status("error", SdkServer.UNAUTHORIZED_USER, "No session"));
            return true;
        }
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        String userId = q.get("userId");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject v : server.community.publishedVideos()) {
            if (userId != null && userId.equals(CommunityRoutes.str(v, "userId"))) own.add(v);
        }
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < own.size() && result.size() < limit; i++) {
            JsonObject o = server.community.videoJson(own.get(i));
            o.addProperty("status", "ACTIVE");
            result.add(o);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Videos found");
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", own.size());
        body.add("result", result);
        server.send(ex, 200, body);
        return true;
    }
}
