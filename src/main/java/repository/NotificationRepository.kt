package repository

import session.UserSession

/** What the notification screen asks of the module when the server says the user was made inactive. */
interface NotificationRepository {
    suspend fun userInactiveRoutine()
}

/** The user is signed out on this device: the session forgets the user and its tokens. */
class InactiveUserRepository(private val session: UserSession) : NotificationRepository {
    override suspend fun userInactiveRoutine() {
        session.setLoggedIn(false)
        session.clearUser()
        session.clearTokens()
    }
}
