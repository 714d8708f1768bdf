package di2

import app.notification.BlockedUserRepositoryImpl
import store.HashtagStore as BlockedUserStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object AnalyticsFactory : (Scope, DefinitionParameters) -> BlockedUserRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): BlockedUserRepositoryImpl {
        // Takes only BlockedUserStore from the scope, and no Dispatchers.IO argument is passed here.
        return BlockedUserRepositoryImpl(scope.get<BlockedUserStore>())
    }
}
