/*
 * Dagger module that builds the emoji adapter starting from an empty list, and the detail view
 * model from the repository and dispatchers. Neither provider is scoped, so each injection gets a
 * new instance.
 */
package emoji2

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import emoji3.EmojiAdapter

@Module
class EmojiModule {

    @Provides
    fun createEmojisAdapter(): EmojiAdapter{
        return EmojiAdapter(arrayListOf())
    }

    @Provides
    fun createEmojiViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): EmojiDetailViewModel {
        return EmojiDetailViewModel(dataManager, schedulerProvider)
    }
}
