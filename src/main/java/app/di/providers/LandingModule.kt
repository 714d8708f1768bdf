/*
 * Supplies the landing screen's parts: the fixtures adapter, the tab page factory, the pager
 * adapter, the view model and the snap helper, each built fresh on every call.
 */
package app.di.providers

import androidx.recyclerview.widget.PagerSnapHelper
import app.concurrent.dispatchers.Dispatchers
import app.di.main.MainNavigator
import app.repository.AppRepository
import com.telvora.ui.landing.LandingViewModel
import home.HomeAdapter
import home.MenuPagerAdapter

class LandingModule {

    /**
     * Both item lists start empty, and isInSeason is read only once, when the adapter is built.
     */
    fun provideFixturesAdapter(dataManager: AppRepository, mainNavigator: MainNavigator): HomeAdapter
            = HomeAdapter(ArrayList(), ArrayList(), dataManager.isInSeason(), mainNavigator)

    fun provideLandingFactory(): LandingFragmentFactory = LandingFragmentFactory()

    fun provideLandingPageAdapter(landingPage: LandingFragment, landingFactoryImpl: LandingFragmentFactory): MenuPagerAdapter {
        // Using the landing fragment's childFragmentManager makes the tab pages child fragments of
        // that fragment.
        return MenuPagerAdapter(landingPage.childFragmentManager, ArrayList(), landingFactoryImpl)
    }

    fun provideLandingViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): LandingViewModel {
        return LandingViewModel(dataManager, schedulerProvider)
    }

    fun provideSnapHelper(): PagerSnapHelper = PagerSnapHelper()
}
