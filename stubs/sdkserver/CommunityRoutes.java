/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the community side that discover,
 * hashtags, challenges, the leaderboard, notifications and rewards read. It keeps users, hashtags (a hashtag with
 * isChallenge 1 is a challenge) and videos from its data file (class path resource sdkserver/community_data.json)
 * and what the app does to them, and answers from that; nothing is canned. Every endpoint needs a session of the
 * project whose client-id the request names (SdkServer.authorized).
 *
 * Endpoints:
 *   GET /v1/challenges/detail?hashtagId=H[&limit=L&offset=O]
 *       The hashtag (a challenge with its startDate and endDate, yyyy-MM-dd, as its page prints them) and its
 *       videos ranked by points (a video's points are the likes it has; ties keep the data file's order), each
 *       video with its owner and its file (contentUrls, as the home feed's); limit (page size) and offset (the
 *       1-based page, as the challenge page sends it) page the ranked list, with page, perPage and total beside
 *       the result. 404 for an unknown hashtag.
 *   GET /v1/challenges/videoList?hashtagId=H&limit=L&offset=O[&c_type=T]
 *       One page of the same ranked videos (limit the page size, offset the 1-based page, as the timeline a
 *       challenge's tile opens asks for its next page), each as the home feed answers it (FeedRoutes); a page past
 *       the end is empty. 404 for an unknown hashtag.
 *   POST /v1/creator/like   body {"videoId","userId","isStatus"}: the signed-in user likes (isStatus true) or
 *       unlikes a video; a new like earns the liker the LIKE_VIEWER points of the reward rules (once per video)
 *       and notifies the video's owner (NotificationRoutes).
 *   Rewards of the signed-in user (a guest session gets 401), paged by limit (page size) and offset (1-based page):
 *   GET /v1/coupon/Lists            the coupons on offer.
 *   GET /v1/reward/pointHistory     the user's point entries, newest first (earned ones positive, a redeemed
 *                                   coupon's negative, with the coupon).
 *   GET /v1/reward/myCoupons        the coupons on offer as the rewards screen lists them to redeem, each as a point
 *                                   entry holding the coupon: the user's redemption entry for a coupon it redeemed,
 *                                   else an entry of 0 points with status AVAILABLE.
 *   GET /v1/coupon/getCouponCode?couponId=C   redeems a coupon for its points: 404 unknown coupon, 409 when the user
 *       redeemed it already (the MetaIds redeemedCoupons list holds it), 400 when the balance is too low; else
 *       the points are spent and the coupon's code answered.
 *   PUT /v1/user/profile/firebaseToken   body {"firebaseToken","deviceId","platform"}: the signed-in user's push
 *       token for that device (kept; a guest gets 401; an empty token 400).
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

public final class CommunityRoutes {

    static final int DATA_NOT_FOUND = 4004;
    static final int BAD_REQUEST = 4000;
    static final int ALREADY_REDEEMED = 4009;
    static final int NOT_ENOUGH_POINTS = 4002;

    private final SdkServer server;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> hashtags = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** Per video id: the users who like it, in the order they did. */
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();
    private final Map<String, Integer> rewardRules = new LinkedHashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    /** Every point entry of every user, in the order they happened. */
    private final List<JsonObject> pointEntries = new ArrayList<>();
    /** The videos a user's likes have earned points for (a like earns once). */
    private final Set<String> rewardedLikes = new java.util.HashSet<>();
    private int entrySeq = 0;
    /** Per user: per device id, the push token it registered. */
    private final Map<String, Map<String, String>> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();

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
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("rewardRules").entrySet()) {
                rewardRules.put(e.getKey(), e.getValue().getAsInt());
            }
            for (JsonElement e : data.getAsJsonArray("coupons")) coupons.put(str(e.getAsJsonObject(), "_id"), e.getAsJsonObject());
            for (JsonElement e : data.getAsJsonArray("pointHistory")) {
                JsonObject p = e.getAsJsonObject();
                addEntry(str(p, "userId"), p.get("points").getAsInt(), str(p, "status"), null, str(p, "createdAt"));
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
        if ("GET".equals(method) && "/v1/challenges/videoList".equals(path)) {
            if (server.authorized(ex) != null) challengeVideos(ex);
            return true;
        }
        if ("POST".equals(method) && "/v1/creator/like".equals(path)) {
            SdkServer.Session s = signedIn(ex);
            if (s != null) like(ex, s);
            return true;
        }
        if ("PUT".equals(method) && "/v1/user/profile/firebaseToken".equals(path)) {
            SdkServer.Session s = signedIn(ex);
            if (s != null) pushToken(ex, s);
            return true;
        }
        if ("GET".equals(method) && ("/v1/coupon/Lists".equals(path) || "/v1/reward/pointHistory".equals(path)
                || "/v1/reward/myCoupons".equals(path) || "/v1/coupon/getCouponCode".equals(path))) {
            SdkServer.Session s = signedIn(ex);
            if (s == null) return true;
            switch (path) {
                case "/v1/coupon/Lists": couponList(ex); break;
                case "/v1/reward/pointHistory": pointHistory(ex, s.userId); break;
                case "/v1/reward/myCoupons": myCoupons(ex, s.userId); break;
                default: redeem(ex, s.userId);
            }
            return true;
        }
        return false;
    }

    // ---- data the routes share ---------------------------------------------------------------------------------

    synchronized int points(String videoId) {
        Set<String> by = likes.get(videoId);
        return by == null ? 0 : by.size();
    }

    /**
     * A user's like of a video (kept; liking twice counts once), as the app's like event sends it (FeedRoutes) and
     * the like route: a new like earns the liker the LIKE_VIEWER points of the reward rules and notifies the
     * video's owner (once per video).
     */
    synchronized boolean like(String videoId, String userId) {
        Set<String> by = likes.get(videoId);
        if (by != null && rewardedLikes.add(userId + "/" + videoId)) {
            addEntry(userId, rewardRules.getOrDefault("LIKE_VIEWER", 0), "LIKE_VIEWER", null, null);
            String owner = str(videos.get(videoId), "userId");
            JsonObject liker = user(userId);
            if (owner != null && !owner.equals(userId)) {
                server.notifications.add(owner, userId, "LIKE", videoId,
                        (liker == null ? "Someone" : str(liker, "fullName")) + " liked your video");
            }
        }
        return by != null && by.add(userId);
    }

    /** A user's unlike of a video (FeedRoutes). */
    synchronized boolean unlike(String videoId, String userId) {
        Set<String> by = likes.get(videoId);
        return by != null && by.remove(userId);
    }

    /** Whether a user likes a video (FeedRoutes). */
    synchronized boolean likes(String videoId, String userId) {
        Set<String> by = likes.get(videoId);
        return by != null && by.contains(userId);
    }

    /** The published videos in the data file's order, the home feed's order (FeedRoutes). */
    synchronized List<JsonObject> publishedVideos() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) if ("published".equals(str(v, "status"))) out.add(v);
        return out;
    }

    /** A user of the data file or an account signed up through the app, or null (FeedRoutes). */
    synchronized JsonObject user(String userId) {
        if (userId == null) return null;
        if (users.containsKey(userId)) return users.get(userId);
        // an account signed up through the app, owner of what it posted (CreatorRoutes)
        SdkAccounts.Account a = server.accounts.accountById(userId);
        return a == null ? null : CreatorRoutes.owner(a);
    }

    /** A video of the data file, or null (FeedRoutes). */
    synchronized JsonObject video(String videoId) {
        return videoId == null ? null : videos.get(videoId);
    }

    /** The users of the data file, in its order (discover's search: DiscoverRoutes). */
    synchronized List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /** The hashtags of the data file, in its order (discover's search: DiscoverRoutes). */
    synchronized List<JsonObject> hashtags() {
        return new ArrayList<>(hashtags.values());
    }

    /** The hashtag whose title is the given name (a leading '#' and letter case do not matter), or null. */
    synchronized JsonObject hashtagByTitle(String name) {
        if (name == null) return null;
        String wanted = name.startsWith("#") ? name.substring(1) : name;
        for (JsonObject h : hashtags.values()) if (wanted.equalsIgnoreCase(str(h, "title"))) return h;
        return null;
    }

    /** The videos carrying a hashtag, in the data file's order. */
    synchronized List<JsonObject> videosOf(String hashtagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            for (JsonElement h : v.getAsJsonArray("hashtagIds")) {
                if (h.getAsString().equals(hashtagId)) {
                    out.add(v);
                    break;
                }
            }
        }
        return out;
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
        JsonObject owner = user(str(v, "userId"));
        if (owner != null) o.add("user", owner.deepCopy());
        SdkAccounts.Account poster = owner == null ? server.accounts.accountById(str(v, "userId")) : null;
        if (poster != null) {   // a video a signed-up user posted: its owner is that account
            JsonObject u = new JsonObject();
            u.addProperty("userId", poster.userId);
            u.addProperty("userName", poster.userName);
            u.addProperty("fullName", poster.fullName);
            u.addProperty("profileImageUrl", poster.profileImageUrl);
            o.add("user", u);
        }
        // a video (not a text post) carries its file as the home feed's do, so the lists that open a timeline play it
        if (!o.has("contentUrls") && !o.has("contentUrl") && !"text".equals(str(o, "contentType"))) {
            o.add("contentUrls", server.feed().mediaOf(str(v, "videoId")));
        }
        return o;
    }

    /** The points each rewarded event earns, by event name (the data file's rewardRules). */
    Map<String, Integer> rewardRules() {
        return java.util.Collections.unmodifiableMap(rewardRules);
    }

    /** A user's point balance: the sum of their entries. */
    synchronized int balance(String userId) {
        int sum = 0;
        for (JsonObject e : pointEntries) if (userId.equals(str(e, "userId"))) sum += e.get("points").getAsInt();
        return sum;
    }

    private synchronized JsonObject addEntry(String userId, int points, String status, JsonObject coupon, String at) {
        JsonObject e = new JsonObject();
        e.addProperty("_id", "p" + (++entrySeq));
        e.addProperty("userId", userId);
        e.addProperty("points", points);
        e.addProperty("status", status);
        e.addProperty("couponId", coupon == null ? "" : str(coupon, "_id"));
        e.addProperty("projectId", "");
        e.addProperty("businessId", "");
        String when = at != null ? at : java.time.Instant.now().toString();
        e.addProperty("createdAt", when);
        e.addProperty("updatedAt", when);
        if (coupon != null) e.add("couponsDetails", coupon.deepCopy());
        pointEntries.add(e);
        return e;
    }

    /** The signed-in user's session; a guest session or a bad token is answered 401 and gives null. */
    private SdkServer.Session signedIn(HttpExchange ex) throws IOException {
        SdkServer.Session s = server.authorized(ex);
        if (s == null) return null;
        if (s.userId == null) {
            server.signInRequired(ex, s, "Sign in to use this");
            return null;
        }
        return s;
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
        int pageNumber = Math.max(1, intOr(q.get("offset"), 1));
        int limit = Math.max(1, intOr(q.get("limit"), Math.max(1, ranked.size())));
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * limit; i < ranked.size() && page.size() < limit; i++) page.add(videoJson(ranked.get(i)));
        JsonObject challenge = hashtag.deepCopy();
        challenge.addProperty("videoCount", ranked.size());
        JsonObject result = new JsonObject();
        result.add("challenge", challenge);
        result.add("videos", page);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Challenge found");
        body.add("result", result);
        body.addProperty("page", pageNumber);
        body.addProperty("perPage", limit);
        body.addProperty("total", ranked.size());
        server.send(ex, 200, body);
    }

    private void challengeVideos(HttpExchange ex) throws IOException {
        String hashtagId = SdkServer.query(ex.getRequestURI().getRawQuery()).get("hashtagId");
        if (!hashtags.containsKey(hashtagId)) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Hashtag not found"));
            return;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rankedVideos(hashtagId)) out.add(server.feed().videoJson(v));
        sendPage(ex, out, "Challenge videos found");
    }

    private void like(HttpExchange ex, SdkServer.Session s) throws IOException {
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "body is not a like request"));
            return;
        }
        String videoId = str(body, "videoId");
        if (videoId == null || !videos.containsKey(videoId)) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Video not found"));
            return;
        }
        boolean liking = !body.has("isStatus") || body.get("isStatus").getAsBoolean();
        synchronized (this) {
            if (liking) {
                like(videoId, s.userId);
            } else {
                likes.get(videoId).remove(s.userId);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("videoId", videoId);
        result.addProperty("likeCount", points(videoId));
        JsonObject reply = SdkServer.status("success", SdkServer.DATA_FOUND, liking ? "Liked" : "Unliked");
        reply.add("result", result);
        server.send(ex, 200, reply);
    }

    private void couponList(HttpExchange ex) throws IOException {
        List<JsonObject> all;
        synchronized (this) {
            all = new ArrayList<>(coupons.values());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all) {
            JsonObject o = c.deepCopy();
            o.addProperty("totalRedeemptions", redemptions(str(c, "_id")));
            out.add(o);
        }
        sendPage(ex, out, "Coupons found");
    }

    private synchronized int redemptions(String couponId) {
        int n = 0;
        for (JsonObject e : pointEntries) if (couponId.equals(str(e, "couponId"))) n++;
        return n;
    }

    private void pointHistory(HttpExchange ex, String userId) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            for (int i = pointEntries.size() - 1; i >= 0; i--) {
                JsonObject e = pointEntries.get(i);
                if (!userId.equals(str(e, "userId"))) continue;
                out.add(e.deepCopy());
            }
        }
        sendPage(ex, out, "Point history found");
    }

    private void myCoupons(HttpExchange ex, String userId) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            for (JsonObject c : coupons.values()) {
                JsonObject entry = null;
                for (JsonObject e : pointEntries) {
                    if (userId.equals(str(e, "userId")) && str(c, "_id").equals(str(e, "couponId"))) entry = e.deepCopy();
                }
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("_id", "offer-" + str(c, "_id"));
                    entry.addProperty("userId", userId);
                    entry.addProperty("points", 0);
                    entry.addProperty("status", "AVAILABLE");
                    entry.addProperty("couponId", str(c, "_id"));
                    entry.addProperty("projectId", "");
                    entry.addProperty("businessId", "");
                    entry.addProperty("createdAt", "");
                    entry.addProperty("updatedAt", "");
                    entry.add("couponsDetails", c.deepCopy());
                }
                out.add(entry);
            }
        }
        sendPage(ex, out, "My coupons found");
    }

    private void redeem(HttpExchange ex, String userId) throws IOException {
        String couponId = SdkServer.query(ex.getRequestURI().getRawQuery()).get("couponId");
        JsonObject coupon = couponId == null ? null : coupons.get(couponId);
        if (coupon == null) {
            server.send(ex, 404, SdkServer.status("error", DATA_NOT_FOUND, "Coupon not found"));
            return;
        }
        int cost = coupon.get("redeemptionPoints").getAsInt();
        synchronized (this) {
            if (server.redeemedCouponsOf(userId).contains(couponId)) {
                server.send(ex, 409, SdkServer.status("error", ALREADY_REDEEMED, "Coupon already redeemed"));
                return;
            }
            if (balance(userId) < cost) {
                server.send(ex, 400, SdkServer.status("error", NOT_ENOUGH_POINTS, "Not enough points"));
                return;
            }
            JsonObject redeemed = coupon.deepCopy();
            redeemed.addProperty("redeemed", 1);
            addEntry(userId, -cost, "REDEEMED", redeemed, null);
            server.redeemedCouponsOf(userId).add(couponId);
        }
        JsonObject result = new JsonObject();
        result.addProperty("couponCode", str(coupon, "couponCode"));
        JsonObject reply = SdkServer.status("success", SdkServer.DATA_FOUND, "Coupon redeemed");
        reply.add("result", result);
        reply.addProperty("success", true);
        server.send(ex, 200, reply);
    }

    /** The push tokens a user registered, by device id. */
    public Map<String, String> pushTokensOf(String userId) {
        return java.util.Collections.unmodifiableMap(pushTokens.getOrDefault(userId, java.util.Collections.emptyMap()));
    }

    private void pushToken(HttpExchange ex, SdkServer.Session s) throws IOException {
        JsonObject body;
        try (InputStream in = ex.getRequestBody()) {
            body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = null;
        }
        String token = body == null ? null : str(body, "firebaseToken");
        if (token == null || token.isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "firebaseToken is required"));
            return;
        }
        String device = str(body, "deviceId");
        pushTokens.computeIfAbsent(s.userId, u -> new java.util.concurrent.ConcurrentHashMap<>())
                .put(device == null ? s.deviceId : device, token);
        JsonObject reply = SdkServer.status("success", SdkServer.DATA_FOUND, "Token saved");
        reply.addProperty("success", true);
        server.send(ex, 200, reply);
    }

    /** Answers one page (limit = page size, offset = 1-based page) of a list with its paging fields. */
    private void sendPage(HttpExchange ex, List<JsonObject> all, String message) throws IOException {
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        int limit = Math.max(1, intOr(q.get("limit"), 10));
        int page = Math.max(1, intOr(q.get("offset"), 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < all.size() && items.size() < limit; i++) items.add(all.get(i));
        JsonObject reply = SdkServer.status("success", SdkServer.DATA_FOUND, message);
        reply.add("result", items);
        reply.addProperty("page", page);
        reply.addProperty("perPage", limit);
        reply.addProperty("total", all.size());
        reply.addProperty("success", true);
        server.send(ex, 200, reply);
    }

    /** The ids of the hashtags with these titles (any case); a title no hashtag has yet makes a new hashtag. */
    synchronized com.google.gson.JsonArray hashtagIds(java.util.Collection<String> titles) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        for (String title : titles) {
            String id = null;
            for (JsonObject h : hashtags.values()) if (title.equalsIgnoreCase(str(h, "title"))) id = str(h, "hashtagId");
            if (id == null) {
                id = "h-" + title.toLowerCase();
                JsonObject h = new JsonObject();
                h.addProperty("hashtagId", id);
                h.addProperty("title", title);
                h.addProperty("description", "");
                h.addProperty("isChallenge", 0);
                hashtags.put(id, h);
            }
            ids.add(id);
        }
        return ids;
    }

    /** A video posted through the creator (CreatorRoutes): it joins its hashtags' pages with no likes yet. */
    synchronized void addVideo(JsonObject v) {
        if (!v.has("likedBy")) v.add("likedBy", new com.google.gson.JsonArray());
        videos.put(str(v, "videoId"), v);
        likes.put(str(v, "videoId"), new LinkedHashSet<>());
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
