/*
 * Shows an asset's reactions in a vertical list. newInstance packs four arguments into a Bundle,
 * and onViewCreated unpacks them to start the view model's load. Each list the view model posts is
 * pushed back into its reactions, and the injected adapter is attached to the RecyclerView held by
 * the layout binding.
 */
package assetdetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.BaseFragment
import app.databinding3.FragmentAssetDataBinding
import app.viewmodel.ViewModelFactory
import assets.AssetDataAdapter
import com.telvora.R
import javax.inject.Inject

class AssetDataFragment : BaseFragment<FragmentAssetDataBinding, AssetDataViewModel>() {

    companion object {
        const val IsCommentAsset = "IsCommentAsset"
        const val AssetId = "AssetId"
        const val AssetTypeId = "AssetTypeId"
        const val CommentId = "CommentId"


        fun newInstance(
            isCommentAsset: Boolean,
            assetId: Int,
            assetTypeId: Int,
            commentId: Int
        ): AssetDataFragment {
            // Keys come from the companion constants, so onViewCreated reads back the same names;
            // e.g. newInstance(true, 12, 3, 7) later yields true, 12, 3 and 7.
            val args = Bundle()
            val fragment = AssetDataFragment()
            args.putBoolean(IsCommentAsset, isCommentAsset)
            args.putInt(AssetId, assetId)
            args.putInt(AssetTypeId, assetTypeId)
            args.putInt(CommentId, commentId)
            fragment.arguments = args
            return fragment
        }
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AssetDataViewModel>

    @Inject
    lateinit var viewModel: AssetDataViewModel

    @Inject
    lateinit var assetAdapter: AssetDataAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    private var binding: FragmentAssetDataBinding? = null

    override fun getScreenName() = "AssetData"

    override fun getNavigator(): ScreenTrackable = screenTracker

    // Data-binding variable id of the layout's view model
    override fun getBindingVariable() = 3

    override fun getLayoutId() = R.layout.asset_data_layout

    override fun createViewModel(): AssetDataViewModel {
        // Replaces the injected viewModel with the instance held by ViewModelProvider for this
        // fragment, so onViewCreated works on that instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AssetDataViewModel::class.java)
        return viewModel
    }

    override fun onStart() {
        super.onStart()
        // When a dialog is present, its window is stretched to full size in both directions; with
        // no dialog, the safe calls do nothing.
        dialog
            ?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = viewDataBinding
        // The injected layout manager is replaced with one built from the current context before
        // setupRecyclerView configures it.
        layoutManager = LinearLayoutManager(context)
        // Must follow the binding assignment above, since setupRecyclerView reaches the
        // RecyclerView only through binding.
        setupRecyclerView()
        // Missing arguments fall back to false and 0, so a fragment created without newInstance
        // still starts a load, with ids of 0.
        val isCommentAsset = arguments?.getBoolean(IsCommentAsset, false) ?: false
        val assetId = arguments?.getInt(AssetId, 0) ?: 0
        val assetTypeId = arguments?.getInt(AssetTypeId, 0) ?: 0
        val commentId = arguments?.getInt(CommentId, 0) ?: 0
        viewModel.loadAssetData(isCommentAsset, assetId, assetTypeId, commentId)
        // Each emitted list replaces the displayed reactions; observation is tied to this
        // fragment's view lifecycle.
        viewModel.assetDataLiveData.observe(viewLifecycleOwner, { viewModel.setReactions(it) })
    }

    /**
     * When binding is null, every line below is skipped, and the list gets no layout manager or
     * adapter.
     */
    private fun setupRecyclerView() {
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rvAssetData?.itemAnimator = DefaultItemAnimator()
        binding?.rvAssetData?.layoutManager = layoutManager
        binding?.rvAssetData?.adapter = assetAdapter
    }
}
