package di2

import com.miriria.data.network.api.DMApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.dm.DirectMessageRepositoryImpl

object DirectMessageFactory : (Scope, DefinitionParameters) -> DirectMessageRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DirectMessageRepositoryImpl {
        // Each request yields a new DirectMessageRepositoryImpl over the resolved DMApi and the
        // value of u0.b().
        return DirectMessageRepositoryImpl(p1.get<DMApi>(), u0.b())
    }

}
