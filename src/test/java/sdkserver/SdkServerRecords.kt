package sdkserver

import com.google.gson.JsonObject

/** What the SDK stand-in recorded, read by tests: the reports made, oldest first. */
fun SdkServer.reportsMade(): List<JsonObject> = profiles.reports()

/** The users [userId] blocked at the stand-in. */
fun SdkServer.usersBlockedBy(userId: String): Set<String> = blockedBy(userId)

/** The users [userId] follows at the stand-in. */
fun SdkServer.usersFollowedBy(userId: String): Set<String> = followingOf(userId)

/** The push tokens [userId] registered at the stand-in, by device id. */
fun SdkServer.pushTokensOf(userId: String): Map<String, String> = community.pushTokensOf(userId)
