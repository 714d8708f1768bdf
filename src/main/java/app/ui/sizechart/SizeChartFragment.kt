/*
 * Shows the dialog_size_chart layout, builds its SizeChartViewModel through the injected
 * ViewModelFactory, and reacts to that view model's messageEvent. createViewModel assigns
 * sizeChartViewModel, which H2 and g3 then read, so it must run before them or the lateinit read
 * throws. A Dismiss event leads to o4(), and a LoadingEvent is fed back into the view model's
 * setLoading.
 */
package app.ui.sizechart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.UiEvent
import com.telvora.R
import databinding.DialogSizeChartBinding
import factory.ViewModelFactory
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable

class SizeChartFragment : BaseFragment<DialogSizeChartBinding, SizeChartViewModel>() {

    /**
     * Both must be assigned before createViewModel and getNavigator run, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory<SizeChartViewModel>
    lateinit var screenTracker: FirebaseAnalyticsTracker

    lateinit var sizeChartViewModel: SizeChartViewModel
    private var dataBinding: DialogSizeChartBinding? = null

    private fun observeEvents() {
        sizeChartViewModel.messageEvent.observe(this) { uiEvent ->
            handleEvent(this, uiEvent)
        }
    }

    companion object {
        private fun handleEvent(fragment: SizeChartFragment, uiEvent: UiEvent) {
            if (uiEvent is UiEvent.Dismiss) {
                fragment.o4()
            } else if (uiEvent is UiEvent.LoadingEvent) {
                // Example: hideLoader in g3 posts LoadingEvent(true), so setLoading(true) runs;
                // when the page finishes, the web client posts LoadingEvent(false) and
                // setLoading(false) follows.
                fragment.sizeChartViewModel.setLoading(uiEvent.isLoading)
            }
        }
    }

    override fun H2(savedInstanceState: Bundle?) {
        super.H2(savedInstanceState)
        observeEvents()
    }

    override fun getNavigator(): ScreenTrackable = screenTracker

    override fun createViewModel(): SizeChartViewModel {
        sizeChartViewModel = ViewModelProvider(this, viewModelFactory).get(SizeChartViewModel::class.java)
        return sizeChartViewModel
    }

    override fun e3() {
        super.e3()
        // The safe calls leave the layout untouched when r4() or its window is null; otherwise the
        // window spans the full width and its height wraps its content.
        val window = r4()?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun g3(view: View, savedInstanceState: Bundle?) {
        super.g3(view, savedInstanceState)
        dataBinding = viewDataBinding
        sizeChartViewModel.hideLoader()
    }

    override fun getBindingVariable() = 43

    override fun getLayoutId() = R.layout.dialog_size_chart

    override fun getAnalyticsTag(): String = ""

    override fun O2() {
        super.O2()
    }
}
