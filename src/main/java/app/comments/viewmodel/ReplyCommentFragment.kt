/*
 * Shows the replies to one comment and lets a signed-in user react to them, edit them or delete
 * them. createViewModel must run before onResume and onViewCreated, because both read the lateinit
 * replyViewModel that only it assigns. onViewCreated then attaches the injected CommentsAdapter to
 * the RecyclerView, with the fragment as its listener. It also copies page and pageSize from the
 * parent comment and calls loadComments. Replies come back through commentsLiveData into
 * initComments, and messages come back through messageEvent as a toast; taps on reactions or on
 * the popup menu go back into the view model.
 */
package app.comments.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentsAdapter
import app.analytics3.BcTracker
import app.analytics3.CommentMapper
import app.analytics3.FirebaseAnalyticsTracker
import app.analytics3.ScreenTrackable
import app.base.ActionListener
import app.base.BaseToolbarFragment
import app.base.CommentClickListener
import app.base.UiEvent
import app.databinding3.ReplyListingBinding
import app.di.providers.LandingPageNavigator
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import com.telvora.R
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.ToolbarProperty
import dq.ViewModelFactory
import javax.inject.Inject

/**
 * comments reaches this fragment through the constructor and, for the system's recreation through
 * the no-argument constructor, through the arguments bundle, which onCreate reads back.
 */
class ReplyCommentFragment() : BaseToolbarFragment<ReplyListingBinding, CommentViewModel>(), ActionListener, CommentClickListener {

    /**
     * The parent comment whose replies are listed, read by onViewCreated, onRepliesChanged and
     * onViewClicked.
     */
    private lateinit var comments: Comments

    constructor(comments: Comments) : this() {
        this.comments = comments
    }

    @Inject
    lateinit var bcTracking: BcTracker
    /**
     * Stays null until onViewCreated builds it from the arguments bundle.
     */
    private var analyticsTracker: Analytics? = null

    @Inject
    lateinit var adpter: CommentsAdapter

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Assigned only in createViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var replyViewModel: CommentViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CommentViewModel>

    @Inject
    lateinit var screenTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var landingPageNavigator: LandingPageNavigator

    /**
     * Null until onViewCreated, and every use goes through ?., so view calls made before then are
     * skipped.
     */
    private var replyBinding: ReplyListingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built with the constructor already has comments; one rebuilt through the
        // no-argument constructor does not, so it is read from the arguments, and the cast fails
        // if the bundle has no comments entry.
        if (!::comments.isInitialized) {
            comments = requireArguments().getSerializable("comments") as Comments
        }
    }

    override fun createViewModel(): CommentViewModel {
        replyViewModel =
                ViewModelProvider(this, viewModelFactory).get(CommentViewModel::class.java)
        return replyViewModel
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a login finished on another screen enables posting here,
        // which onAction tests through canPost.
        replyViewModel.canPost.set(replyViewModel.isLoggedIn())
        bcTracking.trackScreen("Reply-Comments")
    }

    // data binding variable id of the view model
    override val bindingVariable: Int
        get() = 39

    override val layoutId: Int
        get() = R.layout.reply_listing

    override fun getAnalyticsTag(): String {
        return "Reply Fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replyBinding = getViewDataBinding()
        layoutManager = LinearLayoutManager(requireContext())
        // The value is set before the messageEvent observer is attached below, so it reaches
        // onStateChanged only if messageEvent hands its current value to a new observer, as a
        // plain LiveData does.
        if (replyViewModel.isLoggedIn() == false) {
            replyViewModel.messageEvent.value = UiEvent.MessageEvent("Please Login first")
        }
        // The this@ qualifiers are needed because inside apply, layoutManager and adapter name the
        // RecyclerView's own properties.
        replyBinding?.replyList?.apply {
            layoutManager = this@ReplyCommentFragment.layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@ReplyCommentFragment.adpter
        }
        adpter.commentsListener = this
        adpter.reactionClickListener = this
        replyViewModel.selectedComment = comments
        val bundle = arguments
        val titleAlias = bundle?.getString("title_alias")
        // A missing title_alias gives null, and null != "" is true, so only an explicit empty
        // alias skips loading2.
        if (titleAlias != "") {
            replyViewModel.loading2.set(true)
        }
        // page takes assetId and pageSize takes assetTypeId before loadComments runs; onAction
        // later reads page back as its page type.
        replyViewModel.page.set(comments.assetId)
        replyViewModel.pageSize.set(comments.assetTypeId)
        replyViewModel.loadComments()
        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        replyViewModel.commentsLiveData.observe(viewLifecycleOwner, Observer { onRepliesChanged(it) })
        replyViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { onFlagChanged(it) })

        replyBinding?.assetLink?.setOnClickListener { view -> onViewClicked(titleAlias, view) }
        replyViewModel.messageEvent.observe(viewLifecycleOwner, Observer { onStateChanged(it) })

        // requireArguments throws if the fragment has no arguments, so this fragment needs a
        // bundle even when it was built through the constructor.
        analyticsTracker = AnalyticsLoggerFactory.getInstance(requireArguments())
        analyticsTracker?.apply {
            setAttribute("commentid", "${replyViewModel.selectedComment!!.commentId}")

        }

        analyticsTracker?.setAttribute("comment_user_name", replyViewModel.selectedComment!!.userFullName)
        analyticsTracker?.setAttribute("comment_user_email", replyViewModel.getDataManager().getUserEmail())
        analyticsTracker?.setAttribute("comment_user_mobile", replyViewModel.getDataManager().getUserMobile())
        analyticsTracker?.setAttribute("type", "News")
    }

    override fun onTagClick(value: String) {

    }

    override fun onUrlClick(value: String) {

    }

    private fun onViewClicked(titleAlias: String?, view: View) {
        // A null alias means the link does nothing.
        titleAlias?.let { navigateToAssetType(comments.assetTypeId, it) }
    }

    /**
     * Any dismissEvent value, true or false, hides the keyboard.
     */
    private fun onFlagChanged(show: Boolean) {
        hideKeyboard()
    }

    private fun onRepliesChanged(it: List<Comments>?) {
        // Each new replies list resets editDeleteAllowed on the parent to 0 before handing the
        // parent and the possibly null list to initComments.
        comments.editDeleteAllowed = 0
        replyViewModel.initComments(comments, it)
    }

    private fun onStateChanged(event: UiEvent) {
        if (event is UiEvent.MessageEvent) {
            Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            // Only a guest is sent back; a posted reaction or an error leaves the replies open.
            if (replyViewModel.isLoggedIn() == false) landingPageNavigator.navigateBack()
        }
    }

    override fun onItemSelected(commentText: String, position: Int) {
    }

    /**
     * 1 opens an article, 2 a video and 4 a photo gallery; any other value, including null, does
     * nothing.
     */
    private fun navigateToAssetType(pageType: Int?, titleAlias: String) {
        when (pageType) {
            1 -> landingPageNavigator.openArticle(true, R.id.main_fragment_container, titleAlias)
            2 -> landingPageNavigator.openVideo(true, R.id.main_fragment_container, titleAlias, "")
            4 -> landingPageNavigator.openPhotoGallery(false, R.id.main_fragment_container, titleAlias, "", "", "", "")
        }
    }

    /**
     * Returns true for the delete and edit items it handles, and false for any other menu item.
     */
    private fun onCommentMenuItemClick(comments: Comments?, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.delete_comment -> {
                replyViewModel.deleteComment(comments)
                return true
            }
            R.id.edit_comment -> {
                // For an edit, the comment text is put into the input field, the field is focused
                // and the keyboard is forced open, and the view model is marked as editing this
                // comment.
                replyBinding?.commentInput?.setText(comments?.commentText)
                replyBinding?.commentInput?.isFocusable = true
                replyBinding?.commentInput?.requestFocus()
                replyBinding?.commentInput?.performClick()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                replyViewModel.isEditing = true
                replyViewModel.editingComment = (comments)
                return true
            }
            else -> return false
        }
    }

    override fun onAction(value: Any) {
        // Comparing with == true also treats a null canPost as false.
        if (replyViewModel.canPost.get() == true) {
            try {
                // indexOf uses equals and gives -1 for a value that is not in the list, so the
                // lookup below throws and the catch drops the action.
                val index = replyViewModel.comments.indexOf(value)
                val comment = replyViewModel.comments[index]
                // A null page falls back to 0.
                val pageType = replyViewModel.page.get() ?: 0
                replyViewModel.replyToComment(pageType, 3, comment.userEmotionInt, comment.commentId.toString(), comment)
            } catch (e: Exception) {
                // an item that is not in the list is ignored
            }
        } else {
            replyViewModel.requestLogin()
        }
    }

    override fun onCommentClick(comments: Comments?, view: View?) {
        // The lambda passes the chosen menu item, together with the tapped comment, to
        // onCommentMenuItemClick; a null popup shows nothing.
        val popupMenu = CommentMapper.createPopupMenu(context, view)
        popupMenu?.c { menuItem -> onCommentMenuItemClick(comments, menuItem) }

    }

    override fun getToolbarProperty(): ToolbarProperty {
        return ToolbarProperty("Reply Comment", true, true)
    }

    override fun getNavigator(): ScreenTrackable {
        return screenTracker
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * title_alias is only in the bundle, where onViewCreated reads it; comments goes both to
         * the constructor and to the bundle, so a recreated fragment still finds it.
         */
        fun newInstance(titleAlias: String, comments: Comments): ReplyCommentFragment {
            val args = Bundle()

            val fragment = ReplyCommentFragment(comments)
            args.putString("title_alias", titleAlias)
            args.putSerializable("comments", comments)
            fragment.arguments = args
            return fragment
        }
    }

}
