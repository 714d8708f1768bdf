/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the curated rails that discover
 * shows, built from the community data (CommunityRoutes: users, hashtags, videos and likes; the data file's
 * "categories" and each video's categoryId). Every endpoint needs a session of the project whose client-id the
 * request names (SdkServer.authorized). DiscoverRoutes hands these paths here.
 *
 * The rails, in this order (a rail with no items is left out):
 *   rail-categories  contentType "category"   the categories, each with its published videos' count
 *   rail-creators    contentType "user"       the creators, the most liked first (likes of their videos), each with
 *                                             its followers' count (the follows SdkProfiles records)
 *   rail-videos      contentType "video"      the published videos, the most liked first
 *   rail-hashtags    contentType "hashtag"    the hashtags, the most used first
 *   rail-challenges  contentType "challenge"  the hashtags marked isChallenge, the most used first, with their videos
 *
 * Endpoints (a page is limit L and the 1-based offset P):
 *   GET /v1/content/curated?placement=X&limit=L&offset=P   one page of the rails of placement X, each with its
 *                                                          first ITEMS_PER_RAIL items; total = the number of rails.
 *                                                          A placement that names a rail (a see-all page, e.g. the
 *                                                          all-categories page) gets that rail alone, with all its items.
 *   GET /v1/content/curated/id?railId=R[&limit=L&offset=P] one rail with one page of its items (without paging:
 *                                                          all of them); total = its item count. A category id (a
 *                                                          category tile's timeline) gets the category's published
 *                                                          videos as a video rail; 404 for an unknown rail.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CurationRoutes {

    static final int ITEMS_PER_RAIL = 10;
    private static final List<String> RAILS =
            Arrays.asList("rail-categories", "rail-creators", "rail-videos", "rail-hashtags", "rail-challenges");

    private final SdkServer server;
    private final List<JsonObject> categories = new ArrayList<>();

    CurationRoutes(SdkServer server, String dataResource) throws IOException {
        this.server = server;
        try (InputStream in = CurationRoutes.class.getClassLoader().getResourceAsStream(dataResource)) {
            if (in == null) throw new IOException("no data file " + dataResource);
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (data.has("categories")) {
                for (JsonElement e : data.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
            }
        }
    }

    /** Answers the request if it is one of these routes; false leaves it to the caller. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        if (!"/v1/content/curated".equals(path) && !"/v1/content/curated/id".equals(path)) return false;
        if (server.authorized(ex) == null) return true;
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        if ("/v1/content/curated".equals(path)) rails(ex, q);
        else rail(ex, q);
        return true;
    }

    private void rails(HttpExchange ex, Map<String, String> q) throws IOException {
        String placement = q.get("placement") == null ? "" : q.get("placement");
        List<JsonObject> all = new ArrayList<>();
        boolean oneRail = RAILS.contains(placement);
        for (String id : oneRail ? Collections.singletonList(placement) : RAILS) {
            List<JsonObject> items = items(id);
            if (items.isEmpty()) continue;
            JsonObject rail = header(id, placement, all.size() + 1, items.size());
            JsonArray first = new JsonArray();
            for (int i = 0; i < items.size() && (oneRail || i < ITEMS_PER_RAIL); i++) first.add(items.get(i));
            rail.add("itemList", first);
            all.add(rail);
        }
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 10));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && result.size() < limit; i++) result.add(all.get(i));
        JsonObject body = result.size() == 0
                ? SdkServer.status("success", CommunityRoutes.DATA_NOT_FOUND, "No rails found")
                : SdkServer.status("success", SdkServer.DATA_FOUND, "Rails found");
        body.add("result", result);
        body.addProperty("perPage", limit);
        body.addProperty("total", all.size());
        server.send(ex, 200, body);
    }

    private void rail(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.get("railId");
        JsonObject category = category(id);
        if (id == null || (!RAILS.contains(id) && category == null)) {
            server.send(ex, 404, SdkServer.status("error", CommunityRoutes.DATA_NOT_FOUND, "Rail not found"));
            return;
        }
        List<JsonObject> items = category == null ? items(id) : categoryVideos(id);
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), Math.max(1, items.size())));
        int page = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * limit; i < items.size() && pageItems.size() < limit; i++) pageItems.add(items.get(i));
        JsonObject rail = header(category == null ? id : "rail-videos", "", RAILS.indexOf(id) + 1, items.size());
        if (category != null) {
            rail.addProperty("railId", id);
            rail.addProperty("railName", CommunityRoutes.str(category, "categoryName"));
        }
        rail.add("itemList", pageItems);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Rail found");
        body.add("result", rail);
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", items.size());
        server.send(ex, 200, body);
    }

    private static JsonObject header(String id, String placement, int position, int count) {
        JsonObject rail = new JsonObject();
        rail.addProperty("railId", id);
        rail.addProperty("placement", placement);
        rail.addProperty("position", position);
        rail.addProperty("itemCount", count);
        switch (id) {
            case "rail-categories": rail.addProperty("contentType", "category"); rail.addProperty("railName", "Categories"); break;
            case "rail-creators": rail.addProperty("contentType", "user"); rail.addProperty("railName", "Top creators"); break;
            case "rail-videos": rail.addProperty("contentType", "video"); rail.addProperty("railName", "Popular videos"); break;
            case "rail-hashtags": rail.addProperty("contentType", "hashtag"); rail.addProperty("railName", "Trending hashtags"); break;
            default: rail.addProperty("contentType", "challenge"); rail.addProperty("railName", "Trending challenges");
        }
        // The layout the app draws the rail in: category tiles, creators on two rows, video tiles, hashtags, challenge cards.
        rail.addProperty("type", "rail-creators".equals(id) ? "two_line_circular" : rail.get("contentType").getAsString());
        return rail;
    }

    /** The rail's items, each in the shape of a rail item (its own object under the content type's key). */
    private List<JsonObject> items(String railId) {
        List<JsonObject> out = new ArrayList<>();
        switch (railId) {
            case "rail-categories":
                for (JsonObject c : categories) {
                    String categoryId = CommunityRoutes.str(c, "categoryId");
                    int count = 0;
                    for (JsonObject v : server.community.publishedVideos()) {
                        if (categoryId.equals(CommunityRoutes.str(v, "categoryId"))) count++;
                    }
                    JsonObject category = c.deepCopy();
                    category.addProperty("_id", categoryId);
                    category.addProperty("categoryVideoCount", count);
                    JsonObject item = item(categoryId, "category", CommunityRoutes.str(c, "categoryName"));
                    item.addProperty("thumbnail", CommunityRoutes.str(c, "coverImage"));
                    item.add("category", category);
                    out.add(item);
                }
                break;
            case "rail-creators": {
                List<JsonObject> users = new ArrayList<>(server.community.users());
                users.sort((a, b) -> Integer.compare(likesOf(CommunityRoutes.str(b, "userId")), likesOf(CommunityRoutes.str(a, "userId"))));
                for (JsonObject u : users) {
                    String userId = CommunityRoutes.str(u, "userId");
                    int videos = 0;
                    for (JsonObject v : server.community.publishedVideos()) {
                        if (userId.equals(CommunityRoutes.str(v, "userId"))) videos++;
                    }
                    JsonObject profile = u.deepCopy();
                    profile.addProperty("_id", userId);
                    profile.addProperty("videoCount", videos);
                    JsonObject item = item(userId, "user", CommunityRoutes.str(u, "fullName"));
                    item.addProperty("thumbnail", CommunityRoutes.str(u, "profileImageUrl"));
                    item.addProperty("likeCount", likesOf(userId));
                    item.addProperty("followers", server.profiles.followersOf(userId).size());
                    item.add("profile", profile);
                    out.add(item);
                }
                break;
            }
            case "rail-videos": {
                List<JsonObject> videos = new ArrayList<>(server.community.publishedVideos());
                videos.sort((a, b) -> Integer.compare(server.community.points(CommunityRoutes.str(b, "videoId")),
                        server.community.points(CommunityRoutes.str(a, "videoId"))));
                for (JsonObject v : videos) out.add(videoItem(v));
                break;
            }
            default: {
                boolean challenges = "rail-challenges".equals(railId);
                List<JsonObject> tags = new ArrayList<>();
                for (JsonObject h : server.community.hashtags()) {
                    boolean challenge = h.has("isChallenge") && h.get("isChallenge").getAsInt() == 1;
                    if (!challenges || challenge) tags.add(h);
                }
                tags.sort((a, b) -> Integer.compare(server.community.videosOf(CommunityRoutes.str(b, "hashtagId")).size(),
                        server.community.videosOf(CommunityRoutes.str(a, "hashtagId")).size()));
                for (JsonObject h : tags) {
                    String hashtagId = CommunityRoutes.str(h, "hashtagId");
                    List<JsonObject> videos = server.community.videosOf(hashtagId);
                    JsonObject hashtag = new JsonObject();
                    hashtag.addProperty("hashtagId", hashtagId);
                    hashtag.addProperty("title", CommunityRoutes.str(h, "title"));
                    hashtag.addProperty("isChallenge", h.has("isChallenge") ? h.get("isChallenge").getAsInt() : 0);
                    hashtag.addProperty("videoCount", videos.size());
                    JsonObject item = item(hashtagId, challenges ? "challenge" : "hashtag", CommunityRoutes.str(h, "title"));
                    item.addProperty("bannerUrl", CommunityRoutes.str(h, "bannerImage"));
                    item.addProperty("thumbnail", CommunityRoutes.str(h, "image"));
                    item.addProperty("description", CommunityRoutes.str(h, "description"));
                    item.add("hashtag", hashtag);
                    if (challenges) {
                        JsonObject challenge = new JsonObject();
                        challenge.addProperty("_id", hashtagId);
                        challenge.addProperty("hashtagId", hashtagId);
                        challenge.addProperty("title", CommunityRoutes.str(h, "title"));
                        challenge.addProperty("description", CommunityRoutes.str(h, "description"));
                        challenge.addProperty("backgroundImage", CommunityRoutes.str(h, "backgroundImage"));
                        challenge.addProperty("videoCount", videos.size());
                        JsonArray list = new JsonArray();
                        for (JsonObject v : videos) list.add(video(v));
                        challenge.add("videos", list);
                        item.add("challenge", challenge);
                    }
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** The category of the data file with that id, or null. */
    private JsonObject category(String categoryId) {
        for (JsonObject c : categories) if (CommunityRoutes.str(c, "categoryId").equals(categoryId)) return c;
        return null;
    }

    /** A category's published videos, in the feed's order, as video items. */
    private List<JsonObject> categoryVideos(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : server.community.publishedVideos()) {
            if (categoryId.equals(CommunityRoutes.str(v, "categoryId"))) out.add(videoItem(v));
        }
        return out;
    }

    private static JsonObject item(String id, String contentType, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", id);
        item.addProperty("assetId", id);
        item.addProperty("contentType", contentType);
        item.addProperty("displayName", name);
        return item;
    }

    private JsonObject videoItem(JsonObject v) {
        String videoId = CommunityRoutes.str(v, "videoId");
        JsonObject item = item(videoId, "video", CommunityRoutes.str(v, "description"));
        item.addProperty("description", CommunityRoutes.str(v, "description"));
        item.addProperty("thumbnail", CommunityRoutes.str(v, "thumbnailUrl"));
        item.addProperty("likeCount", server.community.points(videoId));
        item.add("video", video(v));
        return item;
    }

    /** A video as the rails carry it: the community's video with its owner, likes, file and hashtags. */
    private JsonObject video(JsonObject v) {
        JsonObject video = server.community.videoJson(v);
        video.addProperty("_id", CommunityRoutes.str(v, "videoId"));
        JsonArray hashtags = new JsonArray();
        for (JsonElement id : v.getAsJsonArray("hashtagIds")) {
            for (JsonObject h : server.community.hashtags()) {
                if (id.getAsString().equals(CommunityRoutes.str(h, "hashtagId"))) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("hashtagId", id.getAsString());
                    tag.addProperty("title", CommunityRoutes.str(h, "title"));
                    tag.addProperty("isChallenge", h.has("isChallenge") ? h.get("isChallenge").getAsInt() : 0);
                    hashtags.add(tag);
                }
            }
        }
        video.remove("hashtagIds");
        video.add("hashtags", hashtags);
        return video;
    }

    /** The likes a user's published videos got. */
    private int likesOf(String userId) {
        int sum = 0;
        for (JsonObject v : server.community.publishedVideos()) {
            if (userId.equals(CommunityRoutes.str(v, "userId"))) sum += server.community.points(CommunityRoutes.str(v, "videoId"));
        }
        return sum;
    }
}
