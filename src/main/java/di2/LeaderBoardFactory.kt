/*
 * A Koin definition function that builds a LeaderBoardRepositoryImpl. It takes LeaderBoardApi from
 * the resolving scope and runs on Dispatchers.IO. The definition parameters are not read.
 */
package di2

import app.notification.LeaderBoardRepositoryImpl
import com.miriria.data.network.api.LeaderBoardApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object LeaderBoardFactory : (Scope, DefinitionParameters) -> LeaderBoardRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): LeaderBoardRepositoryImpl {
        return LeaderBoardRepositoryImpl(scope.get<LeaderBoardApi>(), Dispatchers.IO)
    }
}
