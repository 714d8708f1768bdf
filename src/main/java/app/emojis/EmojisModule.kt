/*
 * Factory methods that assemble the emoji screen's adapter, view model, layout manager and
 * navigator; the adapter starts from an empty list and receives both the main and the emoji
 * navigator.
 */
package app.emojis

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.concurrent.dispatchers.Dispatchers
import emoji.EmojiAdapter
import app.home.MainNavigator
import app.repository.AppRepository

class EmojisModule {

    fun provideEmojisAdapter(mainNavigator: MainNavigator, emojiPageNavigator: EmojiNavigator): EmojiAdapter {
        return EmojiAdapter(ArrayList(), mainNavigator, emojiPageNavigator)
    }

    fun provideEmojisViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): EmojisViewModel {
        return EmojisViewModel(dataManager, schedulerProvider)
    }

    fun provideLayoutManager(fragment: EmojisFragment): LinearLayoutManager {
        // requireContext throws when the fragment is not attached, so this can only be called
        // after attachment.
        return LinearLayoutManager(fragment.requireContext())
    }

    fun provideEmojiNavigator(fragmentManager: FragmentManager): EmojiNavigator {
        return EmojiNavigator(fragmentManager)
    }
}
