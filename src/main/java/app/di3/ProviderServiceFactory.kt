package app.di3

import app.api.ChatApi
import media.ChatRepository
import sx.p_2

object ProviderServiceFactory : p_2<oz.a_2, lz.a_2, ChatRepository> {
    /**
     * ChatRepository is imported from package media, as is SoundRepository in
     * HistoryServiceFactory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2) : ChatRepository {
        return ChatRepository(factory.g(ChatApi::class, null, null))
    }
}
