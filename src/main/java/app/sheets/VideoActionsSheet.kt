/*
 * A bottom sheet that shows two actions for one video and forwards taps to a host-supplied
 * ActionListener. onViewCreated reads the VideoInfo argument and colours the texts. It hides the
 * footer when the signed-in user owns the video, shows mImage only when the download config flag
 * is "true", and then wires the clicks. The listener is not stored in the arguments, so a host
 * must call setActionListener on every instance. Until it does, taps do nothing.
 */
package app.sheets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.client.model.VideoInfo
import app.common.util.getDefaultColor
import app.feed.events.ScopeProvider
import app.ui.binding.PostItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import permission.SheetThemeRes
import app.feed.FeedViewModel
import settings.SettingsRepository

class VideoActionsSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PostItemBinding
    private var listener: ActionListener? = null
    private var videoInfo: VideoInfo? = null
    /**
     * Both stores are resolved from this fragment's ScopeProvider scope on first use, in
     * onViewCreated.
     */
    private val flagStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.getScope(this).get<SettingsRepository>(SettingsRepository::class, null, null)
    }
    private val userStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopeProvider.getScope(this).get<FeedViewModel>(FeedViewModel::class, null, null)
    }

    companion object {
        fun newInstance(videoInfo: VideoInfo) = VideoActionsSheet().apply {
            arguments = bundleOf("videoInfo" to videoInfo)
        }
    }

    interface ActionListener {
        fun onSecondaryAction()
        fun onPrimaryAction()
    }

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * mSubtitle triggers the primary action and mImage the secondary one.
     */
    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryAction()
    }

    private fun onSecondaryClick(view: View) {
        listener?.onSecondaryAction()
    }

    private fun bindClickListeners() {
        binding.mSubtitle.setOnClickListener(::onPrimaryClick)
        binding.mImage.setOnClickListener(::onSecondaryClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PostItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no argument was given; the owner check below then never matches.
        videoInfo = arguments?.getParcelable("videoInfo")
        binding.mSubtitle.setTextColor(Color.parseColor(requireContext().getDefaultColor()))
        binding.mTitle.setTextColor(Color.parseColor(requireContext().getDefaultColor()))

        // Hide the footer when the video belongs to the signed-in user
        val currentUserId = userStore.getUserProfile()?.userId
        // A missing profile or user id never matches, so the footer stays visible.
        if (currentUserId != null && currentUserId == videoInfo?.user?.userId){
            binding.mFooter.visibility= View.GONE
        }

        // The flag must equal "true" exactly; any other value, including "TRUE", hides mImage.
        if (flagStore.getConfig().download=="true"){
            binding.mImage.visibility=View.VISIBLE
        }else{
            binding.mImage.visibility=View.GONE
        }

        bindClickListeners()
    }

    override fun getTheme() = SheetThemeRes.sheetTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
