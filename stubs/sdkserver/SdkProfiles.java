/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): profiles, follows, blocks, profile edit
 * and password change of the accounts SdkAccounts keeps. Every endpoint needs a signed-in user's session
 * ("Authorization: Bearer T"); without one it answers 401 / 4011, to a guest 401 / 4003. A guest may read a user's
 * profile (follow 0) and their followers and following lists.
 *
 *   GET  /v1/user/profile/userDetails?userId=U     the profile with its counts; follow is 1 when the caller follows U.
 *        U may be an account or a user of the community's data file (CommunityRoutes.user), as in the lists below.
 *   GET  /v1/user/profile/followers?userId&limit&offset, /v1/user/profile/following?...   one page of users (offset = page number).
 *   POST /v1/user/follow {isFollow: 1|0, followingId}   follows or unfollows any user it holds (the data file's or an
 *        account); refused for oneself (4001), for an unknown user (4041) and across a block (403).
 *   PUT  /v1/user/profile {description, fullName, profileImageUrl, userName, metaKeys}   edits the caller's profile;
 *        a user name another account holds is refused (409 / 4002).
 *   GET  /v1/user/username?keyword=N               {available}: whether no other account holds N (guests may ask).
 *   GET  /v1/user/username/suggest?email=E         a free user name made from the e-mail (guests may ask).
 *   POST /v1/user/block {blockUserId, block}       blocks any user it holds (and drops the follows both ways) or unblocks.
 *   GET  /v1/user/blocked/list                     {blockedUser, blockedByUser}: ids.
 *   GET  /v1/user/blockdetail/list                 {blockedUser, blockedByUser}: users.
 *   POST /v1/user/changePassword {oldPassword, newPassword}   4008 (400) when the old one is wrong (not 401: the
 *                                                  app's authenticator takes a 401's body, and the screen reads 4008 from it).
 *   DELETE /v1/user                                deletes the caller's account, its follows, blocks and sessions.
 *   GET  /v2/creator/reports                       the reasons a comment, a video or a user may be reported for.
 *   POST /v1/creator/report {userId, actingUserId, assetId, reason, event, type, postId}   records a report
 *        (2017); one's own account, an unknown user or a reason not offered for its type is refused (4001).
 *        A report without a type whose assetId is a video is a video report: userId must be the video's owner.
 *   GET  /v1/company/aboutUs|privacyPolicy|termsAndConditions?appId=P   the project's page address (no sign-in needed).
 *   POST /v1/user/editProfileImage {baseString64}  a PNG or JPEG in Base64 becomes the caller's photo, served at
 *        GET /v1/user/profileImage/{userId} (no sign-in needed); anything else is refused (4001).
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class SdkProfiles {

    static final int FORBIDDEN = 403;

    static final int REPORT_CREATED = 2017;

    /** The reasons offered for reporting, per kind of thing reported. */
    static final List<String> USER_REASONS = List.of("Spam", "Harassment or bullying", "Hate speech", "Impersonation");
    static final List<String> VIDEO_REASONS = List.of("Spam", "Nudity", "Violence", "Copyright");
    static final List<String> COMMENT_REASONS = List.of("Spam", "Harassment or bullying", "Hate speech");

    private final SdkServer server;
    static final String PHOTO_PATH = "/v1/user/profileImage/";
    /** User id -> the bytes of its profile photo. */
    private final Map<String, byte[]> photos = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<JsonObject> reports = java.util.Collections.synchronizedList(new ArrayList<>());

    SdkProfiles(SdkServer server) {
        this.server = server;
    }

    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("GET".equals(method) && path.startsWith("/v1/company/")) {
            return companyPage(ex, path);
        }
        if ("GET".equals(method) && path.startsWith(PHOTO_PATH)) {
            byte[] photo = photos.get(path.substring(PHOTO_PATH.length()));
            if (photo == null) {
                server.send(ex, 404, SdkServer.status("error", SdkAccounts.USER_NOT_FOUND, "No photo"));
            } else {
                ex.getResponseHeaders().add("Content-Type", photo[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
                ex.sendResponseHeaders(200, photo.length);
                try (java.io.OutputStream os = ex.getResponseBody()) {
                    os.write(photo);
                }
            }
            return true;
        }
        boolean get = "GET".equals(method), post = "POST".equals(method), put = "PUT".equals(method);
        boolean ours = (get && (path.equals("/v1/user/profile/userDetails") || path.equals("/v1/user/profile/followers")
                || path.equals("/v1/user/profile/following") || path.equals("/v1/user/username")
                || path.equals("/v1/user/username/suggest") || path.equals("/v1/user/blocked/list")
                || path.equals("/v1/user/blockdetail/list")))
                || (post && (path.equals("/v1/user/editProfileImage") || path.equals("/v1/user/follow") || path.equals("/v1/user/block") || path.equals("/v1/user/changePassword")))
                || (put && path.equals("/v1/user/profile"))
                || (get && path.equals("/v2/creator/reports")) || (post && path.equals("/v1/creator/report"))
                || ("DELETE".equals(method) && path.equals("/v1/user"));
        if (!ours) return false;
        SdkServer.Session session = server.sessionOf(ex);
        SdkAccounts.Account me = session == null || session.userId == null ? null : server.accounts.accountById(session.userId);
        Map<String, String> q = SdkServer.query(ex.getRequestURI().getRawQuery());
        // The sign-up form checks and suggests user names before the account exists: a guest session may ask.
        if (me == null && session != null && path.equals("/v1/user/username")) {
            available(ex, null, q.get("keyword"));
            return true;
        } else if (me == null && session != null && path.equals("/v1/user/username/suggest")) {
            suggest(ex, q.get("email"));
            return true;
        }
        // A guest may read a user's profile (follow 0) and their follower and following lists.
        boolean read = get && q.get("userId") != null && !q.get("userId").isEmpty() && (path.equals("/v1/user/profile/userDetails")
                || path.equals("/v1/user/profile/followers") || path.equals("/v1/user/profile/following"));
        if (me == null && !(session != null && read)) {
            server.signInRequired(ex, session, "Sign in first");
            return true;
        }
        switch (path) {
            case "/v1/user/profile/userDetails": details(ex, me, q.get("userId")); break;
            case "/v1/user/profile/followers": page(ex, followersOf(q.get("userId")), q); break;
            case "/v1/user/profile/following": page(ex, server.followingOf(q.get("userId")), q); break;
            case "/v1/user/username": available(ex, me, q.get("keyword")); break;
            case "/v1/user/username/suggest": suggest(ex, q.get("email")); break;
            case "/v1/user/blocked/list": blockedIds(ex, me); break;
            case "/v1/user/blockdetail/list": blockedUsers(ex, me); break;
            case "/v1/user/follow": follow(ex, me); break;
            case "/v1/user/block": block(ex, me); break;
            case "/v1/user/changePassword": changePassword(ex, me); break;
            case "/v1/user/editProfileImage": editPhoto(ex, me); break;
            case "/v2/creator/reports": reasons(ex); break;
            case "/v1/creator/report": report(ex, me); break;
            case "/v1/user": deleteAccount(ex, me); break;
            default: editProfile(ex, me); break;
        }
        return true;
    }

    /** The users who follow userId (DiscoverRoutes counts them too). */
    Set<String> followersOf(String userId) {
        Set<String> out = new TreeSet<>();
        for (SdkAccounts.Account a : server.accounts.all()) if (server.followingOf(a.userId).contains(userId)) out.add(a.userId);
        return out;
    }

    private JsonObject user(SdkAccounts.Account a, SdkAccounts.Account viewer) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.userId);
        u.addProperty("userName", a.userName);
        u.addProperty("fullName", a.fullName);
        u.addProperty("email", a.email);
        u.addProperty("description", a.description);
        u.addProperty("profileImageUrl", a.profileImageUrl);
        return counted(u, a.userId, 0, viewer);
    }

    /** A user's follower, following and video counts, and whether the viewer follows them, added to their profile. */
    private JsonObject counted(JsonObject u, String userId, int videos, SdkAccounts.Account viewer) {
        u.addProperty("followersCount", followersOf(userId).size());
        u.addProperty("followingCount", server.followingOf(userId).size());
        u.addProperty("videoCount", videos);
        u.addProperty("follow", viewer != null && server.followingOf(viewer.userId).contains(userId) ? 1 : 0);
        return u;
    }

    /** The profile of an account or of a user of the community's data file (counted the same way), or null. */
    private JsonObject user(String userId, SdkAccounts.Account viewer) {
        SdkAccounts.Account a = server.accounts.accountById(userId);
        if (a != null) return user(a, viewer);
        JsonObject member = server.community.user(userId);
        if (member == null) return null;
        int videos = 0;
        for (JsonObject v : server.community.publishedVideos()) if (userId.equals(CommunityRoutes.str(v, "userId"))) videos++;
        return counted(member.deepCopy(), userId, videos, viewer);
    }

    private void details(HttpExchange ex, SdkAccounts.Account me, String userId) throws IOException {
        String id = userId == null || userId.isEmpty() ? me.userId : userId;
        JsonObject profile = user(id, me);
        if (profile == null) {
            server.send(ex, 404, SdkServer.status("error", SdkAccounts.USER_NOT_FOUND, "User not found"));
            return;
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "User details");
        RewardSettings.addOwnPoints(profile, id, me == null ? null : me.userId, server.community);
        body.add("result", profile);
        server.send(ex, 200, body);
    }

    private void page(HttpExchange ex, Set<String> ids, Map<String, String> q) throws IOException {
        // The lists page by number: the app's "offset" is the 1-based page (UserApi's page), 0 reads as the first.
        int limit = number(q.get("limit"), 20), page = Math.max(1, number(q.get("offset"), 1));
        List<String> all = new ArrayList<>(ids);
        JsonArray users = new JsonArray();
        SdkAccounts.Account viewer = server.accounts.accountById(server.sessionOf(ex).userId);
        for (int i = (page - 1) * limit; i < all.size() && users.size() < limit; i++) {
            JsonObject u = user(all.get(i), viewer);
            if (u != null) users.add(u);
        }
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Users");
        body.addProperty("page", page);
        body.addProperty("perPage", limit);
        body.addProperty("total", all.size());
        body.add("result", users);
        server.send(ex, 200, body);
    }

    private void follow(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject req = SdkAccounts.body(ex);
        String target = SdkAccounts.text(req, "followingId");
        boolean follow = req.has("isFollow") && !req.get("isFollow").isJsonNull() && req.get("isFollow").getAsInt() == 1;
        JsonObject out = new JsonObject();
        if (target.equals(me.userId)) {
            out.addProperty("message", "You cannot follow yourself");
            out.addProperty("statusCode", SdkAccounts.INVALID_PARAMS);
            out.addProperty("success", false);
            server.send(ex, 400, out);
            return;
        }
        if (server.community.user(target) == null) {
            out.addProperty("message", "User not found");
            out.addProperty("statusCode", SdkAccounts.USER_NOT_FOUND);
            out.addProperty("success", false);
            server.send(ex, 404, out);
            return;
        }
        if (follow && (server.blockedBy(me.userId).contains(target) || server.blockedBy(target).contains(me.userId))) {
            out.addProperty("message", "Blocked user");
            out.addProperty("statusCode", FORBIDDEN);
            out.addProperty("success", false);
            server.send(ex, 403, out);
            return;
        }
        server.setFollowing(me.userId, target, follow);
        out.addProperty("message", follow ? "Followed" : "Unfollowed");
        out.addProperty("statusCode", SdkServer.DATA_FOUND);
        out.addProperty("success", true);
        server.send(ex, 200, out);
    }

    private void editProfile(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject req = SdkAccounts.body(ex);
        String userName = SdkAccounts.text(req, "userName");
        if (!userName.isEmpty() && taken(userName, me)) {
            server.send(ex, 409, SdkServer.status("error", SdkAccounts.USER_NAME_EXIST, "Username already exists"));
            return;
        }
        if (!userName.isEmpty()) me.userName = userName;
        if (req.has("fullName")) me.fullName = SdkAccounts.text(req, "fullName");
        if (req.has("description")) me.description = SdkAccounts.text(req, "description");
        if (req.has("profileImageUrl")) me.profileImageUrl = SdkAccounts.text(req, "profileImageUrl");
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Profile updated");
        body.add("result", user(me, me));
        server.send(ex, 200, body);
    }

    private boolean taken(String userName, SdkAccounts.Account me) {
        for (SdkAccounts.Account a : server.accounts.all()) {
            if (a != me && a.userName.equalsIgnoreCase(userName)) return true;
        }
        return false;
    }

    private void available(HttpExchange ex, SdkAccounts.Account me, String keyword) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("available", keyword != null && !keyword.trim().isEmpty() && !taken(keyword.trim(), me));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Username checked");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void suggest(HttpExchange ex, String email) throws IOException {
        String base = email == null ? "user" : email.replaceAll("@.*$", "").replaceAll("[^A-Za-z0-9_]", "_");
        if (base.isEmpty()) base = "user";
        String name = base;
        for (int n = 1; taken(name, null); n++) name = base + n;
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Suggested username");
        body.addProperty("result", name);
        server.send(ex, 200, body);
    }

    private void block(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject req = SdkAccounts.body(ex);
        String target = SdkAccounts.text(req, "blockUserId");
        boolean block = req.has("block") && req.get("block").getAsBoolean();
        if (target.equals(me.userId) || server.community.user(target) == null) {
            server.send(ex, 400, SdkServer.status("error", SdkAccounts.INVALID_PARAMS, "Cannot block this user"));
            return;
        }
        server.setBlocked(me.userId, target, block);
        if (block) {
            server.setFollowing(me.userId, target, false);
            server.setFollowing(target, me.userId, false);
        }
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, block ? "User blocked" : "User unblocked"));
    }

    private void blockedIds(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject result = new JsonObject();
        result.add("blockedUser", SdkServer.ids(server.blockedBy(me.userId)));
        result.add("blockedByUser", SdkServer.ids(server.blockersOf(me.userId)));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Blocked users");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void blockedUsers(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject result = new JsonObject();
        result.add("blockedUser", users(server.blockedBy(me.userId)));
        result.add("blockedByUser", users(server.blockersOf(me.userId)));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Blocked users");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private JsonArray users(Set<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : new TreeSet<>(ids)) {
            SdkAccounts.Account a = server.accounts.accountById(id);
            if (a == null) {
                // a user of the community's data file
                if (server.community.user(id) != null) out.add(server.community.user(id).deepCopy());
                continue;
            }
            JsonObject u = new JsonObject();
            u.addProperty("userId", a.userId);
            u.addProperty("userName", a.userName);
            u.addProperty("fullName", a.fullName);
            u.addProperty("email", a.email);
            u.addProperty("profileImageUrl", a.profileImageUrl);
            out.add(u);
        }
        return out;
    }

    private void changePassword(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject req = SdkAccounts.body(ex);
        String oldPassword = SdkAccounts.text(req, "oldPassword");
        String newPassword = SdkAccounts.text(req, "newPassword");
        if (me.passwordHash == null || !MessageDigest.isEqual(me.passwordHash.getBytes(StandardCharsets.UTF_8),
                SdkAccounts.hash(oldPassword).getBytes(StandardCharsets.UTF_8))) {
            server.send(ex, 400, SdkServer.status("error", SdkAccounts.INCORRECT_PASSWORD, "Incorrect password"));
            return;
        }
        if (newPassword.isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", SdkAccounts.INVALID_PARAMS, "newPassword is required"));
            return;
        }
        me.passwordHash = SdkAccounts.hash(newPassword);
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, "Password changed"));
    }

    private void editPhoto(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        byte[] image;
        try {
            image = java.util.Base64.getDecoder().decode(SdkAccounts.text(SdkAccounts.body(ex), "baseString64"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        boolean png = image.length > 8 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xFF && (image[1] & 0xff) == 0xD8;
        if (!png && !jpeg) {
            server.send(ex, 400, SdkServer.status("error", SdkAccounts.INVALID_PARAMS, "Not a PNG or JPEG image"));
            return;
        }
        photos.put(me.userId, image);
        me.profileImageUrl = server.baseUrl() + PHOTO_PATH.substring(1) + me.userId;
        JsonObject result = new JsonObject();
        result.addProperty("imageUrl", me.profileImageUrl);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Profile image updated");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    /** The reports recorded, oldest first. */
    List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private void reasons(HttpExchange ex) throws IOException {
        JsonObject result = new JsonObject();
        result.add("commentReportsOption", strings(COMMENT_REASONS));
        result.add("videoReportsOption", strings(VIDEO_REASONS));
        result.add("userReportsOption", strings(USER_REASONS));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Report reasons");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private void report(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        JsonObject req = SdkAccounts.body(ex);
        String type = SdkAccounts.text(req, "type");
        String reason = SdkAccounts.text(req, "reason");
        String userId = SdkAccounts.text(req, "userId");
        JsonObject video = type.isEmpty() ? server.community.video(SdkAccounts.text(req, "assetId")) : null;
        if (video != null) type = "video";
        boolean notTheOwner = video != null && !userId.equals(CommunityRoutes.str(video, "userId"));
        List<String> offered = "video".equalsIgnoreCase(type) ? VIDEO_REASONS
                : "comment".equalsIgnoreCase(type) ? COMMENT_REASONS : USER_REASONS;
        if (notTheOwner || userId.equals(me.userId) || (server.accounts.accountById(userId) == null && server.community.user(userId) == null) || !offered.contains(reason)) {
            server.send(ex, 400, SdkServer.status("error", SdkAccounts.INVALID_PARAMS, "This report cannot be made"));
            return;
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", userId);
        kept.addProperty("actingUserId", me.userId);
        kept.addProperty("assetId", SdkAccounts.text(req, "assetId"));
        kept.addProperty("reason", reason);
        kept.addProperty("event", SdkAccounts.text(req, "event"));
        kept.addProperty("type", type);
        kept.addProperty("postId", SdkAccounts.text(req, "postId"));
        reports.add(kept);
        JsonObject body = SdkServer.status("success", REPORT_CREATED, "Report created");
        body.add("result", kept);
        server.send(ex, 200, body);
    }

    private void deleteAccount(HttpExchange ex, SdkAccounts.Account me) throws IOException {
        for (SdkAccounts.Account a : new ArrayList<>(server.accounts.all())) {
            server.setFollowing(a.userId, me.userId, false);
            server.setBlocked(a.userId, me.userId, false);
        }
        server.forgetUser(me.userId);
        server.accounts.remove(me);
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, "Account deleted"));
    }

    private boolean companyPage(HttpExchange ex, String path) throws IOException {
        String key = path.equals("/v1/company/aboutUs") ? "aboutUs"
                : path.equals("/v1/company/privacyPolicy") ? "privacyPolicy"
                : path.equals("/v1/company/termsAndConditions") ? "termsAndConditions" : null;
        if (key == null) return false;
        JsonObject project = server.project(SdkServer.query(ex.getRequestURI().getRawQuery()).get("appId"));
        if (project == null) {
            server.send(ex, 404, SdkServer.status("error", SdkServer.PROJECT_NOT_FOUND, "Project not found"));
            return true;
        }
        JsonObject result = new JsonObject();
        result.add("url", project.get(key));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Page");
        body.add("result", result);
        server.send(ex, 200, body);
        return true;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
