package app.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import app.sheets.AnimIds as VideoControlsBinding
import app.ui.binding.ActionBarBinding

/**
 * Full-screen dialog that animates the icon and closes on the first touch anywhere on the root
 * layout. onDismiss runs before dismiss().
 */
class AnimatedDialogFragment(
    private val onDismiss: (() -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: ActionBarBinding
    private var enterAnimation: Animation? = null // Reference to the enter animation

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViews() {
        // Load and start the animation
        enterAnimation = AnimationUtils.loadAnimation(requireContext(), VideoControlsBinding.enterAnimationRes)
        binding.iconImage.startAnimation(enterAnimation)

        // Set up touch listener to detect screen touch and dismiss
        binding.rootLayout.setOnTouchListener { _, _ ->
            onDismiss?.invoke() // Call dismiss listener if provided
            dismiss() // Dismiss the dialog on touch
            // Returning true consumes every event, so even the initial ACTION_DOWN dismisses the
            // dialog.
            true // Consume the touch event
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActionBarBinding.inflate(inflater, container, false)
        // Make the dialog background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog to match parent dimensions
        val window = dialog?.window
        // Sized in onStart, after super.onStart() has shown the dialog, so MATCH_PARENT overrides
        // the window's default size.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With isCancelable false, back and outside taps do nothing, so the touch listener is the
        // only way out.
        setUpViews() // Set up views and start animation

        // Prevent the dialog from being cancelled
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
