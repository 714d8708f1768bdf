package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import databinding.MessageBinding

/**
 * The message is kept in the arguments, so the system makes the dialog again through the
 * no-argument constructor (all defaults) with its message; the callback is then empty.
 */
class MessageDialogFragment(
    message: String = "",
    private var callback: () -> Unit = {},
) : DialogFragment() {

    init {
        arguments = bundleOf("message" to message)
    }

    private val message get() = requireArguments().getString("message").orEmpty()

    private var binding: MessageBinding? = null

    companion object

    private fun bindClickListener() {
        binding?.actionButton?.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            callback.invoke()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close this dialog; the action button closes it.
        isCancelable = false
        // An empty message keeps whatever text the layout already defines.
        if (message.isNotEmpty()) binding?.messageText?.text = message
        bindClickListener()

    }
}
