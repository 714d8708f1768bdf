/*
 * Drives FragmentNavigator's protected replace and lookup calls through a small subclass on a real
 * activity's fragment manager. It checks that a second replace under the tag already on top adds
 * no back-stack entry, and that popBackStackTo removes the named entry as well.
 */
package navigation

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The base of the club navigators: a screen whose tag already tops the back stack is not stacked a
 * second time, and popBackStackTo takes the named entry off too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentNavigatorTest {

    /**
     * Widens the protected replaceFragment and findFragmentByTag so the test can call them, always
     * passing true for both boolean flags.
     */
    private class Navigator(fm: FragmentManager) : FragmentNavigator(fm) {
        fun open(fragment: Fragment, tag: String, layoutId: Int) = replaceFragment(fragment, true, tag, true, layoutId)
        fun find(tag: String) = findFragmentByTag(tag)
    }

    @Test
    fun sameTagOnTopIsNotStackedAgainAndPopToIsInclusive() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fm = activity.supportFragmentManager
        val navigator = Navigator(fm)

        val first = Fragment()
        navigator.open(first, "newsDetailFragment", container.id)
        // Transactions commit asynchronously, so each one is run before the back stack is counted.
        fm.executePendingTransactions()
        navigator.open(Fragment(), "newsDetailFragment", container.id)
        fm.executePendingTransactions()
        // The second fragment was dropped, leaving one entry, and the tag still finds the first
        // fragment.
        assertEquals(1, fm.backStackEntryCount)
        assertSame(first, navigator.find("newsDetailFragment"))

        navigator.open(Fragment(), "photos_gallery_page", container.id)
        fm.executePendingTransactions()
        assertEquals(2, fm.backStackEntryCount)

        navigator.popBackStackTo("newsDetailFragment")
        fm.executePendingTransactions()
        // Popping to the first tag clears both entries, so the gallery fragment is gone.
        assertEquals(0, fm.backStackEntryCount)
        assertNull(navigator.find("photos_gallery_page"))
    }
}
