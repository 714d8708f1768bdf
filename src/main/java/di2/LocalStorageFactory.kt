/*
 * Builds a SocketRepositoryImp for Koin from the SocketClient resolved in the same scope. It takes
 * no dispatcher and ignores definition parameters.
 */
package di2

import app.notification.SocketRepositoryImp
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import app.socket.SocketClient

object LocalStorageFactory : (Scope, DefinitionParameters) -> SocketRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): SocketRepositoryImp {
        return SocketRepositoryImp(scope.get<SocketClient>())
    }

}
