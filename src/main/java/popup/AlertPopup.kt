/*
 * A one-button dialog fragment: when its view is created, the constructor values go into
 * sdkprofile_popup's title, message and first button. The button's tap closes the pop-up before it
 * runs the action.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telvora.R

/** A message with one button; the button closes the pop-up and runs [action]. */
class AlertPopup(
    private val title: String = "",
    private val message: String = "",
    private val buttonText: String = "",
    private val action: () -> Unit = {}
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sdkprofile_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the inflated layout lacks the id, so the layout must keep
        // these three views.
        view.requireViewById<TextView>(R.id.sdkprofile_popup_title).text = title
        view.requireViewById<TextView>(R.id.sdkprofile_popup_message).text = message
        view.requireViewById<Button>(R.id.sdkprofile_popup_first).apply {
            text = buttonText
            setOnClickListener {
                // dismiss comes first, so an action that opens another dialog or navigates runs
                // after this pop-up has been asked to close.
                dismiss()
                action()
            }
        }
    }
}
