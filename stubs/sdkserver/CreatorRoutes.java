/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the creator's routes. A signed-in user
 * ("Authorization: Bearer T" of a user session) asks for a signed upload address, puts the file there, and posts;
 * the server keeps the post and puts it in the project's feed (MediaStore.videos) and under each hashtag its caption
 * names (CommunityRoutes), so the feed and the hashtag pages show it, with the signed-up account as its owner.
 *
 *   GET  /v1/creator/signedUrl?type=video|image   result {uploadUrl, url}: uploadUrl is /upload/{key}?expires=E&signature=S
 *                                                 (HMAC-SHA256 of "key|E" with this server's secret, good 15 minutes),
 *                                                 url is where the file is read once uploaded (/media/{key}.mp4).
 *   PUT  /upload/{key}?expires=E&signature=S      the file's bytes (no auth headers: the address is the permission);
 *                                                 403 on a bad or expired signature, 400 on an empty body.
 *   POST /v2/creator/uploadVideo                  the post (UploadVideoParams as JSON). A video or image post must
 *                                                 name, in s3Url or contentUrl, only files uploaded through this
 *                                                 server; a text post needs its text. Captions over 1000 characters
 *                                                 are refused. Answers result {videoId, status "published"}.
 *   GET  /v1/creator/categories, /v1/sound/list, /v1/user/list   paged lists (limit, 1-based page offset) from the data file's
 *                                                 categories and sounds, and the signed-up accounts.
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CreatorRoutes {

    static final int BAD_REQUEST = 4000;
    static final int CREATED = 2011;
    static final int MAX_CAPTION = 1000;
    static final long SIGNED_URL_TTL_MS = 15 * 60 * 1000L;
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)");

    private final SdkServer server;
    private final byte[] secret = new byte[32];
    /** Upload keys handed out, by key: the user it was handed to. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** Keys whose file has arrived. */
    private final Set<String> uploaded = ConcurrentHashMap.newKeySet();
    /** The posts kept, in order. */
    private final List<JsonObject> posts = Collections.synchronizedList(new ArrayList<>());
    private final JsonArray categories;
    private final JsonArray sounds;

    CreatorRoutes(SdkServer server, String dataResource) throws IOException {
        this.server = server;
        new SecureRandom().nextBytes(secret);
        try (InputStream in = CreatorRoutes.class.getClassLoader().getResourceAsStream(dataResource)) {
            if (in == null) throw new IOException("no data file " + dataResource);
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            categories = data.getAsJsonArray("categories");
            sounds = data.getAsJsonArray("sounds");
        }
    }

    /** The posts kept so far (copies). */
    public List<JsonObject> posts() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (posts) {
            for (JsonObject p : posts) out.add(p.deepCopy());
        }
        return out;
    }

    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) && path.startsWith("/upload/")) {
            upload(ex, path.substring("/upload/".length()));
            return true;
        }
        boolean ours = ("GET".equals(method) && (path.equals("/v1/creator/signedUrl") || path.equals("/v1/creator/categories")
                || path.equals("/v1/sound/list") || path.equals("/v1/user/list")))
                || ("POST".equals(method) && path.equals("/v2/creator/uploadVideo"));
        if (!ours) return false;
        SdkServer.Session session = server.sessionOf(ex);
        if (session == null || session.userId == null) {
            server.signInRequired(ex, session, "Sign in to post");
            return true;
        }
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "/v1/creator/signedUrl": signedUrl(ex, session, q.get("type")); break;
            case "/v1/creator/categories": page(ex, filter(categories, "categoryName", q.get("search")), q); break;
            case "/v1/sound/list": page(ex, filter(SoundRoutes.located(sounds, server.baseUrl()), "title", q.get("search")), q); break;
            case "/v1/user/list": page(ex, users(), q); break;
            default: post(ex, session);
        }
        return true;
    }

    private void signedUrl(HttpExchange ex, SdkServer.Session session, String type) throws IOException {
        if (!"video".equals(type) && !"image".equals(type)) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "type must be video or image"));
            return;
        }
        String key = type + "-" + UUID.randomUUID();
        keys.put(key, session.userId);
        long expires = System.currentTimeMillis() + SIGNED_URL_TTL_MS;
        JsonObject result = new JsonObject();
        result.addProperty("uploadUrl", server.baseUrl() + "upload/" + key + "?expires=" + expires + "&signature=" + signature(key, expires));
        result.addProperty("url", server.baseUrl() + MediaStore.mediaPath(key));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Signed url");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void upload(HttpExchange ex, String key) throws IOException {
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        long expires;
        try {
            expires = Long.parseLong(q.getOrDefault("expires", ""));
        } catch (NumberFormatException e) {
            expires = 0;
        }
        if (!keys.containsKey(key) || expires < System.currentTimeMillis()
                || !signature(key, expires).equals(q.get("signature"))) {
            server.send(ex, 403, SdkServer.status("error", 403, "Signature does not match or has expired"));
            return;
        }
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        if (bytes.length == 0) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "Empty file"));
            return;
        }
        server.media().putFile(key, bytes);
        uploaded.add(key);
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, "Stored " + bytes.length + " bytes"));
    }

    private void post(HttpExchange ex, SdkServer.Session session) throws IOException {
        JsonObject p;
        try (InputStream in = ex.getRequestBody()) {
            p = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "The post is not JSON"));
            return;
        }
        String contentType = CommunityRoutes.str(p, "contentType");
        String title = CommunityRoutes.str(p, "title");
        String description = CommunityRoutes.str(p, "description");
        title = title == null ? "" : title;
        description = description == null ? "" : description;
        if (title.length() + description.length() > MAX_CAPTION) {
            server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "The caption is too long"));
            return;
        }
        List<String> media = new ArrayList<>();
        String s3Url = CommunityRoutes.str(p, "s3Url");
        if (s3Url != null && !s3Url.isEmpty()) media.add(s3Url);
        if (p.has("contentUrl") && p.get("contentUrl").isJsonArray()) {
            for (JsonElement c : p.getAsJsonArray("contentUrl")) {
                JsonObject item = c.getAsJsonObject();
                if (item.has("urls")) for (JsonElement u : item.getAsJsonArray("urls")) if (!media.contains(u.getAsString())) media.add(u.getAsString());
            }
        }
        if ("text".equalsIgnoreCase(contentType)) {
            if (title.isBlank() && description.isBlank()) {
                server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "A text post needs its text"));
                return;
            }
        } else {
            if (media.isEmpty()) {
                server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "The post has no media"));
                return;
            }
            for (String url : media) {
                String key = keyOf(url);
                if (key == null || !uploaded.contains(key) || !session.userId.equals(keys.get(key))) {
                    server.send(ex, 400, SdkServer.status("error", BAD_REQUEST, "No uploaded file at " + url));
                    return;
                }
            }
        }
        String videoId = media.isEmpty() ? "post-" + UUID.randomUUID() : keyOf(media.get(0));
        Set<String> tags = new LinkedHashSet<>();
        Matcher m = HASHTAG.matcher(title + " " + description);
        while (m.find()) tags.add(m.group(1));

        JsonObject video = new JsonObject();
        video.addProperty("videoId", videoId);
        video.addProperty("projectId", session.projectId);
        video.addProperty("userId", session.userId);
        video.addProperty("title", title);
        video.addProperty("description", description);
        video.addProperty("contentType", contentType == null ? "" : contentType);
        video.addProperty("categoryId", CommunityRoutes.str(p, "categoryId"));
        video.addProperty("thumbnailUrl", CommunityRoutes.str(p, "thumbnailUrl"));
        JsonArray urls = new JsonArray();
        for (String u : media) urls.add(u);
        video.add("videoUrls", urls);
        byte[] file = media.isEmpty() ? null : server.media().file(videoId);
        video.addProperty("sizeBytes", file == null ? 0 : file.length);
        video.add("hashtagIds", server.community.hashtagIds(tags));
        // the people tagged in the post, as the app sent them
        if (p.has("taggedUsers") && p.get("taggedUsers").isJsonArray()) video.add("taggedUsers", p.getAsJsonArray("taggedUsers"));
        video.addProperty("status", "published");
        posts.add(video.deepCopy());
        server.media().addVideo(video.deepCopy());
        server.community.addVideo(video.deepCopy());

        JsonObject result = new JsonObject();
        result.addProperty("videoId", videoId);
        result.addProperty("status", "published");
        JsonObject body = SdkServer.status("success", CREATED, "Posted");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    /** The upload key of a media address this server handed out, or null. */
    private String keyOf(String url) {
        String prefix = server.baseUrl() + "media/";
        if (url == null || !url.startsWith(prefix) || !url.endsWith(".mp4")) return null;
        return url.substring(prefix.length(), url.length() - ".mp4".length());
    }

    private String signature(String key, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            byte[] h = mac.doFinal((key + "|" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray filter(JsonArray items, String field, String search) {
        JsonArray out = new JsonArray();
        String s = search == null ? "" : search.toLowerCase();
        for (JsonElement e : items) {
            String v = CommunityRoutes.str(e.getAsJsonObject(), field);
            if (s.isEmpty() || (v != null && v.toLowerCase().contains(s))) out.add(e);
        }
        return out;
    }

    private JsonArray users() {
        JsonArray out = new JsonArray();
        for (SdkAccounts.Account a : server.accounts.all()) {
            JsonObject u = owner(a);
            u.addProperty("_id", a.userId);
            u.addProperty("email", a.email);
            out.add(u);
        }
        return out;
    }

    /** A signed-up account as the owner of the posts it made (CommunityRoutes.user: feed, hashtag pages). */
    static JsonObject owner(SdkAccounts.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.userId);
        u.addProperty("userName", a.userName);
        u.addProperty("fullName", a.fullName);
        u.addProperty("profileImageUrl", a.profileImageUrl);
        return u;
    }

    private void page(HttpExchange ex, JsonArray items, Map<String, String> q) throws IOException {
        int limit = Math.max(1, CommunityRoutes.intOr(q.get("limit"), 20));
        int pageNumber = Math.max(1, CommunityRoutes.intOr(q.get("offset"), 1));
        int offset = (pageNumber - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) page.add(items.get(i));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "List");
        body.addProperty("page", pageNumber);
        body.addProperty("perPage", limit);
        body.addProperty("total", items.size());
        body.add("result", page);
        server.send(ex, 200, body);
    }
}
