package app.base2

import android.os.Bundle
import android.view.View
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
}
