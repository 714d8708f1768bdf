package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics3.ScreenTrackable
import com.telvora.repository.models.mapped.ToolbarProperty

/**
 * Same binding pattern as BaseFragment, but also pushes its toolbar property to the host activity
 * once the view exists.
 */
abstract class BaseToolbarFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {

    private var rootView: View? = null

    var binding: T? = null
        private set

    private var viewModel: V? = null

    var parentActivity: BaseActivity<*, *>? = null
        private set

    abstract fun getBindingVariable(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getAnalyticsTag(): String

    abstract fun getToolbarProperty(): ToolbarProperty

    abstract fun createViewModel(): V

    abstract fun getNavigator(): ScreenTrackable

    /**
     * Same value as parentActivity: null before attach, after detach, or when the host is not a
     * BaseActivity.
     */
    val hostActivity: BaseActivity<*, *>?
        get() = parentActivity

    private fun injectDependencies() {
        dagger.android.support.AndroidSupportInjection.inject(this)
    }


    // this method is called when fragment is attached to activity.
    // this is where the Activity is normally passed to help initialize the UI.
    override fun onAttach(context: Context) {
        injectDependencies()

        super.onAttach(context)

        // Only a BaseActivity host is kept; for other hosts tracking, toolbar updates and
        // hideKeyboard do nothing.
        if (context is BaseActivity<*, *>) {
            parentActivity = context
            context.onAttached()
        }
    }

    // this method is called to do initial creation of fragment.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate, not with the view, so a recreated view is bound to the same view
        // model.
        viewModel = createViewModel()
        retainInstance = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // executePendingBindings applies the view model at once instead of on the next frame.
        binding?.setVariable(getBindingVariable(), viewModel)
        binding?.executePendingBindings()
        // Runs on every view creation, so returning from the back stack applies this fragment's
        // toolbar again.
        parentActivity?.onToolbarPropertySet(getToolbarProperty())
    }

    // this method is called when fragment is being detached from activity and not associated anymore.
    override fun onDetach() {
        // Cleared so the fragment holds no reference to the activity after detach.
        parentActivity = null
        super.onDetach()
    }

    /**
     this method is called onResume() of Activity is called. This is actually
     called after ```onResume()``` of your ```Activity``` and
     ```onResumeFragments()``` of ```SupportFragmentManager```.
     */
    override fun onResume() {
        super.onResume()

        parentActivity?.let {
            getNavigator().logScreen(it, getAnalyticsTag())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A screen can be tracked both here and in onResume, once for each call.
        if (isVisibleToUser) {
            parentActivity?.let {
                getNavigator().logScreen(it, getAnalyticsTag())
            }
        }
    }

    protected fun showToast(view: View, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun hideKeyboard() {
        // Does nothing when no BaseActivity host is attached.
        parentActivity?.hideKeyboard()
    }

}
