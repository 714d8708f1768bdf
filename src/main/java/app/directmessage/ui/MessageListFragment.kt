/*
 * Shows the current user's direct-message conversations, loads them through the view model on
 * every resume and on pull-to-refresh, and narrows them with a name search. Each load result goes
 * to handleListState, which appends the batch to the unfiltered messages list and builds a fresh
 * adapter for it. Search reads messages and pushes matches into the adapter, so messages is the
 * source of truth and the adapter only shows a view of it. Deletion runs from an item's options
 * sheet through a confirmation dialog to deleteMessage, whose result removes the row from both the
 * adapter and messages.
 */
package app.directmessage.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DirectMessageListAdapter
import app.base2.ToastHelper
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.directmessage.DirectMessageListViewModel
import app.result6.DirectMessageListResult
import app.result6.ResponseResult
import app.resourceids.StringIds
import app.toolbar.ToolbarFragment
import app.ui.report.DmOptionsBottomSheet
import session.UserSession
import chat.DirectMessageRequest
import com.miriria.directmessage.DirectMessageActivity
import app.callbacks.ClipCallbacks
import com.miriria.directmessage.listener.OnUserSelectedListener
import app.chat.model.MessageData
import databinding.MessageListBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * A fragment representing a list of messages.
 */
class MessageListFragment : ToolbarFragment(), ClipCallbacks {
    /**
     * Every use goes through safe calls, so updates that arrive when no view is bound do nothing.
     */
    private var binding: MessageListBinding? = null
    /**
     * Recreated on each non-empty load; onRefresh and filterMessages check isInitialized because
     * no adapter exists until the first non-empty result.
     */
    private lateinit var adapter: DirectMessageListAdapter
    private val viewModel by viewModel<DirectMessageListViewModel>()
    private val session by inject<UserSession>()
    /**
     * Sent as limit and offset in both load and delete requests; nothing in this fragment changes
     * either value.
     */
    var pageSize = 100
    var pageNumber = 1
    /**
     * Unfiltered conversations gathered since the last clear; search and the empty-state check
     * after a delete both read it.
     */
    private val messages: ArrayList<MessageData> = ArrayList()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered with this fragment as owner, so back finishes the whole activity while the
        // fragment is alive.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                activity?.finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup toolbar or layout
        // Return the root view of the fragment layout
        binding = MessageListBinding.inflate(inflater, container, false)
        // The toolbar is inflated into its container before the root is returned, so toolbar views
        // exist by onViewCreated.
        binding?.toolbarLayout?.let {
            this.inflateToolbar(it)
        }
        return binding?.root
    }

    override fun onItemSelected(item: MessageData, clickedPos: Int) {
        // The callback is attached after show; only a delete choice acts, while a report choice
        // just dismisses the sheet.
        val dmOptionsBottomSheet = DmOptionsBottomSheet(true)
        activity?.supportFragmentManager?.let { dmOptionsBottomSheet.show(it, "TAG") }
        dmOptionsBottomSheet.setCallback(object : DmOptionsBottomSheet.DmOptionsCallback {
            override fun onDelete() = onOptionSelect("DELETE")
            override fun onReport() = onOptionSelect("REPORT")
            fun onOptionSelect(option: String) {
                dmOptionsBottomSheet.dismiss()
                when (option) {
                    "DELETE" -> {
                        showDeleteDialog(item, clickedPos)
                    }
                }
            }
        })
    }

    /**
     * A null activity skips the call; an activity of another type makes the cast throw
     * ClassCastException.
     */
    override fun onItemRemoved(item: MessageData) {
        (activity as DirectMessageActivity?)?.openMessage(item)
    }

    /**
     * Clears the search and reloads the message list.
     */
    override fun onResume() {
        super.onResume()
        // Clearing the field fires the search watcher, which refilters with an empty query before
        // the old list is dropped.
        binding?.searchInput?.setText("")
        // Emptied so the coming result replaces, rather than adds to, what was loaded before.
        messages.clear()
        // Call the API to load data
        val request = DirectMessageRequest(
            limit = pageSize,
            offset = pageNumber
        )
        // Runs in the fragment's lifecycleScope, so it is cancelled only when the fragment is
        // destroyed, not when it pauses.
        lifecycleScope.launch {
            viewModel.getMessageList(request).collect { handleListState(it) }
        }
    }

    /**
     * onViewCreated method
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionIcon?.visibility = View.GONE
        setToolbarTitle(StringBuilder().append(getString(StringIds.direct_messages_title)).toString())
        // Setup UI components
        setupListeners()
    }

    /**
     * Method to handle the list state.
     *
     * @param directMessageListResult contains the list.
     */
    private fun handleListState(directMessageListResult: DirectMessageListResult) {
        // Handle different states of the message list
        when (directMessageListResult) {
            is DirectMessageListResult.Empty -> {
                // Empty acts as the loading state: the spinner shows for the first page only, and
                // only when the swipe indicator isn't already visible.
                if(pageNumber == 1) {
                    if(binding?.swipeRefresh?.isRefreshing == false)
                        binding?.progressBar?.visibility = View.VISIBLE
                }
            }
            is DirectMessageListResult.Success -> {
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeRefresh?.setRefreshing(false)
                // A null response or null data list becomes empty here and falls into the
                // empty-view branch.
                val directDataList = directMessageListResult.directMessageList?.data.orEmpty()
                if (directDataList.isNotEmpty()) {
                    // For example, after a resume clears messages, a batch of 3 leaves messages at
                    // 3 and a new adapter holding those 3.
                    messages.addAll(directDataList)
                    // Initialize the adapter with the callback
                    adapter = DirectMessageListAdapter(context, session.getCurrentUser()?.userId)
                    adapter.setDirectMessageClickListener(this)
                    // Set up the RecyclerView
                    val layoutManager = LinearLayoutManager(activity)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    binding?.recyclerView?.layoutManager = layoutManager
                    binding?.recyclerView?.adapter = adapter
                    // Load and append items to the adapter
                    adapter.appendItems(directDataList as MutableList<MessageData>)
                    // Show the RecyclerView
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.emptyView?.visibility = View.GONE
                } else {
                    // Show the empty view
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.emptyView?.visibility = View.VISIBLE
                }

            }

            is DirectMessageListResult.Failure -> {
                // On failure only the indicators stop; the rows already shown stay.
                binding?.swipeRefresh?.setRefreshing(false)
                binding?.progressBar?.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun showDeleteDialog(clickedItem: MessageData, clickedPos: Int) {
        // The title is empty and hidden by showTitle = false, so only the confirmation text shows.
        val commonDialog = CommonDialogVerticalButton(
            "", resources.getString(StringIds.delete_chat_confirmation),
            showButtons = true, showTitle = false
        )
        commonDialog.setPositiveButtonText(resources.getString(StringIds.common_delete))
        commonDialog.setNegativeButtonText(resources.getString(StringIds.common_cancel))
        // Not cancelable, so the dialog closes only through one of its two buttons.
        commonDialog.isCancelable = false
        commonDialog.setPositiveCallback {
            // Handle accept button click
            commonDialog.dismiss()
            // The dialog is dismissed before the request starts, so the list's progress bar is the
            // only sign of work.
            deleteMessage(clickedItem, clickedPos)
        }
        commonDialog.setNegativeCallback {
            // Handle cancel button click
            commonDialog.dismiss()
        }
        // Show the dialog using the fragment manager
        activity?.supportFragmentManager?.let { commonDialog.show(it, "TAG") }
    }

    private fun onCloseButtonClick(it: View) {
        // onBackPressed goes through the dispatcher, so the callback registered in
        // onActivityCreated finishes the activity.
        activity?.onBackPressed()
    }

    /**
     * Reloads the list when the swipe layout is pulled to refresh.
     */
    private fun onRefresh() {
        // Clearing the old rows first keeps stale conversations off screen while the reload runs.
        if (::adapter.isInitialized) {
            adapter.clearItems()
            adapter.notifyDataSetChanged()
        }
        binding?.searchInput?.setText("")
        messages.clear()
        // Call the API to load data
        val request = DirectMessageRequest(
            limit = pageSize,
            offset = pageNumber
        )
        lifecycleScope.launch {
            viewModel.getMessageList(request).collect { handleListState(it) }
        }
    }

    private fun onBackButtonClick(it: View) {
        activity?.onBackPressed()
    }

    private fun deleteMessage(clickedItem: MessageData, clickedPos: Int) {
        // The delete request reuses the paging values and names the conversation by its roomId.
        val request = DirectMessageRequest(
            limit = pageSize,
            offset = pageNumber,
            roomId = clickedItem.roomId
        )
        lifecycleScope.launch {
            // The position captured at click time is used for removal once the result arrives.
            viewModel.deleteMessage(request).collect { handleDeleteState(clickedItem, clickedPos, it) }
        }
    }

    /**
     * Method to handle the delete message state.
     *
     * @param deleteMessageState contains the delete api result.
     */
    private fun handleDeleteState(item: MessageData, index: Int, deleteMessageState: ResponseResult) {
        when(deleteMessageState) {
            is ResponseResult.Loading -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            is ResponseResult.Success -> {
                binding?.progressBar?.visibility = View.GONE
                val response = deleteMessageState.response
                // The server's status message is shown for every Success, including ones where
                // success is false.
                ToastHelper.showLongToast(activity, response?.statusMessage)
                if(response?.success == true) {
                    // The row is removed by the position it had when clicked.
                    adapter.removeItem(index)
                    // The adapter may show search results, so the conversation itself is taken out
                    // of messages, not the entry at that position.
                    messages.remove(item)
                    // The empty view is shown only when no loaded conversations remain, not when
                    // the current filter hides them all.
                    if(messages.size == 0) {
                        binding?.recyclerView?.visibility = View.GONE
                        binding?.emptyView?.visibility = View.VISIBLE
                    }
                }
            }
            is ResponseResult.Failure -> {
                // Failure hides the spinner and leaves the list and messages untouched.
                binding?.progressBar?.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Method to for message callback.
     *
     * @param userId contains the user id.
     */
    override fun onMessage(userId: String) {
        (requireActivity() as OnUserSelectedListener).onUserSelected(userId)
    }

    /**
     * Method to setup listeners.
     *
     */
    private fun setupListeners() {
        // The back button and the toolbar container both lead to onBackPressed.
        backButton?.setOnClickListener {
            onBackButtonClick(it)
        }
        toolbarContainer?.setOnClickListener {
            onCloseButtonClick(it)
        }
        // Filter as the user types
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change refilters the full messages list, not the adapter's current
                // rows.
                filterMessages(s.toString())
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        // A pull reloads through onRefresh, which also clears the search field.
        binding?.swipeRefresh?.setOnRefreshListener {
            this.onRefresh()
        }
    }

    /**
     * Method to filter messages via his/her name.
     *
     * @param text contains the value to filter.
     */
    fun filterMessages(text: String) {
        // Perform the filtering logic here
        val selectedMessages = ArrayList<MessageData>()
        // A conversation is added once for each member other than the current user whose name
        // matches, so a group with two matching members appears twice.
        for (message in messages) {
            for (user in message.members) {
                if(session.getCurrentUser()?.userId != user.userId) {
                    // Matching is a case-insensitive substring test: "An" matches "Anna", and an
                    // empty query matches any member with a non-empty name.
                    if (user.fullName.isNotEmpty() && user.fullName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                        selectedMessages.add(message)
                    }
                }
            }
        }
        // Filtering only changes what the adapter shows; messages stays whole so a shorter query
        // can widen the results again.
        if (::adapter.isInitialized) adapter.replaceItems(selectedMessages)
    }

    /**
     * Static method for the [MessageListFragment]
     *
     * @return a new instance of this class
     */
    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle; the session gives the current user.
         */
        fun newInstance(): MessageListFragment {
            return MessageListFragment()
        }
    }
}
