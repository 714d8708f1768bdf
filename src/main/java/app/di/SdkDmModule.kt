package app.di

import app.api.ChatApi
import app.di4.SocketClientProvider
import app.directmessage.DirectMessageViewModel
import app.socket.SocketClient
import di2.LocalStorageFactory
import directmessageusecase.ConnectUseCase
import directmessageusecase.DisconnectUseCase
import directmessageusecase.IsActiveUseCase
import directmessageusecase.MessageReadUseCase
import directmessageusecase.SendMessageUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * the chat window's socket side, loaded by DirectMessageActivity (and listed in
 * getModules). A chat window's view model gets its own chat socket (SocketConnection, built by
 * SocketClientProvider on the "miriria_socket_url" the activity sets, or on "miriria_chat_url"
 * when the host set SdkConfig.Builder.chatUrl) behind ChatApi (SocketRepositoryImp, built by
 * di2.LocalStorageFactory); its four socket use cases share that one connection. The HTTP side
 * (rooms, messages, read) is sdkDirectMessageModule's.
 */
val directMessageModule: Module = module {
    factory<SocketClient> { SocketClientProvider(this, it) }
    factory<ChatApi>(definition = LocalStorageFactory)
    factory { MessageReadUseCase(get()) }
    viewModel {
        val chatApi = get<ChatApi>()
        DirectMessageViewModel(
            ConnectUseCase(chatApi),
            DisconnectUseCase(chatApi),
            IsActiveUseCase(chatApi),
            SendMessageUseCase(chatApi),
            get(),
            get()
        )
    }
}
