/*
 * Shows emojis in a two-column grid and passes the view model's results back into the view model's
 * own list. onCreate starts the load and observes results, and each delivery goes through
 * submitEmojis to updateEmojis, which refills emojiList. The lateinit fields must be injected
 * before onCreate, while the view binding is only captured in onViewCreated.
 */
package app.emojis

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseToolbarFragment
import com.telvora.R
import com.telvora.repository.models.mapped.Emojis
import com.telvora.repository.models.mapped.ToolbarProperty
import databinding.EmojisListBinding
import emoji.EmojiAdapter
import factory.ViewModelFactory

class EmojisFragment : BaseToolbarFragment<EmojisListBinding, EmojisViewModel>() {
    private var emojisBinding: EmojisListBinding? = null
    lateinit var emojisAdapter: EmojiAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var screenTracker: FirebaseAnalyticsTracker
    lateinit var viewModelFactory: ViewModelFactory<EmojisViewModel>
    lateinit var emojisViewModel: EmojisViewModel

    companion object

    override val layoutId: Int
        get() = R.layout.emojis_list

    // Data binding variable id of the view model
    override val bindingVariable: Int
        get() = 10

    override val toolbarProperty: ToolbarProperty
        get() {
            return ToolbarProperty("Emojis", false, false)
        }

    override val analyticsTag: String?
        get() = "Emojis"

    override val viewModel: EmojisViewModel
        get() {
            // Each read asks the provider again, which returns the same instance for this
            // fragment, and refreshes the emojisViewModel field that onCreate and submitEmojis
            // use.
            emojisViewModel = ViewModelProvider(this, viewModelFactory).get(EmojisViewModel::class.java)
            return emojisViewModel
        }

    override val navigator: ScreenTrackable
        get() {
            return screenTracker
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // emojisViewModel is read directly here, so it must already be set, by injection or by a
        // read of viewModel, or the lateinit access throws.
        emojisViewModel.loadRecentEmojis()
        // Observing with the fragment as owner keeps the subscription alive across view recreation
        // and ends it when the fragment is destroyed.
        emojisViewModel.results.observe(this,  { matchList -> submitEmojis(matchList) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitEmojis(matchList: List<Emojis>?) {
        emojisViewModel.updateEmojis(matchList)
    }

    private fun setupRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, so this sets the grid's scroll direction.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        emojisBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        emojisBinding?.recyclerView?.adapter = emojisAdapter
        emojisBinding?.recyclerView?.n0()
        emojisBinding?.recyclerView?.layoutManager = layoutManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emojisBinding = getViewDataBinding()
        // This two-span grid replaces any injected layout manager and has to be assigned before
        // setupRecyclerView reads the field.
        layoutManager = GridLayoutManager(requireContext(), 2)
        setupRecyclerView()
    }
}
