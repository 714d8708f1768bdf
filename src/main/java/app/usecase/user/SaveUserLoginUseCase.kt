/*
 * Passes the login flag to SettingsApi.setPrivateAccount and returns the string form of Unit
 * instead of any result from that call.
 */
package app.usecase.user

import app.api.SettingsApi

class SaveUserLoginUseCase(private val tokenRepository: SettingsApi) {
    suspend fun execute(isLogin: Boolean): String? {
        tokenRepository.setPrivateAccount(isLogin)
        return Unit.toString()
    }
}
