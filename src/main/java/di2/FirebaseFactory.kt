package di2

import com.miriria.data.network.api.FirebaseApi
import kotlinx.coroutines.Dispatchers
import firebase.FirebaseRepositoryImpl
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FirebaseFactory : (Scope, DefinitionParameters) -> FirebaseRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): FirebaseRepositoryImpl {
        // FirebaseApi must be resolvable, and Dispatchers.IO is called again for each new repository.
        return FirebaseRepositoryImpl(scope.get<FirebaseApi>(), Dispatchers.IO)
    }
}
