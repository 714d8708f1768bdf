/*
 * Builds a media ChatRepository around the ChatApi that Koin resolves from the supplied scope.
 */
package app.di3

import app.api.ChatApi
import media.ChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderServiceFactory : (Scope, ParametersHolder) -> ChatRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder) : ChatRepository {
        // Resolves the ChatApi with no qualifier or parameters.
        return ChatRepository(factory.get(ChatApi::class, null, null))
    }
}
