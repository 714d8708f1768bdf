/*
 * Runs a screen that takes one text input and asks the view model to start a password reset,
 * showing the request's progress on the send button and its result in a dialog. onCreateView sets
 * the binding that every later method reads. A submit click launches a coroutine that collects the
 * view model's Flow of states and passes each one to renderState. Loading blocks the button, while
 * Success and Failure unblock it and show either the response's status message or the error's
 * message.
 */
package com.miriria.profile.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import callback.DialogListener
import databinding.ForgotPasswordBinding
import popup.AlertPopup as AlertDialogFragment
import extensions.applyPressFeedback
import extensions.roundedBackground
import extensions.themeColorHex
import forgotpassword.ForgotPasswordArgs
import app.profile.ForgotPasswordTextWatcher as InputWatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.ColorRes
import res.StringRes
import uistate.ForgotPasswordState as ResetState
import messages.MessageUtils as Toaster
import profile.viewmodel.ForgotPasswordViewModel

public class ForgotPasswordFragment : BaseFragment() {

    /**
     * Set in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var binding: ForgotPasswordBinding
    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation args are only built and validated when the fragment received an arguments
        // bundle; with none, this step is skipped.
        if (arguments != null) {
            val args: ForgotPasswordArgs by navArgs()
            args.validate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForgotPasswordBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTitleView()?.let {
            it.visibility = View.VISIBLE
            it.text = resources.getString(StringRes.forgotPasswordTitle)
        }

        // The title color comes from the host activity's theme hex string, parsed into a color
        // int.
        getTitleView()?.setTextColor(Color.parseColor(activity?.let { themeColorHex(it) }))

        binding.txtSend.applyPressFeedback()
        // The send button gets a rounded background with a radius of 50.
        binding.txtSend.setBackgroundDrawable(requireContext().roundedBackground(50F))

        setupListeners()
    }

    private fun setupListeners() {
        // The watcher receives this fragment, so it reacts to edits in the input field for this
        // screen.
        binding.inputField.addTextChangedListener(InputWatcher(this))

        // The toolbar back button and the close button both hand off to the activity's back
        // handling.
        getBackButton()?.setOnClickListener { onToolbarBackClick(it) }
        getCloseButton()?.setOnClickListener { onBackButtonClick(it) }
        binding.txtSend.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {
        val inputText = binding.inputField.text.toString()
        // Only a zero-length input is rejected with a toast, so an input of only spaces is still
        // sent.
        if (inputText.isNotEmpty()) {
            // The collection runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                requestResetOtp(inputText).collect { state ->
                    renderState(state)
                }
            }
        } else {
            Toaster.showToast(context, resources.getString(StringRes.fieldRequired))
        }
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onBackButtonClick(view: View) {
        activity?.onBackPressed()
    }

    private fun requestResetOtp(input: String): Flow<ResetState> {
        return viewModel.forgotPassword(input)
    }

    private fun renderState(state: ResetState) {
        when (state) {
            is ResetState.Loading -> {
                // Making the button non-clickable while loading stops repeated taps from starting
                // parallel requests. Success and Failure make it clickable again.
                binding.txtSend.isClickable = false
                binding.progressBar.visibility = View.VISIBLE
                binding.txtSend.setTextColor(resources.getColor(ColorRes.colorDisabled, null))
            }

            is ResetState.Success -> {
                binding.txtSend.isClickable = true
                binding.progressBar.visibility = View.GONE
                binding.txtSend.setTextColor(resources.getColor(ColorRes.colorEnabled, null))

                // The server's status message becomes the dialog body, under the same title as the
                // screen.
                val msg = state.response.statusMessage
                AlertDialogFragment(
                    message = msg,
                    buttonText = resources.getString(StringRes.okButton),
                    title = resources.getString(StringRes.forgotPasswordTitle),
                    action = DialogListener(this@ForgotPasswordFragment)
                ).show(activity?.supportFragmentManager ?: return, "TAG")
            }

            is ResetState.Failure -> {
                binding.txtSend.isClickable = true
                binding.progressBar.visibility = View.GONE
                binding.txtSend.setTextColor(resources.getColor(ColorRes.colorEnabled, null))

                // If the throwable has no message, toString on null gives the text "null", which
                // is then shown in the dialog.
                val msg = state.throwable.message.toString()
                AlertDialogFragment(
                    message = msg,
                    buttonText = resources.getString(StringRes.okButton),
                    title = resources.getString(StringRes.forgotPasswordTitle),
                    action = DialogListener(this@ForgotPasswordFragment)
                ).show(activity?.supportFragmentManager ?: return, "TAG")
            }

            else -> {}
        }
    }
}
