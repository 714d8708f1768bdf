package session

/** Whether the server still counts the signed-in user as active (a USER_INACTIVE notification turns it off). */
fun UserSession.updateUserActiveStatus(active: Boolean) {
    prefs.edit().putBoolean("user_active", active).apply()
}

fun UserSession.isUserActive(): Boolean = prefs.getBoolean("user_active", true)
