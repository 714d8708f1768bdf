/*
 * A two-option dialog on the same sdkprofile_popup layout as AlertPopup, with its message hidden.
 * The setters only store text and the listener in fields, and onViewCreated reads those fields.
 * They must therefore be called before the fragment's view is created, because a later call
 * changes nothing on screen.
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

/**
 * A title over two options. The first option runs the listener set with setOnOptionSelectedListener
 * (the caller closes the pop-up); the second closes it.
 */
class OptionsPopup(
    private val title: String = "",
    private val closeButtonRequired: Boolean = true
) : DialogFragment() {

    private var firstOptionText: String = ""
    private var secondOptionText: String = ""
    private var onOptionSelected: (() -> Unit)? = null

    fun setFirstOptionText(text: String) {
        firstOptionText = text
    }

    fun setSecondOptionText(text: String) {
        secondOptionText = text
    }

    fun setOnOptionSelectedListener(listener: () -> Unit) {
        onOptionSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sdkprofile_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.sdkprofile_popup_title).text = title
        view.requireViewById<TextView>(R.id.sdkprofile_popup_message).visibility = View.GONE
        view.requireViewById<Button>(R.id.sdkprofile_popup_first).apply {
            text = firstOptionText
            // With no listener set, the first option does nothing, and the pop-up stays open
            // because only the listener can close it.
            setOnClickListener { onOptionSelected?.invoke() }
        }
        view.requireViewById<Button>(R.id.sdkprofile_popup_second).apply {
            text = secondOptionText
            // An empty second text hides that button, so only the first option is left.
            visibility = if (secondOptionText.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener { dismiss() }
        }
    }
}
