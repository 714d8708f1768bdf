/*
 * Defines the Dagger component that injects MyApplication through AndroidInjectionModule; its
 * builder receives the Application before build() creates the graph.
 */
package app.di10

import android.app.Application
import com.telvora.MyApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

@Component(
    modules = [
        AndroidInjectionModule::class
    ]
)
interface AppComponent : AndroidInjector<MyApplication> {

    @Component.Builder
    interface AppComponentBuilder {
        /**
         * Makes this Application instance available for injection; Dagger requires it to be set
         * before build().
         */
        @BindsInstance
        fun application(application: Application): AppComponentBuilder
        fun build(): AppComponent
    }
}
