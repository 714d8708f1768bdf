/*
 * Supplies a new Gson with default settings on each invocation; nothing from the scope is read.
 */
package app.di4

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val gsonApi = Gson()

        return gsonApi
    }
}
