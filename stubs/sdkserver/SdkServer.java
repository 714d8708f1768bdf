/*
 * Stand-in for the short-video module's backend (not served to this build): a small in-process HTTP server on
 * 127.0.0.1 answering the SDK's endpoints that the app's jobs call. It keeps the projects from its data file and
 * the sessions the app opens, and answers from them; nothing is canned.
 *
 * Endpoints so far:
 *   GET /v1/sdk/initialize?api-key=P   headers access_token (request signature), request-timestamp, device-id,
 *                                      sdk-version, app-platform.
 *       The signature is HMAC-SHA256, keyed with the project's secret, of "P||timestamp||secret" as lowercase hex
 *       (what the app's String.signRequest makes). A good one opens a guest session and answers its token, a refresh
 *       token for it (accessToken) and the project's client id and settings.
 *   POST /v1/user/profile/MetaIds      headers guest_token (a session's token) or Authorization "Bearer T", client-id;
 *                                      body {"blockIds","followingIds","couponIds"} (booleans: which lists to give).
 *       The lists of the session's user: whom it blocked, who blocked it, whom it follows, which coupons it
 *       redeemed (a guest has none). The session must belong to the project of the client id.
 *   Accounts (sign-up, sign-in, social login, e-mail check, password reset, token refresh): see SdkAccounts.
 *   Profiles, follows, blocks, profile edit, password change: see SdkProfiles.
 *   Direct messages (rooms, messages, read, delete): see SdkMessages; the chat socket (sending and receiving them,
 *   on its own port, chatUrl()): see ChatSocket.
 *   The home feed, likes, user events and comments: see FeedRoutes.
 *   Hashtag pages (v2/hashtag, v2/hashtag/videos): see DiscoverRoutes.
 *   Notifications (v1/notification/all, marking one read): see NotificationRoutes.
 *   GET /sample_500kb.png              the sample file the network-quality worker times (see "Sample file" below).
 *   GET /media/{videoId}.mp4           a video's file (MediaStore).
 */
package sdkserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SdkServer {

    /** Status codes of the SDK API (the app's api.codes.ApiErrorCode values). */
    static final int DATA_FOUND = 2001;
    static final int UNAUTHORIZED_USER = 4011;
    static final int USER_NOT_REGISTERED = 4003;
    static final int HEADER_MISSING = 4016;
    static final int HEADER_TIME_REQUEST_EXPIRE = 4017;
    static final int API_KEY_MISSING = 4042;
    static final int PROJECT_NOT_FOUND = 4043;

    /** How far a request time stamp may be from the server's clock. */
    static final long MAX_CLOCK_SKEW_MS = 5 * 60 * 1000L;

    /** A session the app opened: its token, project, device and what the app said about itself. */
    public static final class Session {
        public final String token;
        public final String projectId;
        public final String deviceId;
        public final String sdkVersion;
        public final String platform;
        public final boolean guest;
        /** The signed-in user of a user session; null for a guest. */
        public volatile String userId;

        Session(String token, String projectId, String deviceId, String sdkVersion, String platform, boolean guest) {
            this.token = token;
            this.projectId = projectId;
            this.deviceId = deviceId;
            this.sdkVersion = sdkVersion;
            this.platform = platform;
            this.guest = guest;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> projects = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Per device id: the project it validated last (a sign-in names no project; the app signs in to that one). */
    private final Map<String, String> deviceProjects = new ConcurrentHashMap<>();
    /** Per user id: the users it follows, the users it blocked, the coupons it redeemed. */
    private final Map<String, java.util.Set<String>> following = new ConcurrentHashMap<>();
    private final Map<String, java.util.Set<String>> blocked = new ConcurrentHashMap<>();
    private final Map<String, java.util.Set<String>> redeemedCoupons = new ConcurrentHashMap<>();
    private HttpServer server;
    private final MediaStore media = new MediaStore();
    /** Users, hashtags, challenges and videos (discover, hashtags, leaderboard, ...). */
    final CommunityRoutes community;
    /** The home feed, likes and comments (FeedRoutes). */
    final FeedRoutes feed;
    /** The accounts: sign-up, sign-in, e-mail check, password reset (SdkAccounts). */
    final SdkAccounts accounts = new SdkAccounts(this);
    /** Profiles, follows, blocks, profile edit, password change (SdkProfiles). */
    final SdkProfiles profiles = new SdkProfiles(this);
    final ProfileVideoRoutes profileVideos = new ProfileVideoRoutes(this);
    /** The signed-in user's activity timeline: liked, commented and shared videos (TimelineRoutes). */
    final TimelineRoutes timeline = new TimelineRoutes(this);
    /** The hashtag pages discover opens (DiscoverRoutes). */
    final DiscoverRoutes discover = new DiscoverRoutes(this);
    /** The signed-in user's notifications (NotificationRoutes). */
    final NotificationRoutes notifications;
    /** Direct messages (SdkMessages). */
    final SdkMessages messages = new SdkMessages(this);
    /** The chat socket direct messages are sent over (ChatSocket, on its own port). */
    final ChatSocket chat = new ChatSocket(this);
    /** The creator: signed upload addresses, uploads, posts (CreatorRoutes). */
    final CreatorRoutes creator;
    /** The sound library's files (SoundRoutes). */
    final SoundRoutes sounds = new SoundRoutes();

    /** Loads the projects of the data file (a class path resource, e.g. "sdkserver/sdk_data.json"). */
    public SdkServer(String dataResource) throws IOException {
        try (InputStream in = SdkServer.class.getClassLoader().getResourceAsStream(dataResource)) {
            if (in == null) throw new IOException("no data file " + dataResource);
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("projects")) {
                JsonObject p = e.getAsJsonObject();
                projects.put(p.get("projectId").getAsString(), p);
            }
        }
        community = new CommunityRoutes(this, "sdkserver/community_data.json");
        feed = new FeedRoutes(this);
        notifications = new NotificationRoutes(this, "sdkserver/community_data.json");
        creator = new CreatorRoutes(this, "sdkserver/creator_data.json");
    }

    /** The port the last server of this process took; a new one takes it again while it is free. */
    private static int lastPort = 0;

    /**
     * Starts on 127.0.0.1, on the port of the process's previous server when that one has stopped (the app keeps
     * the API clients it built on its first base URL for the life of the process), else on a free port.
     */
    public SdkServer start() throws IOException {
        synchronized (SdkServer.class) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
            } catch (IOException inUse) {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
            lastPort = server.getAddress().getPort();
        }
        server.createContext("/", this::handle);
        server.createContext("/" + SAMPLE_FILE, this::sampleFile);
        server.createContext("/media/", media::serve);
        server.createContext("/sounds/", sounds::serve);
        server.start();
        chat.start();
        return this;
    }

    /** Starts on 127.0.0.1 at the given port while it is free (build/start.sh: the port of the app's miriria_base_url). */
    public SdkServer start(int port) throws IOException {
        synchronized (SdkServer.class) {
            lastPort = port;
        }
        return start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        chat.stop();
    }

    /** The base URL the app is pointed at (its "miriria_base_url"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The chat socket's address (the app's SdkConfig.Builder.chatUrl). */
    public String chatUrl() {
        return chat.url();
    }

    /** How many chat sockets of a user are connected. */
    public int connectedChatSockets(String userId) {
        return chat.connectedSockets(userId);
    }

    /** The home feed, likes and comments. */
    public FeedRoutes feed() {
        return feed;
    }

    /** The creator's posts (CreatorRoutes). */
    public CreatorRoutes creator() {
        return creator;
    }

    /** The videos and their files. */
    public MediaStore media() {
        return media;
    }

    public List<Session> sessions() {
        return Collections.unmodifiableList(new ArrayList<>(sessions.values()));
    }

    /** Ends the session of {@code token} (it expired or was revoked): its token gets 401 from then on; a refresh renews it. */
    public void endSession(String token) {
        sessions.remove(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && "/v1/sdk/initialize".equals(path)) {
                initialize(ex);
            } else if ("POST".equals(ex.getRequestMethod()) && "/v1/user/profile/MetaIds".equals(path)) {
                metaIds(ex);
            } else if (feed.handle(ex, path)) {
                // answered by the feed part (FeedRoutes)
            } else if (discover.handle(ex, path)) {
                // answered by the discover routes (DiscoverRoutes)
            } else if (notifications.handle(ex, path)) {
                // answered by the notification routes (NotificationRoutes)
            } else if (community.handle(ex, path)) {
                // answered by the community routes
            } else if (accounts.handle(ex, path)) {
                // answered by the accounts part (SdkAccounts)
            } else if (profiles.handle(ex, path)) {
                // answered by the profiles part (SdkProfiles)
            } else if (timeline.handle(ex, path)) {
                // answered by the activity timeline (TimelineRoutes)
            } else if (profileVideos.handle(ex, path)) {
                // answered by the profile screen's video list (ProfileVideoRoutes)
            } else if (creator.handle(ex, path)) {
                // answered by the creator part (CreatorRoutes)
            } else if (messages.handle(ex, path)) {
                // answered by the direct-messages part (SdkMessages)
            } else {
                send(ex, 404, status("error", 404, "No such endpoint " + path));
            }
        } catch (RuntimeException e) {
            send(ex, 500, status("error", 5001, String.valueOf(e.getMessage())));
        }
    }

    private void initialize(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String apiKey = query.get("api-key");
        if (apiKey == null || apiKey.isEmpty()) {
            send(ex, 400, status("error", API_KEY_MISSING, "api-key is missing"));
            return;
        }
        JsonObject project = projects.get(apiKey);
        if (project == null) {
            send(ex, 404, status("error", PROJECT_NOT_FOUND, "Project not found"));
            return;
        }
        String signature = ex.getRequestHeaders().getFirst("access_token");
        String timeStamp = ex.getRequestHeaders().getFirst("request-timestamp");
        String deviceId = ex.getRequestHeaders().getFirst("device-id");
        if (signature == null || timeStamp == null || deviceId == null) {
            send(ex, 400, status("error", HEADER_MISSING, "access_token, request-timestamp and device-id are required"));
            return;
        }
        long sent;
        try {
            sent = Long.parseLong(timeStamp);
        } catch (NumberFormatException e) {
            send(ex, 400, status("error", HEADER_MISSING, "request-timestamp is not a time"));
            return;
        }
        if (Math.abs(System.currentTimeMillis() - sent) > MAX_CLOCK_SKEW_MS) {
            send(ex, 401, status("error", HEADER_TIME_REQUEST_EXPIRE, "Request time stamp expired"));
            return;
        }
        String secret = project.get("secretKey").getAsString();
        String expected = sign(apiKey, timeStamp, secret);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            send(ex, 401, status("error", UNAUTHORIZED_USER, "API or Secret Key is not valid"));
            return;
        }
        Session session = new Session(UUID.randomUUID().toString(), apiKey, deviceId,
                ex.getRequestHeaders().getFirst("sdk-version"), ex.getRequestHeaders().getFirst("app-platform"), true);
        sessions.put(session.token, session);
        deviceProjects.put(deviceId, apiKey);

        JsonObject result = new JsonObject();
        result.addProperty("guest_token", session.token);
        result.addProperty("accessToken", accounts.issueRefreshToken(session));
        result.addProperty("grant_type", "guest");
        result.add("is_vertical", project.get("isVertical"));
        result.add("closedCommunity", project.get("closedCommunity"));
        result.add("client-id", project.get("clientId"));
        result.add("privacyPolicy", project.get("privacyPolicy"));
        result.add("aboutUs", project.get("aboutUs"));
        result.add("termsAndConditions", project.get("termsAndConditions"));
        JsonObject body = status("success", DATA_FOUND, "Project validated");
        body.add("result", result);
        send(ex, 200, body);
    }

    /** The session a request names by its guest_token or "Authorization: Bearer" header, or null. */
    Session sessionOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("guest_token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) token = auth.substring("Bearer ".length());
        return sessionByToken(token);
    }

    /** The session of a token (the chat socket's handshake names it), or null. */
    Session sessionByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A new session of an old session's user, project and device (a token refresh: SdkAccounts). */
    Session renewSession(Session old) {
        Session session = new Session(UUID.randomUUID().toString(), old.projectId, old.deviceId, old.sdkVersion, old.platform, old.guest);
        session.userId = old.userId;
        sessions.put(session.token, session);
        return session;
    }

    /**
     * Answers 401 to a request that needs a signed-in user: 4011 when its token is no live session (the app
     * refreshes it and retries), 4003 when it is a guest's (a refresh gives the guest no account).
     */
    void signInRequired(HttpExchange ex, Session session, String message) throws IOException {
        send(ex, 401, status("error", session == null ? UNAUTHORIZED_USER : USER_NOT_REGISTERED, message));
    }

    /**
     * The session of a request whose token belongs to the project its client-id names; else answers 401 and gives
     * null.
     */
    Session authorized(HttpExchange ex) throws IOException {
        Session session = sessionOf(ex);
        String clientId = ex.getRequestHeaders().getFirst("client-id");
        JsonObject project = session == null ? null : projects.get(session.projectId);
        if (session == null || project == null || clientId == null
                || !clientId.equals(project.get("clientId").getAsString())) {
            send(ex, 401, status("error", UNAUTHORIZED_USER, "Invalid access token"));
            return null;
        }
        return session;
    }

    private void metaIds(HttpExchange ex) throws IOException {
        Session session = sessionOf(ex);
        String clientId = ex.getRequestHeaders().getFirst("client-id");
        JsonObject project = session == null ? null : projects.get(session.projectId);
        if (session == null || project == null || clientId == null
                || !clientId.equals(project.get("clientId").getAsString())) {
            send(ex, 401, status("error", UNAUTHORIZED_USER, "Invalid access token"));
            return;
        }
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            request = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, status("error", HEADER_MISSING, "body is not a MetaIds request"));
            return;
        }
        String user = session.userId;
        JsonObject data = new JsonObject();
        boolean blockIds = flag(request, "blockIds");
        data.add("blockedUser", ids(blockIds ? idsOf(blocked, user) : Collections.emptySet()));
        java.util.Set<String> blockedBy = new java.util.TreeSet<>();
        if (blockIds && user != null) {
            for (Map.Entry<String, java.util.Set<String>> e : blocked.entrySet()) {
                if (e.getValue().contains(user)) blockedBy.add(e.getKey());
            }
        }
        data.add("blockedByUser", ids(blockedBy));
        data.add("following", ids(flag(request, "followingIds") ? idsOf(following, user) : Collections.emptySet()));
        data.add("redeemedCoupons", ids(flag(request, "couponIds") ? idsOf(redeemedCoupons, user) : Collections.emptySet()));
        JsonObject body = status("success", DATA_FOUND, "Meta ids found");
        body.add("data", data);
        send(ex, 200, body);
    }

    /** The coupons a user redeemed (kept; the MetaIds answer lists them). */
    java.util.Set<String> redeemedCouponsOf(String user) {
        return redeemedCoupons.computeIfAbsent(user, u -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static java.util.Set<String> idsOf(Map<String, java.util.Set<String>> byUser, String user) {
        if (user == null) return Collections.emptySet();
        return byUser.getOrDefault(user, Collections.emptySet());
    }

    static com.google.gson.JsonArray ids(java.util.Collection<String> ids) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        for (String id : new java.util.TreeSet<>(ids)) a.add(id);
        return a;
    }

    /** Opens a session for a signed-in user (the project is the one its device validated last, if any). */
    Session openUserSession(String userId, String deviceId) {
        String projectId = deviceId == null ? null : deviceProjects.get(deviceId);
        Session session = new Session(UUID.randomUUID().toString(), projectId, deviceId, null, null, false);
        session.userId = userId;
        sessions.put(session.token, session);
        return session;
    }

    java.util.Set<String> followingOf(String userId) {
        return idsOf(following, userId);
    }

    java.util.Set<String> blockedBy(String userId) {
        return idsOf(blocked, userId);
    }

    /**
     * A direct message from one user to another, as the sender's chat socket carries it: stored, and sent to the
     * receiver's connected chat sockets. Returns the message's id.
     */
    public String deliverDirectMessage(String senderUserId, String receiverUserId, String text) {
        SdkMessages.Message m = messages.deliver(senderUserId, receiverUserId, text);
        chat.push(m);
        return m.messageId;
    }

    /** Drops a deleted user's follows, blocks and sessions. */
    void forgetUser(String userId) {
        following.remove(userId);
        blocked.remove(userId);
        sessions.values().removeIf(s -> userId.equals(s.userId));
    }

    JsonObject project(String projectId) {
        return projectId == null ? null : projects.get(projectId);
    }

    void setFollowing(String userId, String target, boolean follow) {
        java.util.Set<String> set = following.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (follow) set.add(target); else set.remove(target);
    }

    void setBlocked(String userId, String target, boolean block) {
        java.util.Set<String> set = blocked.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (block) set.add(target); else set.remove(target);
    }

    /** The users that blocked userId. */
    java.util.Set<String> blockersOf(String userId) {
        java.util.Set<String> out = new java.util.TreeSet<>();
        for (Map.Entry<String, java.util.Set<String>> e : blocked.entrySet()) if (e.getValue().contains(userId)) out.add(e.getKey());
        return out;
    }

    /** The e-mails a password reset was sent to. */
    public List<String> resetMails() {
        return accounts.resetMails();
    }

    /** HMAC-SHA256 of "value||timeStamp||secret" keyed with secret, lowercase hex. */
    static String sign(String value, String timeStamp, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((value + "||" + timeStamp + "||" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject status(String status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", code);
        o.addProperty("statusMessage", message);
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- Sample file (background network-quality worker) -------------------------------------------------------
    // GET /sample_500kb.png answers a 500 KB PNG (noise, so it does not compress), written at the link speed set by
    // setSampleBytesPerSecond (0 = as fast as the machine goes), so a test can stand for a slow network.

    static final String SAMPLE_FILE = "sample_500kb.png";
    private static final int SAMPLE_SIZE = 500 * 1024;
    private static byte[] sampleBytes;
    private volatile long sampleBytesPerSecond = 0;
    private final java.util.concurrent.atomic.AtomicInteger sampleDownloads = new java.util.concurrent.atomic.AtomicInteger();

    public void setSampleBytesPerSecond(long bytesPerSecond) {
        sampleBytesPerSecond = bytesPerSecond;
    }

    /** How many sample-file downloads were answered (counted when the answer starts). */
    public int sampleDownloads() {
        return sampleDownloads.get();
    }

    private void sampleFile(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod()) || !("/" + SAMPLE_FILE).equals(ex.getRequestURI().getPath())) {
            send(ex, 404, status("error", 404, "No such endpoint " + ex.getRequestURI().getPath()));
            return;
        }
        byte[] bytes = samplePng();
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        sampleDownloads.incrementAndGet();
        long rate = sampleBytesPerSecond;
        int chunk = rate > 0 ? (int) Math.max(1, Math.min(16 * 1024, rate / 20)) : bytes.length;
        try (OutputStream os = ex.getResponseBody()) {
            for (int off = 0; off < bytes.length; off += chunk) {
                int n = Math.min(chunk, bytes.length - off);
                os.write(bytes, off, n);
                os.flush();
                if (rate > 0) {
                    try {
                        Thread.sleep(n * 1000L / rate);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    /** A PNG of random pixels, padded by a private ancillary chunk to exactly 500 KB. */
    private static synchronized byte[] samplePng() throws IOException {
        if (sampleBytes != null) return sampleBytes;
        java.util.Random random = new java.util.Random(500);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 256; y++) {
            for (int x = 0; x < 256; x++) image.setRGB(x, y, random.nextInt(0x1000000));
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        // Insert a "paDd" chunk (ignored by decoders) before IEND, the last 12 bytes, to reach SAMPLE_SIZE.
        int padLength = Math.max(0, SAMPLE_SIZE - body.length - 12);
        byte[] type = "paDd".getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[padLength];
        random.nextBytes(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type);
        crc.update(data);
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(body.length + 12 + padLength);
        out.put(body, 0, body.length - 12);
        out.putInt(padLength).put(type).put(data).putInt((int) crc.getValue());
        out.put(body, body.length - 12, 12);
        sampleBytes = out.array();
        return sampleBytes;
    }
    // ---- end of sample file ----------------------------------------------------------------------------------
}
