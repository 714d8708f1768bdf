package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics3.ScreenTrackable

/**
 * Binding stays null until onCreateView has run; the view model is bound in onViewCreated.
 */
abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : androidx.fragment.app.DialogFragment() {

    private var rootView: View? = null

    var binding: T? = null
        private set

    private var viewModel: V? = null

    private var parentActivity: BaseActivity<*, *>? = null


    abstract fun getBindingVariable(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getAnalyticsTag(): String

    abstract fun createViewModel(): V

    abstract fun getNavigator(): ScreenTrackable

    private fun injectDependencies() {
        dagger.android.support.AndroidSupportInjection.inject(this)
    }


    // this method is called when fragment is attached to activity.
    // this is where the Activity is normally passed to help initialize the UI.
    override fun onAttach(context: Context) {
        injectDependencies()

        super.onAttach(context)

        // Only a BaseActivity host is kept, so on any other host screen tracking in onResume and
        // setUserVisibleHint is skipped.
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

}
