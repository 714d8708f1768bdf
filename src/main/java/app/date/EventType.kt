package app.date

/**
 * The actions a reward rule is earned by, as the project's reward definitions name them in their
 * event field.
 */
enum class EventType(val value: String) {
    LIKE_VIEWER("LIKE_VIEWER"),
    LIKE_POST("LIKE_POST"),
    COMMENT_VIEWER("COMMENT_VIEWER"),
    SHARE_VIEWER("SHARE_VIEWER"),
    CREATE_CONTENT("CREATE_CONTENT"),
    JOIN_CHALLENGE("JOIN_CHALLENGE"),
    FOLLOW_CREATOR("FOLLOW_CREATOR"),
}
