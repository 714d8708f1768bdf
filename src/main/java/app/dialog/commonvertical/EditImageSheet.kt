/*
 * A bottom sheet with an optional title and two option buttons whose taps are forwarded to
 * EditImageCallback. The host assigns the callback and any button labels. onCreateView then
 * inflates the binding, and onViewCreated calls setupViews to apply the title, labels and click
 * listeners. Labels are read once in setupViews, so setters called after the view exists leave the
 * shown text unchanged.
 */
package app.dialog.commonvertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import permission.SheetThemeRes
import permission.ViewIds
import ui.databinding.EditImageBinding

class EditImageSheet(private val title: String? = null,
                     private val showTitle: Boolean? = null) : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: EditImageBinding
    private var callback: EditImageCallback? = null
    private var optionOne: String? = null
    private var optionTwo: String? = null

    private fun setupViews() {
        // The title shows only when showTitle is exactly true; false and null both collapse it.
        when (showTitle) {
            true -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = title
            }
            else -> binding.titleText.visibility = View.GONE
        }

        binding.optionOneButton.setOnClickListener(this)
        binding.optionTwoButton.setOnClickListener(this)

        // Labels left null keep whatever text the layout defines.
        optionOne?.let { binding.optionOneButton.text = it }
        optionTwo?.let { binding.optionTwoButton.text = it }
    }

    fun setCallback(editImageCallback: EditImageCallback) {
        this.callback = editImageCallback
    }

    fun setOptionOne(optionOne: String) {
        this.optionOne = optionOne
    }

    fun setOptionTwo(optionTwo: String) {
        this.optionTwo = optionTwo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditImageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun getTheme() = SheetThemeRes.defaultTheme

    override fun onClick(v: View) {
        // The sheet listens to both buttons, so the id selects the callback method; a missing
        // callback makes taps no-ops.
        when (v.id) {
            ViewIds.optionOneButton -> {
                callback?.onOptionOne()
            }
            ViewIds.optionTwoButton -> {
                callback?.onOptionTwo()
            }
        }
    }

    interface EditImageCallback {
        fun onOptionOne()
        fun onOptionTwo()
    }
}
