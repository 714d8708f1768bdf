/*
 * Part of the stand-in for the short-video module's backend (see SdkServer): what the rewards screens read
 * outside the reward routes of CommunityRoutes (points history, coupons, redeeming).
 *   - GET /v1/user/config: a project whose settings switch rewards on ("rewards": {"enable": true}) also gets
 *     its reward rules as "rewardDefinition": one entry per rule CommunityRoutes earns points by (the data
 *     file's rewardRules), each earning its points for every single action (eventCount 1).
 *   - GET /v1/user/profile/userDetails: the signed-in user's own profile carries their point balance as
 *     "rewardPoints" (the sum of their point entries); other users' profiles do not show it.
 */
package sdkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class RewardSettings {

    private RewardSettings() {
    }

    /** The project's settings as answered: with the reward rules when its rewards are on. */
    static JsonElement settings(JsonElement projectSettings, CommunityRoutes community) {
        if (projectSettings == null || !projectSettings.isJsonObject()) return new JsonObject();
        JsonObject out = projectSettings.getAsJsonObject().deepCopy();
        JsonObject rewards = out.has("rewards") && out.get("rewards").isJsonObject() ? out.getAsJsonObject("rewards") : null;
        if (rewards == null || !rewards.has("enable") || !rewards.get("enable").getAsBoolean()) return out;
        JsonArray definitions = new JsonArray();
        for (Map.Entry<String, Integer> rule : community.rewardRules().entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("event", rule.getKey());
            d.addProperty("userType", "user");
            d.addProperty("eventCount", 1);
            d.addProperty("pointsEarned", rule.getValue());
            d.addProperty("prevEventCount", 0);
            d.addProperty("prevPointsEarned", 0);
            definitions.add(d);
        }
        out.add("rewardDefinition", definitions);
        return out;
    }

    /** Adds the balance to a profile answer when the viewer looks at their own profile. */
    static void addOwnPoints(JsonObject profile, String userId, String viewerId, CommunityRoutes community) {
        if (userId != null && userId.equals(viewerId)) {
            profile.addProperty("rewardPoints", community.balance(userId));
        }
    }
}
