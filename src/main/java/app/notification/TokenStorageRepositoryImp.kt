/*
 * Implements SettingsApi by writing each setting straight into TokenStorage, one storage call per
 * method, with no validation or transformation. Nullable values such as displayName, city or theme
 * are forwarded as null. setEmailEnabled and setPushEnabled return whatever the storage call
 * returns, while the other setters complete once the store call returns.
 */
package app.notification

import app.api.SettingsApi
import app.token.TokenStorage

class TokenStorageRepositoryImp(
    private val tokenStorage: TokenStorage
) : SettingsApi {

    override suspend fun setDisplayName(displayName: String?) {
        tokenStorage.setDisplayName(displayName)
        Result.success(true)
    }

    override suspend fun setPrivateAccount(isPrivate: Boolean) {
        tokenStorage.setPrivateAccount(isPrivate)
        Result.success(true)
    }

    override suspend fun setCity(city: String?) {
        tokenStorage.setCity(city)
        Result.success(true)
    }

    override suspend fun setEmailEnabled(enabled: Boolean) =
        tokenStorage.setEmailEnabled(enabled)

    override suspend fun setCountry(country: String?) {
        tokenStorage.setCountry(country)
        Result.success(true)
    }

    override suspend fun setLanguage(language: String?) {
        tokenStorage.setLanguage(language)
        Result.success(true)
    }

    override suspend fun setPushEnabled(enabled: Boolean) =
        tokenStorage.setPushEnabled(enabled)

    override suspend fun setTheme(theme: String?) {
        tokenStorage.setTheme(theme)
        Result.success(true)
    }
}
