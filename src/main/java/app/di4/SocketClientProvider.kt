package app.di4

import app.socket.SocketConnection
import tokenstorage.TokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SocketClientProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SocketConnection {
        // Koin throws if miriria_socket_url is undefined; the connection receives TokenStorage
        // from this scope.
        val socketConnection = SocketConnection(scope.getPropertyOrNull("miriria_chat_url") ?: scope.getProperty("miriria_socket_url"), scope.get<TokenStorage>())

        return socketConnection
    }
}
