/*
 * Base for data-bound activities that use Dagger. onCreate injects dependencies, then calls
 * super.onCreate, then sets the subclass layout as the content view and binds a newly created view
 * model to the subclass's binding variable. Each onResume reports the screen through the optional
 * navigator. The base context is wrapped by ViewPump. The fragment bases call the empty onAttached
 * and onToolbarPropertySet hooks, which subclasses may override.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics3.ScreenTrackable
import com.telvora.repository.models.mapped.ToolbarProperty

/**
 * @param <T> Represents a viewBinding for view
 * @param <V> Represents a viewModel associated to activity
 */
abstract class BaseActivity<T : ViewDataBinding, V : androidx.lifecycle.ViewModel> : dagger.android.support.DaggerAppCompatActivity() {

    /**
     * Set only by initBinding during onCreate, so reading viewDataBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDataBinding: T

    val viewDataBinding: T
        get() = mViewDataBinding

    private var viewModel: V? = null

    abstract fun getBindingVariable(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): V

    open fun getNavigator(): ScreenTrackable? = null

    open fun getAnalyticsTag(): String = ""

    open fun onToolbarPropertySet(pageTitle: ToolbarProperty) {}

    open fun onAttached() {}

    open fun onTagSet(tag: String) {}

    open fun onIdSet(id: Int) {}

    /**
     * setContentView must run first because it creates the binding that setVariable writes to.
     * executePendingBindings applies the variable at once rather than on the next frame.
     */
    private fun initBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = createViewModel()
        mViewDataBinding.setVariable(getBindingVariable(), createViewModel())
        mViewDataBinding.executePendingBindings()
    }


    /**
     * Does nothing when no view has focus. Otherwise the focused view's window token tells the
     * input method which window's keyboard to hide.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view
                    .windowToken, 0)
        }
    }

    fun injectDependencies() {
        dagger.android.AndroidInjection.inject(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context goes through ViewPumpContextWrapper.wrap before reaching the superclass; a null newBase
        // is passed on unchanged.
        super.attachBaseContext(newBase?.let { io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(it) })
    }

    /**
     * Injection runs before super.onCreate and before initBinding, so createViewModel can already
     * use injected fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()

        super.onCreate(savedInstanceState)

        initBinding()
    }

    /**
     * Logs nothing unless a subclass returns a navigator, and the tag is empty unless overridden.
     */
    override fun onResume() {
        super.onResume()
        getNavigator()?.logScreen(this, getAnalyticsTag())
    }
}
