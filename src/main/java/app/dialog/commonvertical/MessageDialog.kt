/*
 * A modal message dialog with an optional heading and up to two buttons, each button's action
 * passed in through the constructor. onCreateView inflates the layout, onViewCreated fills it and
 * makes the dialog non-cancelable, and onStart stretches the window to full width. A tap first
 * dismisses the dialog, then either opens a browser URL or runs the supplied lambda. The back key
 * dismisses the dialog and may also finish the host activity.
 */
package app.dialog.commonvertical

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics2.prefixWithPackage
import app.common.util.createRoundedButtonGradient
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import permission.SheetThemeRes
import permission.StringRes
import permission.ViewIds
import ui.databinding.TextQuadBinding

class MessageDialog(private val heading: String? = null,
                    private val message: String,
                    private val primaryButtonText: String? = null,
                    private val secondaryButtonText: String? = null,
                    private val primaryAction: (() -> Unit)? = null,
                    private val secondaryAction: (() -> Unit)? = null,
                    private val finishActivity: Boolean = true,
                    private val openInBrowser: Boolean = true) : DialogFragment(), View.OnClickListener {

    private lateinit var binding: TextQuadBinding
    /**
     * Resolved from Koin under the config_module qualifier on first access, which happens only
     * when the primary button opens the browser.
     */
    private val config: Lazy<SessionConfig> = KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TextQuadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart, once the dialog window exists; width matches the parent and
        // height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()
        isCancelable = false
    }

    private fun populateViews() {
        val context = requireContext()
        binding.secondText
            .setBackgroundDrawable(context.createRoundedButtonGradient(50f))

        // The heading and buttons are made visible only when their text is non-null; otherwise
        // they keep the layout's own visibility and the buttons get no click listener.
        if (heading != null) {
            binding.fourthText.visibility = View.VISIBLE
            binding.fourthText.text = heading
        }
        binding.thirdText.text = message
        if (primaryButtonText != null) {
            binding.secondText.visibility = View.VISIBLE
            binding.secondText.text = primaryButtonText
            binding.secondText.setOnClickListener(this)
        }
        if (secondaryButtonText != null) {
            binding.firstText.visibility = View.VISIBLE
            binding.firstText.text = secondaryButtonText
            binding.firstText.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        dismiss()
        when (view.id) {
            ViewIds.primaryButton -> {
                // With openInBrowser true, the default, primaryAction is skipped; the URL comes
                // from a string resource passed through prefixWithPackage with the configured app
                // context, and NEW_TASK is added to the intent.
                if (openInBrowser) {
                    startActivity(Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(getString(StringRes.browserUrl).prefixWithPackage(config.value.configModel.appContext))))
                } else {
                    primaryAction?.invoke()
                }
            }
            ViewIds.secondaryButton -> {
                secondaryAction?.invoke()
            }
        }
    }

    override fun getTheme() = SheetThemeRes.defaultTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back does not consult isCancelable: it always dismisses, and also finishes the host
             * activity when finishActivity is true, the default.
             */
            override fun onBackPressed() {
                dismiss()
                if (finishActivity) {
                    activity?.finish()
                }
            }
            // Key listeners are ignored
            override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
            }
        }
    }
}
