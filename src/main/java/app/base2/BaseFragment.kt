package app.base2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Base for fragments. Listener setup runs once per created view.
 */
abstract class BaseFragment : Fragment() {
	private val configModule: Lazy<SessionConfig> =
		KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

	/**
	 * Called immediately after [onCreateView] has returned.
	 *
	 * @param view The created view.
	 * @param savedInstanceState Previous saved state, if any.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This is called after super.onViewCreated, so the fragment's view already exists here.
		setupListeners()
	}

	private fun setupListeners() {
	}

	private var toolbarView: View? = null

	/** Puts the screen toolbar (back, title, close) into [container]; the getters below reach its parts. */
	fun setupToolbar(container: ViewGroup) {
		toolbarView = layoutInflater.inflate(com.telvora.R.layout.sdkprofile_toolbar, container, true)
	}

	fun getTitleView(): TextView? = toolbarView?.findViewById(com.telvora.R.id.sdkprofile_toolbar_title)

	fun getBackButton(): View? = toolbarView?.findViewById(com.telvora.R.id.sdkprofile_toolbar_back)

	fun getCloseButton(): View? = toolbarView?.findViewById(com.telvora.R.id.sdkprofile_toolbar_close)
}
