/*
 * Builds an ExtendedChipGroup on a bare FragmentActivity and calls populateChips twice. The first
 * call passes a list with a blank name and a chosen name; the second passes a new list and no
 * choice, and must leave only its own chip.
 */
package com.miriria.creator.utils

import androidx.fragment.app.FragmentActivity
import app.miriria.sdk.SdkInitializer
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.DeviceStartup

/**
 * The post screen's category chips: an empty category makes no chip, the chosen one starts
 * checked, the others unchecked, and a new list replaces the old chips.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedChipGroupTest {

    @Test
    fun categoriesBecomeCheckableChipsWithTheChosenOneChecked() {
        // The manifest providers and SdkInitializer run before any view is built on the activity.
        DeviceStartup.runManifestProviders()
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val group = ExtendedChipGroup(activity, null)

        // Three names go in and the blank one is dropped, so there are two chips. Training, second
        // in the list and the chosen one, is the one checked.
        group.populateChips(listOf("Match day", "", "Training"), "Training")
        val chips = (0 until group.childCount).map { group.getChildAt(it) as Chip }
        assertEquals(listOf("Match day", "Training"), chips.map { it.text.toString() })
        assertTrue(chips.all { it.isCheckable })
        assertFalse(chips[0].isChecked)
        assertTrue(chips[1].isChecked)

        // With no chosen name the single new chip starts unchecked, and the count of 1 shows the
        // two earlier chips are gone.
        group.populateChips(listOf("Fans"))
        assertEquals(1, group.childCount)
        assertFalse((group.getChildAt(0) as Chip).isChecked)
    }
}
