/*
 * Shows a CommentOptionsSheet in a freshly set-up AppCompatActivity and reads its views by id. The
 * title's visibility and text come from the constructor arguments, the two option labels from
 * setOptionOne and setOptionTwo, and taps are recorded by a Recorder set as the callback. The last
 * test shows that a sheet built without showTitle hides its title, and that with no callback set a
 * tap on an option does not throw.
 */
package app.dialog.commonvertical

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telvora.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The options sheet of a comment: its title shows only when asked for, and each option reaches the
 * callback the screen set.
 */
@RunWith(RobolectricTestRunner::class)
class CommentOptionsSheetTest {

    /**
     * Appends to taps in call order, so a test can check both which options fired and in what
     * sequence.
     */
    private class Recorder : CommentOptionsSheet.CommentOptionCallback {
        val taps = mutableListOf<String>()
        override fun onOptionOne() {
            taps += "one"
        }
        override fun onOptionTwo() {
            taps += "two"
        }
    }

    private fun show(sheet: CommentOptionsSheet): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        sheet.show(activity.supportFragmentManager, "options")
        // DialogFragment.show only schedules its transaction; idling the main looper commits it,
        // and requireView would throw before the view exists.
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.requireView()
    }

    @Test
    fun eachOptionReachesTheCallbackAndTheTitleShowsWhenAsked() {
        val recorder = Recorder()
        val sheet = CommentOptionsSheet(title = "Your comment", showTitle = true).apply { setCallback(recorder) }
        val view = show(sheet)

        val title = view.findViewById<TextView>(R.id.titleText)!!
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Your comment", title.text.toString())
        // Option two is tapped before option one, so the recorded order "two", "one" shows that
        // each button reaches its own callback method and not a shared one.
        view.findViewById<View>(R.id.optionTwoButton)!!.performClick()
        view.findViewById<View>(R.id.optionOneButton)!!.performClick()
        assertEquals(listOf("two", "one"), recorder.taps)
    }

    @Test
    fun theOptionTextsTheScreenSetAreShown() {
        val sheet = CommentOptionsSheet().apply {
            setOptionOne("Edit comment")
            setOptionTwo("Delete comment")
        }
        val view = show(sheet)

        assertEquals("Edit comment", view.findViewById<TextView>(R.id.optionOneButton)!!.text.toString())
        assertEquals("Delete comment", view.findViewById<TextView>(R.id.optionTwoButton)!!.text.toString())
    }

    @Test
    fun withoutShowTitleTheTitleIsHiddenAndWithoutCallbackTapsAreIgnored() {
        val view = show(CommentOptionsSheet(title = "Your comment"))

        assertEquals(View.GONE, view.findViewById<TextView>(R.id.titleText)!!.visibility)
        // Nothing is asserted after the tap; the test passes as long as the click with no callback
        // set does not throw.
        view.findViewById<View>(R.id.optionOneButton)!!.performClick()
    }
}
