/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): the accounts. It keeps the users that
 * sign up (e-mail, name, user name, password hash), checks e-mails and passwords, opens a user session on sign-in
 * (and a new one for its refresh token) and records the password-reset mails it would send.
 *
 *   POST /v1/user/signup                {email, fullName, password, userName, deviceId, deviceType, ...}
 *       2003 on success; 4091 when the e-mail has an account, 4002 when the user name is taken,
 *       4001 when e-mail, password or user name is missing.
 *   POST /v1/user/signin                {email, password, deviceId, autoCreate, ...}
 *       2001 with the user and a new user session's token; 4041 (404) for an unknown e-mail (with autoCreate, an
 *       unknown e-mail is signed up first, its user name taken from the e-mail), 4008 (401) for a wrong password.
 *   POST /v1/social-login               {email, fullName, userId, userName, socialType, ...}
 *       signs in the account of that e-mail, creating it on first use (no password), 2001 as sign-in.
 *   GET  /v1/user/community/check?email=E    2001 with {accountCreated, communityAccess (a well-formed address)}.
 *   GET  /v1/user/email/forgot-password?email=E   2001 and a reset mail recorded; 4041 (404) for an unknown e-mail.
 *   POST /v1/user/refreshToken         {refreshToken}: a sign-in's refresh token gives 2001 with a new session of
 *       that user, project and device ({token, accessToken: the refresh token, which stays good for the user}); a
 *       project validation's refresh token (its accessToken) gives a new guest session ({guestToken, accessToken:
 *       the refresh token}); both renew a session that has ended (SdkServer.endSession); 4001 (400) when it is
 *       missing, 4041 (404) when unknown or its user is deleted.
 */
package sdkserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SdkAccounts {

    static final int SIGNUP_SUCCESS = 2003;
    static final int INVALID_PARAMS = 4001;
    static final int USER_NAME_EXIST = 4002;
    static final int INCORRECT_PASSWORD = 4008;
    static final int USER_NOT_FOUND = 4041;
    static final int EMAIL_CONFLICT = 4091;

    /** A signed-up user. */
    static final class Account {
        final String userId;
        final String email;
        volatile String userName;
        volatile String fullName;
        volatile String passwordHash;
        final String socialType;
        volatile String description = "";
        volatile String profileImageUrl = "";

        Account(String userId, String email, String userName, String fullName, String passwordHash, String socialType) {
            this.userId = userId;
            this.email = email;
            this.userName = userName;
            this.fullName = fullName;
            this.passwordHash = passwordHash;
            this.socialType = socialType;
        }
    }

    private final SdkServer server;
    /** By lower-case e-mail. */
    private final Map<String, Account> byEmail = new ConcurrentHashMap<>();
    private final List<String> resetMails = Collections.synchronizedList(new ArrayList<>());
    /** A sign-in's or a validation's refresh token -> the latest session from it. */
    private final Map<String, SdkServer.Session> refreshTokens = new ConcurrentHashMap<>();

    SdkAccounts(SdkServer server) {
        this.server = server;
    }

    /** Answers the request when its path is an account endpoint; false otherwise. */
    boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("POST".equals(method) && "/v1/user/signup".equals(path)) {
            signUp(ex);
        } else if ("POST".equals(method) && "/v1/user/signin".equals(path)) {
            signIn(ex);
        } else if ("POST".equals(method) && "/v1/social-login".equals(path)) {
            socialLogin(ex);
        } else if ("GET".equals(method) && "/v1/user/community/check".equals(path)) {
            check(ex);
        } else if ("GET".equals(method) && "/v1/user/email/forgot-password".equals(path)) {
            forgotPassword(ex);
        } else if ("POST".equals(method) && "/v1/user/refreshToken".equals(path)) {
            refresh(ex);
        } else {
            return false;
        }
        return true;
    }

    /** A new refresh token that renews {@code session}'s user (or guest), project and device. */
    String issueRefreshToken(SdkServer.Session session) {
        String refreshToken = UUID.randomUUID().toString();
        refreshTokens.put(refreshToken, session);
        return refreshToken;
    }

    /** The e-mails a password reset was sent to, in order. */
    List<String> resetMails() {
        return new ArrayList<>(resetMails);
    }

    Account account(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase());
    }

    void remove(Account a) {
        byEmail.remove(a.email.toLowerCase());
    }

    java.util.Collection<Account> all() {
        return byEmail.values();
    }

    Account accountById(String userId) {
        for (Account a : byEmail.values()) if (a.userId.equals(userId)) return a;
        return null;
    }

    private void signUp(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String email = text(req, "email");
        String password = text(req, "password");
        String userName = text(req, "userName");
        if (email.isEmpty() || password.isEmpty() || userName.isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", INVALID_PARAMS, "email, password and userName are required"));
            return;
        }
        synchronized (byEmail) {
            if (account(email) != null) {
                server.send(ex, 409, SdkServer.status("error", EMAIL_CONFLICT, "An account with this email already exists"));
                return;
            }
            for (Account a : byEmail.values()) {
                if (a.userName.equalsIgnoreCase(userName)) {
                    server.send(ex, 409, SdkServer.status("error", USER_NAME_EXIST, "Username already exists"));
                    return;
                }
            }
            byEmail.put(email.trim().toLowerCase(), new Account(UUID.randomUUID().toString(), email.trim(), userName,
                    text(req, "fullName"), hash(password), null));
        }
        server.send(ex, 200, SdkServer.status("success", SIGNUP_SUCCESS, "Signup successful"));
    }

    private void signIn(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        Account a = account(text(req, "email"));
        if (a == null && req.has("autoCreate") && req.get("autoCreate").getAsBoolean()) {
            a = autoCreate(req);
        }
        if (a == null) {
            server.send(ex, 404, SdkServer.status("error", USER_NOT_FOUND, "User not found"));
            return;
        }
        if (a.passwordHash == null || !MessageDigest.isEqual(a.passwordHash.getBytes(StandardCharsets.UTF_8),
                hash(text(req, "password")).getBytes(StandardCharsets.UTF_8))) {
            server.send(ex, 401, SdkServer.status("error", INCORRECT_PASSWORD, "Incorrect password"));
            return;
        }
        answerSession(ex, a, text(req, "deviceId"));
    }

    /** Signs up the e-mail of an auto sign-in (a host's own user) with its password; null when e-mail or password is missing. */
    private Account autoCreate(JsonObject req) {
        String email = text(req, "email");
        if (email.isEmpty() || text(req, "password").isEmpty()) return null;
        synchronized (byEmail) {
            Account a = account(email);
            if (a == null) {
                String name = email.substring(0, Math.max(1, email.indexOf('@')));
                String userName = name;
                for (int n = 2; userNameTaken(userName); n++) userName = name + n;
                a = new Account(UUID.randomUUID().toString(), email.trim(), userName, text(req, "fullName"),
                        hash(text(req, "password")), null);
                byEmail.put(email.trim().toLowerCase(), a);
            }
            return a;
        }
    }

    private boolean userNameTaken(String userName) {
        for (Account a : byEmail.values()) if (a.userName.equalsIgnoreCase(userName)) return true;
        return false;
    }

    private void socialLogin(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String email = text(req, "email");
        String socialType = text(req, "socialType");
        if (email.isEmpty() || socialType.isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", INVALID_PARAMS, "email and socialType are required"));
            return;
        }
        Account a;
        synchronized (byEmail) {
            a = account(email);
            if (a == null) {
                String userName = text(req, "userName").isEmpty() ? email.substring(0, Math.max(1, email.indexOf('@'))) : text(req, "userName");
                a = new Account(UUID.randomUUID().toString(), email.trim(), userName, text(req, "fullName"), null, socialType);
                byEmail.put(email.trim().toLowerCase(), a);
            }
        }
        answerSession(ex, a, text(req, "deviceId"));
    }

    private void answerSession(HttpExchange ex, Account a, String deviceId) throws IOException {
        SdkServer.Session session = server.openUserSession(a.userId, deviceId);
        JsonObject result = new JsonObject();
        result.addProperty("userId", a.userId);
        result.addProperty("fullName", a.fullName);
        result.addProperty("userName", a.userName);
        result.addProperty("email", a.email);
        result.addProperty("description", a.description);
        result.addProperty("profileImageUrl", a.profileImageUrl);
        result.addProperty("token", session.token);
        result.addProperty("refreshToken", issueRefreshToken(session));
        result.add("blockedUser", SdkServer.ids(server.blockedBy(a.userId)));
        result.add("blockedByUser", SdkServer.ids(server.blockersOf(a.userId)));
        result.add("followingList", SdkServer.ids(server.followingOf(a.userId)));
        result.addProperty("creator", true);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Signed in");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void refresh(HttpExchange ex) throws IOException {
        String token = text(body(ex), "refreshToken");
        if (token.isEmpty()) {
            server.send(ex, 400, SdkServer.status("error", INVALID_PARAMS, "refreshToken is required"));
            return;
        }
        SdkServer.Session old = refreshTokens.get(token);
        if (old == null || (!old.guest && accountById(old.userId) == null)) {
            server.send(ex, 404, SdkServer.status("error", USER_NOT_FOUND, "Refresh token not found"));
            return;
        }
        SdkServer.Session renewed = server.renewSession(old);
        refreshTokens.put(token, renewed);
        JsonObject result = new JsonObject();
        result.addProperty(old.guest ? "guestToken" : "token", renewed.token);
        result.addProperty("accessToken", token);
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, "Token refreshed");
        body.add("result", result);
        server.send(ex, 200, body);
    }

    private void check(HttpExchange ex) throws IOException {
        String email = SdkServer.query(ex.getRequestURI().getRawQuery()).get("email");
        Account a = account(email);
        JsonObject result = new JsonObject();
        result.addProperty("accountCreated", a != null);
        // The project's community is open: any well-formed address may join it (sign in or sign up).
        result.addProperty("communityAccess", email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
        JsonObject body = SdkServer.status("success", SdkServer.DATA_FOUND, a != null ? "Account exists" : "No account");
        body.add("result", result);
        body.addProperty("success", true);
        server.send(ex, 200, body);
    }

    private void forgotPassword(HttpExchange ex) throws IOException {
        Account a = account(SdkServer.query(ex.getRequestURI().getRawQuery()).get("email"));
        if (a == null) {
            server.send(ex, 404, SdkServer.status("error", USER_NOT_FOUND, "User not found"));
            return;
        }
        resetMails.add(a.email);
        server.send(ex, 200, SdkServer.status("success", SdkServer.DATA_FOUND, "Password reset link sent to " + a.email));
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("miriria:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
