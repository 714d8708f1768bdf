// Stand-in for the club backend's account routes that ClubServer did not answer: sending the
// e-mail verification link again. Works on ClubServer's own users (kept by mobile number); at most three sends per
// address, as the app's resend page counts them. Changing the signed-in user's password (the account
// keeps it here, per user guid, not in the profile record the other routes hand out).
package clubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {
    static final int MAX_RESENDS = 3;
    private final Map<String, JsonObject> users;
    private final Map<String, Integer> resends = new HashMap<>();
    /** each account's password, per user guid; an account signed up by OTP has none yet. */
    private final Map<String, String> passwords = new HashMap<>();

    /** ClubServer's own index of its users' guids (guid → mobile number). */
    private final Map<String, String> mobileOfGuid;

    AccountRoutes(Map<String, JsonObject> users, Map<String, String> mobileOfGuid) {
        this.users = users;
        this.mobileOfGuid = mobileOfGuid;
    }

    /** The answer to an account route, or null when the route is not one of these. */
    JsonObject route(String method, String path, JsonObject body) {
        if ("POST /users/resend-email".equals(method + " " + path)) {
            return resendEmail(body.getAsJsonObject("data"));
        }
        return null;
    }

    /** The password an account keeps (by user guid); null when it has none. */
    String passwordOf(String userGuid) {
        return passwords.get(userGuid);
    }

    /**
     * POST /users/change-password for the user the user_guid header names (or the body's user_guid).
     * The new password must match its confirmation; an account that has a password refuses a wrong old one.
     */
    JsonObject changePassword(JsonObject request, String headerGuid) {
        String guid = known(headerGuid) ? headerGuid : text(request, "user_guid");
        if (!known(guid)) {
            return answer("0", "No account for this user, sign in again", null);
        }
        String password = text(request, "password");
        if (password == null || password.isEmpty() || !password.equals(text(request, "confirm_password"))) {
            return answer("0", "New password and confirm password does not match", null);
        }
        String current = passwords.get(guid);
        if (current != null && !current.equals(text(request, "old_password"))) {
            return answer("0", "Old password is incorrect", null);
        }
        passwords.put(guid, password);
        return answer("1", "Password changed successfully", null);
    }

    private boolean known(String guid) {
        return guid != null && mobileOfGuid.containsKey(guid);
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private JsonObject resendEmail(JsonObject request) {
        String email = request != null && request.has("email_id") && !request.get("email_id").isJsonNull()
                ? request.get("email_id").getAsString() : "";
        boolean known = false;
        for (JsonObject user : users.values()) {
            if (user.has("email_id") && !user.get("email_id").isJsonNull() && user.get("email_id").getAsString().equalsIgnoreCase(email)) {
                known = true;
                break;
            }
        }
        if (!known) {
            return answer("0", "No account for this e-mail id", null);
        }
        int sent = resends.getOrDefault(email.toLowerCase(), 0);
        if (sent >= MAX_RESENDS) {
            return answer("0", "You have reached the maximum attempts", sent);
        }
        resends.put(email.toLowerCase(), sent + 1);
        return answer("1", "Verification e-mail sent to " + email, sent + 1);
    }

    private static JsonObject answer(String status, String message, Integer attempts) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("message", message);
        if (attempts != null) {
            data.addProperty("attempts", attempts);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
