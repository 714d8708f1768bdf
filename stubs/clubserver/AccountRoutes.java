// Stand-in for the club backend's account routes that ClubServer did not answer (part clubaccount): sending the
// e-mail verification link again. Works on ClubServer's own users (kept by mobile number); at most three sends per
// address, as the app's resend page counts them.
package clubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {
    static final int MAX_RESENDS = 3;
    private final Map<String, JsonObject> users;
    private final Map<String, Integer> resends = new HashMap<>();

    AccountRoutes(Map<String, JsonObject> users) {
        this.users = users;
    }

    /** The answer to an account route, or null when the route is not one of these. */
    JsonObject route(String method, String path, JsonObject body) {
        if ("POST /users/resend-email".equals(method + " " + path)) {
            return resendEmail(body.getAsJsonObject("data"));
        }
        return null;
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
