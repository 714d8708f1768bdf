package app.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.ImageTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with two actions, updating the media and opening the cover editor, each passed in
 * by the caller as a callback. The system makes the sheet again through the no-argument constructor
 * (all defaults), and both actions are then empty.
 */
class MediaCoverFragment(private val updateMedia: () -> Unit = {}, private val goToEditCoverScreen: () -> Unit = {}) : BottomSheetDialogFragment() {


    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call.
     */
    private var binding: ImageTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.apply {
            imageTwo.setOnClickListener { onUpdateMediaClicked(it) }
            // Taps on the surrounding views are forwarded to the matching image.
            subtitleText.setOnClickListener { onUpdateAreaClicked(this, it) }
            imageOne.setOnClickListener { onEditCoverClicked(it) }
            titleText.setOnClickListener { onEditCoverAreaClicked(this, it) }
        }
    }

    private fun onUpdateMediaClicked(view: View) {
        dismiss()
        updateMedia.invoke()
    }

    /**
     * Uses performClick so a tap on the area runs the same handler as a direct tap on the image.
     */
    private fun onUpdateAreaClicked(binding: ImageTextBinding, view: View) {
        binding.imageTwo.performClick()
    }

    private fun onEditCoverClicked(view: View) {
        dismiss()
        goToEditCoverScreen.invoke()
    }

    private fun onEditCoverAreaClicked(binding: ImageTextBinding, view: View) {
        binding.imageOne.performClick()
    }

    companion object

}
