package di2

import com.miriria.data.network.api.DMApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import repository.dm.DirectMessageRepositoryImpl

object DirectMessageFactory : (Scope, DefinitionParameters) -> DirectMessageRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): DirectMessageRepositoryImpl {
        // Each request yields a new DirectMessageRepositoryImpl over the resolved DMApi and the
        // value of Dispatchers.IO.
        return DirectMessageRepositoryImpl(scope.get<DMApi>(), Dispatchers.IO)
    }

}
