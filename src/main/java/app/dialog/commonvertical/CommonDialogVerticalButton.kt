package app.dialog.commonvertical

import app.analytics5.CommonAnalyticsInteractor
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import ui.databinding.TextWithDividerBinding
import analytics.events.EventHandler
import app.feed.FeedViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import permission.SheetThemeRes
import permission.ViewIds
import app.session.SessionConfig
import app.common.util.createRoundedButtonGradient

class CommonDialogVerticalButton(
    private val title: String? = null,
    private val message: Any? = null,
    private val showButtons: Boolean? = null,
    private val showTitle: Boolean? = null,
    private val popupId: String? = null,
    private val screenName: String? = null,
    private val contentId: String? = null
) : DialogFragment(), View.OnClickListener {

    interface LoaderCallback {
        fun onClick()
    }

    interface OnPrimaryAction {
        fun onClick()
    }

    private var showDivider = false

    private lateinit var binding : TextWithDividerBinding

    private var positiveButtonText: String? = null
    private var positiveCallback: OnPrimaryAction? = null

    private var negativeButtonText: String? = null
    private var negativeCallback: LoaderCallback? = null

    private val configProvider: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    private val eventTracker: CommonAnalyticsInteractor by inject()

    private var analyticsCallback: EventHandler? = null

    private val dataRepository: FeedViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before sendPopupLaunchEvent() so the launch event gets the analytics instance
        // rather than null.
        firebaseAnalytics = configProvider.value.configModel.firebaseAnalytics
        // An existing callback is kept when the config returns null.
        configProvider.value.configModel.getMiriRiaAnalyticsCallback()?.let {
            analyticsCallback = it
        }
        sendPopupLaunchEvent()
        bindContent()
    }

    private fun bindContent() {
        val context = requireContext()

        binding.secondText.setBackgroundDrawable(context.createRoundedButtonGradient(50.0f))
        if(showTitle == true){
            binding.fourthText.visibility = View.VISIBLE
            binding.fourthText.text = title
        } else {
            binding.fourthText.visibility = View.GONE
        }

        // A message of any other type, including null, leaves the text view as inflated.
        if(message is String){
            binding.thirdText.text = message
        } else {
            if(message is SpannableStringBuilder) {
                binding.thirdText.text = message
            }
        }

        if(showDivider){
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }

        // Without buttons, the positive button is still shown; only the negative one is hidden.
        if(showButtons == true) {
            binding.secondText.visibility = View.VISIBLE
            binding.firstText.visibility = View.VISIBLE

            binding.secondText.text = positiveButtonText
            this.binding.firstText.text = negativeButtonText

            binding.secondText.setOnClickListener(this)
            binding.firstText.setOnClickListener(this)
        } else {
            binding.secondText.visibility = View.VISIBLE
            binding.firstText.visibility = View.GONE
            binding.secondText.text = positiveButtonText
            binding.secondText.setOnClickListener(this)
        }
    }

    /**
     * Uses the lateinit binding, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun hideNegativeButton(){
        binding.firstText.visibility = View.GONE
    }

    /**
     * This and the setters below only take effect if called before onViewCreated, because
     * bindContent() reads the fields once there.
     */
    fun setShowDivider(p: Boolean){
        showDivider = p
    }

    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText = negativeButtonText
    }

    fun setNegativeCallback(negativeCallback: LoaderCallback) {
        this.negativeCallback = negativeCallback
    }

    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText = positiveButtonText
    }

    fun setPositiveCallback(positiveCallback: OnPrimaryAction) {
        this.positiveCallback = positiveCallback
    }

    override fun onStart() {
        super.onStart()
        // The dialog window only exists after the dialog is created. It is sized here to span the
        // screen width and wrap its height.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View) {
        // Clicks from views whose id matches neither ViewIds entry are ignored.
        when (v.id) {
            ViewIds.positiveButton -> {
                // The label sent is the button's visible text, so changing the button text also
                // changes the reported label.
                this.sendPopupCtaEvent(((v) as TextView).text.toString())
                positiveCallback?.onClick()
            }

            ViewIds.negativeButton -> {
                this.sendPopupCtaEvent(((v) as TextView).text.toString())
                negativeCallback?.onClick()
            }
        }
    }

    override fun getTheme(): Int {
        return SheetThemeRes.dialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TextWithDividerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    private fun sendPopupCtaEvent(label: String) {
        // Runs in lifecycleScope, so the event is dropped if the fragment is destroyed before the
        // user info lookup finishes.
        lifecycleScope.launch {
            val screenName = screenName ?: ""
            val popUpId = popupId ?: ""

            // When getUserProfile() returns null, toString() on null gives the text "null", whereas
            // the other missing fields fall back to an empty string.
            val email = dataRepository.getUserProfile()?.email.toString()
            val userId = dataRepository.getUserProfile()?.userId.toString()
            val contentId = contentId ?: ""

            eventTracker.sendPopupCTAEvent(
                firebaseAnalytics,
                screenName,
                "link",
                popUpId,
                email,
                userId,
                contentId,
                "CTA",
                label,
                sendEvent = { e ->
                    analyticsCallback?.receiveEvent(e)
                })
        }

    }

    private fun sendPopupLaunchEvent() {
        lifecycleScope.launch {
            val screenName = screenName ?: ""
            val popUpId = popupId ?: ""
            // Same rule as in sendPopupCtaEvent: no user info gives the text "null" for email and
            // userId.
            val email = dataRepository.getUserProfile()?.email.toString()
            val userId = dataRepository.getUserProfile()?.userId.toString()
            val contentId = contentId ?: ""

            eventTracker.sendPopupLaunchEvent(
                firebaseAnalytics, screenName, "link", popUpId, email, userId, contentId, sendEvent = { e ->
                    analyticsCallback?.receiveEvent(e)
                })
        }
    }
}
