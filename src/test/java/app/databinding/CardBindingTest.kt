package app.databinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.telvora.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MainActivity's binding maps activity_main's views into the fields MainActivity uses. */
@RunWith(RobolectricTestRunner::class)
class CardBindingTest {

    @Test
    fun mapsTheHomeLayoutIntoItsFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val root = LayoutInflater.from(activity).inflate(R.layout.activity_main, null)

        val binding = CardBinding(null, root)

        assertTrue(binding.drawerLayout is DrawerLayout)
        assertEquals(R.id.drawer_layout, binding.drawerLayout.id)
        assertTrue(binding.coordinatorLayout is CoordinatorLayout)
        // MainActivity places its screens into R.id.fragmentContainer: it is the binding's container.
        assertEquals(R.id.fragmentContainer, binding.fragmentContainer.id)
        assertEquals(R.id.notification_icon, binding.notificationIcon.id)
        assertEquals(R.id.profile_image, binding.profileIcon.id)
        // Tags that marked the bound views are cleared once mapped.
        assertEquals(null, binding.bottomNavigation.tag)
    }
}
