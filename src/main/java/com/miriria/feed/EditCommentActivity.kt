/*
 * Lets the user edit an existing comment and hands the edited text back to the caller. onCreate
 * fills the field and avatar from intent extras and starts with the submit button disabled. A text
 * watcher enables the button only when the trimmed text is non-empty and the text differs from the
 * MESSAGE extra. Tapping submit builds a request from the extras, asks CommentViewModel to edit,
 * then collects its state flow. A loading dialog shows until success finishes the activity with
 * the new text, while failure leaves it open.
 */
package com.miriria.feed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import flags.FeatureFlags
import databinding.ActivityEditCommentBinding
import dialog.LoadingDialog
import app.comment.EditCommentReqDto as CommentRequestDto
import ui.theme.ViewThemeColors.applyDefaultTextColor as applyThemeTextColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telvora.R
import app.result2.EditCommentResult as CommentUiState
import util.getTextPrimaryColor as getThemeColorHex
import app.common.util.hideKeyboard
import feed.viewmodel.CommentViewModel

class EditCommentActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupListeners runs, so every listener can use it.
     */
    private lateinit var binding: ActivityEditCommentBinding
    private val viewModel: CommentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inflateHeader(binding.headerLayout)
        // The MESSAGE extra is also the baseline the text watcher compares against.
        binding.commentEditText.setText(intent.getStringExtra("MESSAGE"))
        binding.profileImage.setImageURI(intent.getStringExtra("PROFILE_URL"))
        // The watcher is only added in setupListeners below, so filling the text above does not
        // trigger it and the button stays disabled until the user types.
        binding.updateButton.disableSubmitButton()
        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener {
            this@EditCommentActivity.hideKeyboard()
            onBackPressed()
        }

        binding.updateButton.setOnClickListener {
            this@EditCommentActivity.hideKeyboard()
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            lifecycleScope.launch {
                submitEditComment().collect { handleUpdateState(it) }
            }
        }

        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input trims to empty, so "   " keeps the button disabled.
                if (s.toString().trim().isEmpty())
                    binding.updateButton.disableSubmitButton()
                else if (binding.commentEditText.text.toString() != intent.getStringExtra("MESSAGE")) {
                    binding.updateButton.enableSubmitButton()
                } else {
                    binding.updateButton.disableSubmitButton()
                }
            }
        })
    }

    /**
     * Setting both flags stops the click listener from running, and the disabled drawable and
     * colour show that state.
     */
    private fun TextView.disableSubmitButton() {
        setBackgroundResource(R.drawable.bg_button_disabled)
        setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color))
        isClickable = false
        isEnabled = false
    }

    private fun TextView.enableSubmitButton() {
        setBackgroundResource(R.drawable.bg_button_enabled)
        applyThemeTextColor(this, 1)
        isClickable = true
        isEnabled = true
    }

    private fun submitEditComment(): Flow<CommentUiState> {
        // A non-empty POST_ID makes this a reply, while null or "" takes the other branch. A
        // missing VIDEO_ID becomes "".
        val isReply = !intent.getStringExtra("POST_ID").isNullOrEmpty()
        val publicationId = intent.getStringExtra("VIDEO_ID") ?: ""
        val comment = binding.commentEditText.text.toString().trim()
        val commentRequest = if (isReply) {
            CommentRequestDto(
                publicationId,
                comment,
                intent.getStringExtra("POST_ID"),
                intent.getStringExtra("COMMENT_REF_ID")
            )
        } else {
            // Only commentRefId is passed by name, so the parameters between are left at their
            // defaults.
            CommentRequestDto(publicationId, comment, commentRefId = intent.getStringExtra("COMMENT_REF_ID"))
        }
        // The edit is started before the state flow is handed to the caller, which then collects
        // it.
        viewModel.editComment(commentRequest)
        return viewModel.getState()
    }

    private fun handleUpdateState(state: CommentUiState) {
        when (state) {
            is CommentUiState.Loading -> {
                LoadingDialog.show(this@EditCommentActivity)
            }
            is CommentUiState.Success -> {
                LoadingDialog.hide()
                // The returned text is trimmed the same way as the text sent in the request.
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "UPDATED_COMMENT",
                    binding.commentEditText.text.toString().trim()
                )
                // The caller receives result code 110 along with the UPDATED_COMMENT extra.
                setResult(110, resultIntent)
                finish()
            }
            is CommentUiState.Failure -> {
                // The activity stays open with the text intact, so the button can be tapped again.
                LoadingDialog.hide()
            }
            else -> {
            }
        }
    }

    private fun inflateHeader(layout: ConstraintLayout) {
        // Clears any earlier header content before the new one is added.
        layout.removeAllViews()
        val inflater = LayoutInflater.from(this)

        // Inflated without attaching, then added at 182 once its views have been found.
        val v = inflater.inflate(
            if (FeatureFlags.isNewUiEnabled()) R.layout.layout_header_new else R.layout.layout_header, layout, false
        )
        try {
            val headerIcon: ImageView?
            val headerTitle: TextView
            val headerIconFL: ConstraintLayout?
            if (FeatureFlags.isNewUiEnabled()) {
                headerIconFL = v.findViewById(R.id.back_container)
                headerIcon = null
                headerTitle = v.findViewById<TextView>(R.id.header_title_new)!!
            } else {
                headerIcon = v.findViewById(R.id.back_icon)
                headerIconFL = null
                headerTitle = v.findViewById<TextView>(R.id.header_title)!!
            }
            layout.addView(v)
            headerTitle.text = resources.getString(R.string.edit_comment)
            headerTitle.setTextColor(Color.parseColor(getThemeColorHex(this)))
            headerIcon?.setOnClickListener {
                this@EditCommentActivity.hideKeyboard()
                onBackPressed()
            }
            headerIconFL?.setOnClickListener {
                this@EditCommentActivity.hideKeyboard()
                onBackPressed()
            }
        } catch (e: Exception) {
            // If a lookup fails, for example a missing title hitting `!!`, this happens before
            // addView, so the header is left empty and the error is only printed.
            e.printStackTrace()
        }
    }
}
