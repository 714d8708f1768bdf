package app.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.permission.AppState
import permission.SheetThemeRes as SlideDownThemeRes
import app.sheets.StringIds
import app.ui.binding.CardRowBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlideDownDialogFragment(
    private val onDismiss: (() -> Unit)? = null // Optional listener for dismiss action
) : DialogFragment() {

    private lateinit var binding: CardRowBinding
    private val animationDuration = 500L // Local animation duration
    private var delayMillis = 1000L // Delay before the animation runs again

    // Slides the view up by its height, then runs again after the delay
    private fun slideOutView(view: View) {
        // Moves from y 0 to -height. For example, a 48px view ends 48px above its start. On the
        // first call from onViewCreated the view may not be laid out yet, so height can be 0 and
        // nothing moves.
        val slideOut = TranslateAnimation(0f, 0f, 0f, -view.height.toFloat()).apply {
            duration = animationDuration // Use the local animation duration
            fillAfter = true // Keep the view in its final state
        }

        view.startAnimation(slideOut)

        // Each run schedules the next. The slide repeats about every 1000 ms until the fragment's
        // lifecycleScope is cancelled, and each run restarts the slide from y 0.
        lifecycleScope.launch {
            delay(delayMillis) // Use the custom delay
            slideOutView(view)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpViews() {
        // Slide the left icon immediately on view creation
        slideOutView(binding.leftIcon)

        // Set up touch listener to detect screen touch and dismiss
        binding.containerLayout.setOnTouchListener { _, _ ->
            onDismiss?.invoke() // Call dismiss listener if provided
            dismiss() // Dismiss the dialog on touch
            true // Consume the touch event
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog to match parent dimensions
        val window = dialog?.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpViews()

        // The label text depends on the current sync state
        if (AppState.isSyncing) {
            // If context is null the text is set to null, which leaves the label empty.
            binding.labelText.text = context?.resources?.getString(
                StringIds.syncingLabel)
        } else {
            binding.labelText.text = context?.resources?.getString(StringIds.idleLabel)
        }

        isCancelable = false // Prevent the dialog from being cancelled
    }

    override fun getTheme(): Int {
        return SlideDownThemeRes.dialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
