/*
 * Stores the token through SettingsApi.setCity and returns the string form of Unit instead of any
 * result from that call.
 */
package app.usecase.user

import app.api.SettingsApi

class SaveUserRefreshTokenUseCase(private val tokenRepository: SettingsApi) {
    suspend fun execute(token: String?): String {
        tokenRepository.setCity(token)
        return Unit.toString()
    }
}
