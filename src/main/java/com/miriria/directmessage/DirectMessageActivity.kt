package com.miriria.directmessage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat.model.MessageData as ChatItem
import com.telvora.R
import common.FragmentNavigator
import enums.Environment2 as EnvironmentType
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import databinding.ActivityDirectMessageBinding
import app.di.directMessageModule
import app.directmessage.ui.MessageListFragment as ChatListFragment
import app.directmessage.ui.ChatWindowFragment as MessageChatFragment
import com.miriria.directmessage.listener.OnUserSelectedListener
import app.session.SessionConfig as ConfigModule
import app.di.sharedModule as baseModule

/**
 * Open so it can be subclassed; it also serves as the user-selection listener for its fragments.
 */
open class DirectMessageActivity : AppCompatActivity(), OnUserSelectedListener {

    /**
     * Lazy injection defers the Koin lookup until the first .value access, which is after the init
     * block has run.
     */
    val configModule: Lazy<ConfigModule> =
        KoinJavaComponent.inject(ConfigModule::class.java, named("config_module"))

    /**
     * Runs at construction, before onCreate, so both modules are registered before any fragment or
     * dependency is resolved.
     */
    init {
        loadKoinModules(directMessageModule + baseModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize ViewBinding for the activity layout
        val binding = ActivityDirectMessageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    /**
     * Opens a chat conversation for the given item.
     * 
     * @param item The chat item to open
     */
    fun openMessage(item: ChatItem) {
        // Open the message chat screen
        FragmentNavigator.addFragment(
            this, MessageChatFragment.newInstance(item),
            R.id.container,
            true
        )
    }

    /**
     * Opens the chat list screen showing all conversations.
     * Also stores the chat socket URL for the configured environment.
     */
    fun openChatList() {
        // Open the chat list screen
        FragmentNavigator.addFragment(
            this, ChatListFragment.newInstance(),
            R.id.container,
            true
        )
        
        // Pick the chat socket URL for the configured environment
        val envConfig = configModule.value.configModel.environmentConfig
        // Only an exact match with DEV picks the dev server. Any other value, including an unset
        // one, gets the non-dev URL. The Koin property is written after the fragment has been
        // handed to the navigator.
        val socketURL = if (EnvironmentType.DEV.label == envConfig) {
            "https://dev-chat-server.example"
        } else {
            "https://chat.example"
        }
        
        // Store the socket URL as a Koin property
        KoinJavaComponent.getKoin().setProperty(
            "miriria_socket_url",
            socketURL
        )
    }
    
    /**
     * Opens a chat conversation with a specific user.
     * Also stores the chat socket URL for the configured environment.
     * 
     * @param userName The username of the user to chat with
     * @param userId The user ID
     * @param fullName The user's full name
     */
    fun openChatWithUser(userName: String, userId: String?, fullName: String) {
        // Open the message chat screen directly
        FragmentNavigator.addFragment(
            this, MessageChatFragment.newInstanceForUser(userName, userId, fullName),
            R.id.container,
            true
        )
        
        // Pick the chat socket URL for the configured environment
        val envConfig = configModule.value.configModel.environmentConfig
        // Same environment choice as openChatList. Keep the two in step if the URLs or the
        // property key change.
        val socketURL = if (EnvironmentType.DEV.label == envConfig) {
            "https://dev-chat-server.example"
        } else {
            "https://chat.example"
        }
        
        // Store the socket URL as a Koin property
        KoinJavaComponent.getKoin().setProperty(
            "miriria_socket_url",
            socketURL
        )
    }

    // Called when a user is selected; no action is needed here
    override fun onUserSelected(userId: String) {
    }
}
