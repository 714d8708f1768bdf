/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the home feed, the videos' likes,
 * the user events on a video and its comments and replies. The videos, their owners and their likes are the ones
 * CommunityRoutes keeps (sdkserver/community_data.json); each video's file is served by MediaStore. Comments are
 * kept here as the app posts, edits and deletes them; nothing is canned. Every endpoint needs a session of the
 * project whose client-id the request names (SdkServer.authorized); changing anything needs a signed-in user.
 *
 * Endpoints (lists are paged by limit (page size) and offset (1-based page)):
 *   GET  /v1/creator/fetchVideoList?limit&offset&shoppable   the published videos, in the data file's order, each
 *        with its owner, like and comment counts and its file's address (contentUrls).
 *   POST /v1/creator/fetchVideoList/likes   body {"videoIds"}: which of them the signed-in user likes (a guest: none).
 *   GET  /v1/creator/video/details?videoId  one video (404 for an unknown one).
 *   GET  /v1/creator/reports                 the reasons a video may be reported for (those SdkProfiles offers).
 *   POST /v1/activity-timeline/eventAction  body {"event","assetId","metakeys"}: "like" / "unlike" change the video's
 *        likes (a guest gets 401), "view" counts a view; any other event is kept in the video's event log.
 *   GET  /v1/activity-timeline/comment?topicId&limit&offset        a video's comments, newest first.
 *   GET  /v1/activity-timeline/commentReply?postId&limit&offset    a comment's replies, oldest first.
 *   POST /v1/activity-timeline/comment  body {"assetId","description","postId"}: a comment on the video (or, with
 *        postId, a reply to that comment); a blank description is refused with 400.
 *   PUT  /v1/activity-timeline/comment  body {"assetId","description","postId"}: the author changes the text
 *        (403 for anyone else, 400 for a blank text).
 *   DELETE /v1/activity-timeline/comment  body {"assetId","postId"}: the author deletes the comment and its replies.
 *   GET  /v1/user/config                    the settings of the session's project (the data file's "settings": likes,
 *        comments, sharing, downloads ...); a project without settings answers an empty result.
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
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedRoutes {

    static final int BAD_REQUEST = 4000;
    static final int FORBIDDEN = 4003;
    static final int DATA_NOT_FOUND = 4004;
    /** Size of the file made for each feed video that MediaStore does not hold yet. */
    static final int VIDEO_FILE_SIZE = 128 * 1024;

    /** A comment or reply: its id, video, parent comment (null for a comment), author and text. */
    static final class Comment {
        final String postId;
        final int commentRefId;
        final String videoId;
        final String parentId;
        final String userId;
        volatile String text;
        final String createdAt;
        volatile String updatedAt;

        Comment(String postId, int commentRefId, String videoId, String parentId, String userId, String text) {
            this.postId = postId;
            this.commentRefId = commentRefId;
            this.videoId = videoId;
            this.parentId = parentId;
            this.userId = userId;
            this.text = text;
            this.createdAt = Instant.now().toString();
            this.updatedAt = createdAt;
        }
    }

    private final SdkServer server;
    /** All comments and replies, in the order they were posted. */
    private final List<Comment> comments = new ArrayList<>();
    private int commentSeq = 0;
    private final Map<String, Integer> views = new ConcurrentHashMap<>();
    private final Map<String, List<String>> events = new ConcurrentHashMap<>();
    /** The videos each signed-in user shared, in order (the private profile's shares tab, TimelineRoutes). */
    private final Map<String, List<String>> sharedBy = new ConcurrentHashMap<>();

    FeedRoutes(SdkServer server) {
        this.server = server;
        for (JsonObject v : server.community.publishedVideos()) {
            String id = CommunityRoutes.str(v, "videoId");
            if (server.media().file(id) == null) server.media().putFile(id, MediaStore.makeFile(id, VIDEO_FILE_SIZE));
        }
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        boolean comment = "/v1/activity-timeline/comment".equals(path);
        if ("GET".equals(method) && "/v1/creator/reports".equals(path)) {
            if (server.authorized(ex) == null) return true;
            JsonArray reasons = new JsonArray();
            for (String r : SdkProfiles.VIDEO_REASONS) reasons.add(r);
            JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Report reasons");
            body.add("result", reasons);
            server.send(ex, 200, body);
            return true;
        }
        if ("GET".equals(method) && "/v1/user/config".equals(path)) {
            SdkServer.Session s = server.authorized(ex);
            if (s == null) return true;
            JsonObject project = server.project(s.projectId);
            JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Project settings");
            body.add("result", RewardSettings.settings(project != null ? project.get("settings") : null, server.community));
            server.send(ex, 200, body);
            return true;
        }
        if (!("/v1/creator/fetchVideoList".equals(path) || "/v1/creator/fetchVideoList/likes".equals(path)
                || "/v1/creator/video/details".equals(path) || "/v1/activity-timeline/eventAction".equals(path)
                || "/v1/activity-timeline/commentReply".equals(path) || comment)) {
            return false;
        }
        SdkServer.Session s = server.authorized(ex);
        if (s == null) return true;
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        if ("GET".equals(method) && "/v1/creator/fetchVideoList".equals(path)) {
            videoList(ex, q);
        } else if ("POST".equals(method) && "/v1/creator/fetchVideoList/likes".equals(path)) {
            likedVideos(ex, s);
        } else if ("GET".equals(method) && "/v1/creator/video/details".equals(path)) {
            videoDetail(ex, q.get("videoId"));
        } else if ("POST".equals(method) && "/v1/activity-timeline/eventAction".equals(path)) {
            event(ex, s);
        } else if ("GET".equals(method) && comment) {
            commentList(ex, q.get("topicId"), null, q);
        } else if ("GET".equals(method) && "/v1/activity-timeline/commentReply".equals(path)) {
            commentList(ex, null, q.get("postId"), q);
        } else if (comment && ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method))) {
            if (s.userId == null) {
                server.signInRequired(ex, s, "Sign in to comment");
            } else if ("POST".equals(method)) {
                post(ex, s);
            } else {
                change(ex, s, "DELETE".equals(method));
            }
        } else {
            server.send(ex, 405, SdkServer.status("error", BAD_REQUEST, method + " is not allowed on " + path));
        }
        return true;
    }

    // ---- videos --------------------------------------------------------------------------------------------------

    JsonObject videoJson(JsonObject v) {
        JsonObject o = server.community.videoJson(v);
        String id = CommunityRoutes.str(v, "videoId");
        o.addProperty("commentCount", commentCount(id));
        // a video's comment thread (the topic its comments are listed and posted under) is the video itself
        o.addProperty("topicId", id);
        o.addProperty("viewsCount", views.getOrDefault(id, 0));
        o.addProperty("contentType", "video");
        o.add("contentUrls", mediaOf(id));
        return o;
    }

    /** A video's one media item: its file, as MediaStore serves it. */
    JsonArray mediaOf(String id) {
        JsonObject url = new JsonObject();
        url.addProperty("type", "video");
        url.addProperty("width", 720);
        url.addProperty("height", 1280);
        JsonArray urls = new JsonArray();
        urls.add(server.baseUrl() + MediaStore.mediaPath(id));
        url.add("urls", urls);
        JsonArray contentUrls = new JsonArray();
        contentUrls.add(url);
        return contentUrls;
    }

    private void videoList(HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> all = server.community.publishedVideos();
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && result.size() < limit; i++) result.add(videoJson(all.get(i)));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Videos found");
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", all.size());
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void likedVideos(HttpExchange ex, SdkServer.Session s) throws IOException {
        JsonObject request = read(ex);
        if (request == null) return;
        JsonArray liked = new JsonArray();
        if (s.userId != null && request.has("videoIds") && request.get("videoIds").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("videoIds")) {
                if (server.community.likes(id.getAsString(), s.userId)) liked.add(id.getAsString());
            }
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Liked videos");
        body.add("result", liked);
        server.send(ex, 200, body);
    }

    private void videoDetail(HttpExchange ex, String videoId) throws IOException {
        JsonObject v = server.community.video(videoId);
        if (v == null) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Video not found"));
            return;
        }
        JsonObject data = new JsonObject();
        data.add("videoData", videoJson(v));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Video found");
        body.addProperty("page", 1);
        body.addProperty("perPage", 1);
        body.addProperty("total", 1);
        body.add("result", data);
        server.send(ex, 200, body);
    }

    private void event(HttpExchange ex, SdkServer.Session s) throws IOException {
        JsonObject request = read(ex);
        if (request == null) return;
        String event = CommunityRoutes.str(request, "event");
        String videoId = CommunityRoutes.str(request, "assetId");
        if (event == null || event.isEmpty() || server.community.video(videoId) == null) {
            answerEvent(ex, 404, DATA_NOT_FOUND, "Video or event missing", false);
            return;
        }
        boolean liking = "like".equalsIgnoreCase(event);
        if ((liking || "unlike".equalsIgnoreCase(event)) && s.userId == null) {
            answerEvent(ex, 401, SdkServer.USER_NOT_REGISTERED, "Sign in to like", false);
            return;
        }
        if (liking) {
            server.community.like(videoId, s.userId);
        } else if ("unlike".equalsIgnoreCase(event)) {
            server.community.unlike(videoId, s.userId);
        } else if ("view".equalsIgnoreCase(event)) {
            views.merge(videoId, 1, Integer::sum);
        }
        events.computeIfAbsent(videoId, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(event);
        if ("share".equalsIgnoreCase(event) && s.userId != null) {
            sharedBy.computeIfAbsent(s.userId, k -> java.util.Collections.synchronizedList(new ArrayList<>())).add(videoId);
        }
        answerEvent(ex, 200, SdkServer.DATA_FOUND, "Event " + event + " saved", true);
    }

    private void answerEvent(HttpExchange ex, int http, int code, String message, boolean success) throws IOException {
        JsonObject body = SdkServer.status(success ? "success" : "error", code, message);
        body.addProperty("message", message);
        body.addProperty("success", success);
        server.send(ex, http, body);
    }

    /** The videos a user shared, in order. */
    public List<String> sharedBy(String userId) {
        return new ArrayList<>(sharedBy.getOrDefault(userId, java.util.Collections.emptyList()));
    }

    /** The videos a user commented on or replied under, in the order of their first comment. */
    public synchronized List<String> commentedBy(String userId) {
        List<String> out = new ArrayList<>();
        for (Comment c : comments) if (c.userId.equals(userId) && !out.contains(c.videoId)) out.add(c.videoId);
        return out;
    }

    /** The events the app sent for a video, in order. */
    public List<String> eventsOf(String videoId) {
        return new ArrayList<>(events.getOrDefault(videoId, java.util.Collections.emptyList()));
    }

    // ---- comments ------------------------------------------------------------------------------------------------

    private synchronized int commentCount(String videoId) {
        int n = 0;
        for (Comment c : comments) if (c.videoId.equals(videoId) && c.parentId == null) n++;
        return n;
    }

    private synchronized Comment comment(String postId) {
        for (Comment c : comments) if (c.postId.equals(postId)) return c;
        return null;
    }

    private synchronized int replyCount(String postId) {
        int n = 0;
        for (Comment c : comments) if (postId.equals(c.parentId)) n++;
        return n;
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("postId", c.postId);
        o.addProperty("commentRefId", c.commentRefId);
        o.addProperty("description", c.text);
        o.addProperty("userId", c.userId);
        String fullName = c.userId;
        String userName = c.userId;
        String image = "";
        JsonObject owner = server.community.user(c.userId);
        if (owner != null) {
            fullName = CommunityRoutes.str(owner, "fullName");
            userName = CommunityRoutes.str(owner, "userName");
            image = CommunityRoutes.str(owner, "profileImageUrl");
        }
        o.addProperty("fullName", fullName);
        o.addProperty("userName", userName);
        o.addProperty("profileImageUrl", image);
        o.addProperty("replyCount", replyCount(c.postId));
        o.addProperty("likeCount", 0);
        o.addProperty("created_at", c.createdAt);
        o.addProperty("updated_at", c.updatedAt);
        return o;
    }

    private void commentList(HttpExchange ex, String videoId, String parentId, Map<String, String> q) throws IOException {
        List<Comment> found = new ArrayList<>();
        synchronized (this) {
            for (Comment c : comments) {
                if (parentId != null ? parentId.equals(c.parentId) : (c.parentId == null && c.videoId.equals(videoId))) {
                    found.add(c);
                }
            }
        }
        if (parentId == null) java.util.Collections.reverse(found);
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < found.size() && list.size() < limit; i++) list.add(commentJson(found.get(i)));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Comments found");
        body.add("result", list);
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", found.size());
        body.addProperty("CommentCount", parentId == null && videoId != null ? commentCount(videoId) : found.size());
        server.send(ex, 200, body);
    }

    private void post(HttpExchange ex, SdkServer.Session s) throws IOException {
        JsonObject request = read(ex);
        if (request == null) return;
        String videoId = CommunityRoutes.str(request, "assetId");
        String text = CommunityRoutes.str(request, "description");
        String parentId = CommunityRoutes.str(request, "postId");
        if (parentId != null && parentId.isEmpty()) parentId = null;
        if (server.community.video(videoId) == null) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Video not found"));
            return;
        }
        if (text == null || text.trim().isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "A comment needs some text"));
            return;
        }
        Comment c;
        synchronized (this) {
            Comment parent = parentId == null ? null : comment(parentId);
            if (parentId != null && (parent == null || !parent.videoId.equals(videoId))) {
                server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Comment not found"));
                return;
            }
            commentSeq++;
            c = new Comment("c-" + commentSeq, commentSeq, videoId, parentId, s.userId, text.trim());
            comments.add(c);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, parentId == null ? "Comment posted" : "Reply posted");
        body.add("result", commentJson(c));
        server.send(ex, 200, body);
    }

    private void change(HttpExchange ex, SdkServer.Session s, boolean delete) throws IOException {
        JsonObject request = read(ex);
        if (request == null) return;
        Comment c = comment(CommunityRoutes.str(request, "postId"));
        if (c == null) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Comment not found"));
            return;
        }
        if (!c.userId.equals(s.userId)) {
            server.send(ex, 403, SdkServer.status("error", FORBIDDEN, "Only the author can change a comment"));
            return;
        }
        JsonObject body;
        if (delete) {
            JsonObject gone = commentJson(c);
            synchronized (this) {
                comments.removeIf(x -> x == c || c.postId.equals(x.parentId));
            }
            body = SdkServer.status("success", SdkServer.DATA_FOUND, "Comment deleted");
            body.add("result", gone);
        } else {
            String text = CommunityRoutes.str(request, "description");
            if (text == null || text.trim().isEmpty()) {
                server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "A comment needs some text"));
                return;
            }
            c.text = text.trim();
            c.updatedAt = Instant.now().toString();
            JsonObject edited = new JsonObject();
            edited.addProperty("postId", c.postId);
            edited.addProperty("raw", c.text);
            body = SdkServer.status("success", SdkServer.DATA_FOUND, "Comment edited");
            body.add("result", edited);
        }
        server.send(ex, 200, body);
    }

    /** A video's like count as kept now. */
    public int likeCount(String videoId) {
        return server.community.points(videoId);
    }

    /** The texts of a video's comments (not replies), newest first. */
    public synchronized List<String> commentTexts(String videoId) {
        List<String> out = new ArrayList<>();
        for (Comment c : comments) if (c.videoId.equals(videoId) && c.parentId == null) out.add(0, c.text);
        return out;
    }

    /** The texts of a comment's replies, oldest first. */
    public synchronized List<String> replyTexts(String postId) {
        List<String> out = new ArrayList<>();
        for (Comment c : comments) if (postId.equals(c.parentId)) out.add(c.text);
        return out;
    }

    private JsonObject read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "body is not JSON"));
            return null;
        }
    }
}
