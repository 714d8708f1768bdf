package app.di8

import app.hashtag.analytics.HashtagAnalyticsInteractor
import app.miriria.sdk.SdkInitializer
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SDK's start loads the hashtag screen's module (app.di8.module) with its feature modules, so
 * the hashtag analytics interactor, bound nowhere else, resolves after SdkInitializer.initialize.
 */
@RunWith(RobolectricTestRunner::class)
class HashtagModuleTest {
    @Test
    fun sdkStartBindsTheHashtagAnalyticsInteractor() {
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        assertNotNull(KoinJavaComponent.get<HashtagAnalyticsInteractor>(HashtagAnalyticsInteractor::class.java))
    }
}
