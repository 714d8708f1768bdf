/*
 * A bottom sheet that offers two option buttons under an optional title and reports taps through
 * CommentOptionCallback. Callers set the callback and button labels through the setters.
 * onCreateView then inflates the binding, and onViewCreated applies the title and labels via
 * setupViews. Labels are read only in setupViews, so setOptionOne and setOptionTwo take effect
 * only if called before the view is created.
 */
package app.dialog.commonvertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import permission.SheetThemeRes
import permission.ViewIds
import ui.databinding.CommentOptionsBinding

class CommentOptionsSheet(
    private val title: String? = null,
    private val showTitle: Boolean? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: CommentOptionsBinding
    private var callback: CommentOptionCallback? = null
    private var optionOne: String? = null
    private var optionTwo: String? = null

    private fun setupViews() {
        // Only an explicit true shows the title; false or null hides it with GONE, so it takes no
        // space.
        when (showTitle) {
            true -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = title
            }
            else -> binding.titleText.visibility = View.GONE
        }

        // A null label leaves the layout's default button text.
        optionOne?.let { binding.optionOneButton.text = it }
        optionTwo?.let { binding.optionTwoButton.text = it }
        binding.optionOneButton.setOnClickListener(this)
        binding.optionTwoButton.setOnClickListener(this)
    }

    fun setCallback(commentOptionCallback: CommentOptionCallback) {
        this.callback = commentOptionCallback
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
        binding = CommentOptionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun getTheme() = SheetThemeRes.defaultTheme

    override fun onClick(v: View) {
        // Taps are dispatched by view id; with no callback set they do nothing.
        when (v.id) {
            ViewIds.optionOneButton -> {
                callback?.onOptionOne()
            }
            ViewIds.optionTwoButton -> {
                callback?.onOptionTwo()
            }
        }
    }

    interface CommentOptionCallback {
        fun onOptionOne()
        fun onOptionTwo()
    }
}
