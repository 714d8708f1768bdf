/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the signed-in user's activity timeline,
 * which the private profile shows (com.miriria.profile.fragment.PrivateProfileFragment): the videos the user liked,
 * commented on and shared, from the likes CommunityRoutes keeps and the comments and share events FeedRoutes keeps.
 * A guest has no timeline (401).
 *
 * Endpoints:
 *   GET /v1/activity-timeline/userDetails              the user with the counts of liked, commented and shared videos.
 *   GET /v1/activity-timeline/lists?event&limit&offset  one of those lists (event like / comment / share), paged by
 *        limit (page size) and offset (1-based page); each entry is the video (metakeys) with its views.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TimelineRoutes {

    private final SdkServer server;

    TimelineRoutes(SdkServer server) {
        this.server = server;
    }

    boolean handle(HttpExchange ex, String path) throws IOException {
        boolean details = "/v1/activity-timeline/userDetails".equals(path);
        if (!"GET".equals(ex.getRequestMethod()) || !(details || "/v1/activity-timeline/lists".equals(path))) {
            return false;
        }
        SdkServer.Session s = server.authorized(ex);
        if (s == null) return true;
        SdkAccounts.Account me = s.userId == null ? null : server.accounts.accountById(s.userId);
        if (me == null) {
            server.signInRequired(ex, s, "Sign in to see your activity");
            return true;
        }
        if (details) {
            JsonObject user = new JsonObject();
            user.addProperty("_id", me.userId);
            user.addProperty("userId", me.userId);
            user.addProperty("userName", me.userName);
            user.addProperty("fullName", me.fullName);
            user.addProperty("email", me.email);
            user.addProperty("profileImageUrl", me.profileImageUrl);
            user.addProperty("status", "active");
            user.addProperty("likeCount", videos("like", me.userId).size());
            user.addProperty("commentCount", videos("comment", me.userId).size());
            user.addProperty("shareCount", videos("share", me.userId).size());
            JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Activity timeline user details");
            body.add("result", user);
            server.send(ex, 200, body);
            return true;
        }
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        List<String> ids = videos(q.get("event"), me.userId);
        int limit = number(q.get("limit"), 10), page = Math.max(1, number(q.get("offset"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < ids.size() && list.size() < limit; i++) {
            JsonObject video = server.community.video(ids.get(i));
            if (video == null) continue;
            JsonObject metakeys = server.feed().videoJson(video);
            JsonObject entry = new JsonObject();
            entry.addProperty("assetId", ids.get(i));
            entry.addProperty("viewCount", metakeys.has("viewsCount") ? metakeys.get("viewsCount").getAsInt() : 0);
            entry.add("metakeys", metakeys);
            list.add(entry);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Activity timeline " + q.get("event"));
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", ids.size());
        body.add("result", list);
        server.send(ex, 200, body);
        return true;
    }

    /** The videos of one list of the user's timeline; an unknown event has none. */
    private List<String> videos(String event, String userId) {
        List<String> out = new ArrayList<>();
        if ("like".equalsIgnoreCase(event)) {
            for (JsonObject v : server.community.publishedVideos()) {
                String id = CommunityRoutes.str(v, "videoId");
                if (server.community.likes(id, userId)) out.add(id);
            }
        } else if ("comment".equalsIgnoreCase(event)) {
            out.addAll(server.feed().commentedBy(userId));
        } else if ("share".equalsIgnoreCase(event)) {
            for (String id : server.feed().sharedBy(userId)) if (!out.contains(id)) out.add(id);
        }
        return out;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
