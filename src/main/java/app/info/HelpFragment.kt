/*
 * Help screen that shows a single text item below an inflated toolbar. The back button and the
 * toolbar container both trigger the activity's back handling. Tapping the title text closes the
 * hosting activity. Outside SDK mode it also opens the link scheme as a package-prefixed deep link
 * in a new task.
 */
package app.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.prefixWithPackage
import app.launch.LaunchType
import app.resources.R
import app.session.SessionConfig
import app.toolbar.ToolbarFragment
import app.ui.binding2.TextItemBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HelpFragment : ToolbarFragment() {
	private lateinit var binding: TextItemBinding
	private val configModule: Lazy<SessionConfig> =
		KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

	/**
	 * Handles the back button click by navigating back.
	 */
	private fun onBackButtonClick(view: View) {
		activity?.onBackPressed()
	}

	/**
	 * Handles navigation up toolbar button click.
	 */
	private fun onNavigateUpClick(view: View) {
		activity?.onBackPressed()
	}


	/**
	 * Both branches finish the activity; only the non-SDK branch goes on to start the deep link.
	 */
	private fun onLinkClick(view: View) {
		if (configModule.value.configModel.launchType == LaunchType.SDK) {
			activity?.finish()
		} else {
			activity?.finish()
			val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			// The scheme string is read through the fragment's context and then prefixed with the
			// configured app context's package.
			val signupIntent = intent.setData(
				Uri.parse(
					(context?.getString(R.string.link_scheme) ?: null)?.let {
						it.prefixWithPackage(configModule.value.configModel.appContext)
					})
			)
			context?.startActivity(signupIntent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated without attaching to the container; the toolbar is placed into rootLayout
		// before the root is returned to the fragment manager.
		binding = TextItemBinding.inflate(inflater, container, false)
		inflateToolbar(binding.rootLayout)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs after onCreateView, so the binding and toolbar views exist when the listeners are
		// set.
		setupClickListeners()
		binding.titleText.setOnClickListener (::onLinkClick)
	}


	/**
	 * Sets up click listeners for various UI elements.
	 */
	private fun setupClickListeners() {
		// Both views come from the inflated toolbar and may be null, in which case no listener is
		// set.
		backButton?.setOnClickListener(::onBackButtonClick)
		toolbarContainer?.setOnClickListener(::onNavigateUpClick)
	}


	companion object {
		/**
		 * Takes no arguments, so the fragment has no bundle state to restore.
		 */
		fun create() = HelpFragment()
	}
}
