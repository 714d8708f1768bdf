package app.miriria.sdk

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import sdkserver.SdkServer
import testsupport.SdkSession

/**
 * The module's Koin graph as its start and its screens load it: every root definition (the start's
 * modules, then each screen's own modules the way the screen loads them) resolves, so no screen
 * meets a definition that is missing or fails to build. Definitions that take the caller's
 * parameters are built by their screens' tests.
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    private lateinit var server: SdkServer

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkSession.start(server)
    }

    @After
    fun tearDown() = server.stop()

    /** The modules the built screens load for themselves (each one's loadKoinModules call). */
    private fun loadScreenModules() {
        loadKoinModules(di.ModuleHolder.module + modules.ModuleFactory.module) // HomeActivity
        loadKoinModules(di.AppModules.all()) // NotificationFragment
        loadKoinModules(app.di.sdkProfileModule) // ProfileViewFragment
        loadKoinModules(app.di.rewardsModule + app.di.sharedModule) // RewardsActivity, DirectMessageActivity, TimelineActivity
        loadKoinModules(app.di.discoverModule) // DiscoverFragment
        loadKoinModules(app.di.hashtagModule()) // HashtagDetailActivity
        loadKoinModules(app.di.getModules()) // SignInActivity
        loadKoinModules(di.AppComponent.get() + module.AppModule.get()) // CreatorActivity
        loadKoinModules(app.di.directMessageModule) // DirectMessageActivity
        loadKoinModules(app.di.sdkFeedModule + app.di.sdkCoreModule) // VerticalFeedFragment, TimelineVerticalActivity
        loadKoinModules(di.AppModule.module) // LeaderBoardActivity
        // DirectMessageActivity sets its chat server before its chat screens ask for the socket.
        KoinJavaComponent.getKoin().setProperty("miriria_socket_url", server.chatUrl())
    }

    private fun Throwable.needsParameters(): Boolean =
        generateSequence(this) { it.cause }.any { it is NoParameterFoundException || it is DefinitionParameterException }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionTheStartAndTheScreensLoadResolves() {
        loadScreenModules()
        val koin = KoinJavaComponent.getKoin()
        val definitions: Collection<BeanDefinition<*>> = koin.instanceRegistry.instances.values
            .map { it.beanDefinition }
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .distinct()

        val failures = definitions.mapNotNull { bean ->
            try {
                koin.get<Any>(bean.primaryType, bean.qualifier, null)
                null
            } catch (e: Exception) {
                if (e.needsParameters()) null
                else "${bean.primaryType.qualifiedName}${bean.qualifier?.let { " ($it)" } ?: ""}: " +
                    generateSequence<Throwable>(e) { it.cause }.last().let { "${it.javaClass.simpleName} ${it.message}" }
            }
        }

        assertTrue("only ${definitions.size} definitions", definitions.size > 100)
        assertEquals("", failures.joinToString("\n"))
    }
}
