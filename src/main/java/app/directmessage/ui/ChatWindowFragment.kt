package app.directmessage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ConversationAdapter
import app.callbacks.ClipCallbacks
import app.chat.connectSocket
import app.chat.messageListener
import app.chat.model.MessageData
import app.chat.postMessage
import app.directmessage.DirectMessageViewModel
import app.result6.ChatDetailsResult
import app.toolbar.ToolbarFragment
import chat.DirectMessageRequest
import com.miriria.directmessage.listener.OnUserSelectedListener
import databinding.ChatWindowBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.UserSession

/**
 * The chat with one user (DirectMessageActivity opens it from the chat list or for a profile's
 * user): the room's messages over HTTP, a page at a time (scrolling up loads older ones), and the
 * chat socket for sending and receiving (app.chat's connectSocket, messageListener, postMessage).
 * A room opened from the list has its id; a chat opened for a user finds its room by the two
 * users until the first page names it.
 */
class ChatWindowFragment : ToolbarFragment(), ClipCallbacks {

    val chatViewModel by viewModel<DirectMessageViewModel>()
    val sessionViewModel by inject<UserSession>()
    val logTag = "ChatWindowFragment"

    var binding: ChatWindowBinding? = null
    var adapter: ConversationAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /** The other user of the chat. */
    var userId: String? = null
    var userName: String = ""
    var userFullName: String = ""
    private var userImageUrl: String? = null

    /** The room; null until known. */
    var chatId: String? = null

    /** The time a message sent now carries in the list. */
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    /** Set while a page is being fetched (PagingScrollListener asks for the next one only when false). */
    var isLoading = false
    var page = 1
    private val pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle()
        chatId = args.getString(ARG_ROOM_ID)
        val me = sessionViewModel.getCurrentUser()?.userId
        val ids = args.getStringArrayList(ARG_MEMBER_IDS)
        if (ids != null) {
            // A room of the list: the member that is not the current user is the one to chat with.
            val index = ids.indexOfFirst { it != me }.coerceAtLeast(0)
            userId = ids.getOrNull(index)
            userName = args.getStringArrayList(ARG_MEMBER_NAMES)?.getOrNull(index).orEmpty()
            userFullName = args.getStringArrayList(ARG_MEMBER_FULL_NAMES)?.getOrNull(index).orEmpty()
            userImageUrl = args.getStringArrayList(ARG_MEMBER_IMAGES)?.getOrNull(index)
        } else {
            userId = args.getString(ARG_USER_ID)
            userName = args.getString(ARG_USER_NAME).orEmpty()
            userFullName = args.getString(ARG_FULL_NAME).orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChatWindowBinding.inflate(inflater, container, false)
        binding?.toolbarLayout?.let { inflateToolbar(it) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(userFullName.ifEmpty { userName })
        val manager = LinearLayoutManager(activity)
        manager.stackFromEnd = true
        layoutManager = manager
        adapter = ConversationAdapter(context, sessionViewModel.getCurrentUser()?.userId, userImageUrl, userFullName)
        adapter?.setClickListener(this)
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(PagingScrollListener(manager, this))
        binding?.sendButton?.setOnClickListener {
            val text = binding?.messageInput?.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                viewLifecycleOwner.lifecycleScope.launch { postMessage(this@ChatWindowFragment, text) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { messageListener(this, this@ChatWindowFragment) }
        viewLifecycleOwner.lifecycleScope.launch { connectSocket(this@ChatWindowFragment) }
        isLoading = true
        page = 1
        fetchMessages()
    }

    /** Loads page [page] of the room's messages; older pages go above what is shown. */
    fun fetchMessages() {
        val me = sessionViewModel.getCurrentUser()?.userId.orEmpty()
        val request = DirectMessageRequest(
            limit = pageSize,
            offset = page,
            roomId = chatId.orEmpty(),
            senderUserId = me,
            receiverUserId = userId.orEmpty()
        )
        if (page == 1) binding?.progressBar?.visibility = View.VISIBLE
        val state = chatViewModel.getMessageDetail(request)
        viewLifecycleOwner.lifecycleScope.launch {
            state.collect { result ->
                when (result) {
                    is ChatDetailsResult.Success -> {
                        binding?.progressBar?.visibility = View.GONE
                        val messages = result.chatDetailsResponse.data
                        if (chatId.isNullOrEmpty()) chatId = messages.firstOrNull()?.roomId
                        adapter?.prependItems(messages)
                        if (page == 1) {
                            if (messages.isEmpty()) showEmpty() else showMessages()
                            scrollToBottom()
                            markRead()
                        }
                        // A short page is the oldest one: nothing more to ask for.
                        isLoading = messages.size < pageSize
                    }
                    is ChatDetailsResult.Failure -> {
                        binding?.progressBar?.visibility = View.GONE
                        if (page == 1) showEmpty()
                        isLoading = false
                    }
                    else -> {}
                }
            }
        }
    }

    private fun markRead() {
        val room = chatId
        if (!room.isNullOrEmpty()) chatViewModel.setMarkRead(DirectMessageRequest(roomId = room))
    }

    private fun showEmpty() {
        binding?.recyclerView?.visibility = View.GONE
        binding?.emptyView?.visibility = View.VISIBLE
    }

    fun showMessages() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) binding?.recyclerView?.scrollToPosition(count - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing the socket only flips its state; it does not wait on the network.
        runBlocking { chatViewModel.disconnect() }
        binding = null
    }

    override fun onItemRemoved(messageData: MessageData) {}

    override fun onItemSelected(messageData: MessageData, position: Int) {}

    /** The other user's avatar or name was tapped: the host opens that profile. */
    override fun onMessage(message: String) {
        (activity as? OnUserSelectedListener)?.onUserSelected(message)
    }

    companion object {
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_MEMBER_IDS = "member_ids"
        private const val ARG_MEMBER_NAMES = "member_names"
        private const val ARG_MEMBER_FULL_NAMES = "member_full_names"
        private const val ARG_MEMBER_IMAGES = "member_images"
        private const val ARG_USER_ID = "USER_ID"
        private const val ARG_USER_NAME = "user_name"
        private const val ARG_FULL_NAME = "user_full_name"

        /** The chat of a room of the list. */
        fun newInstance(item: MessageData): ChatWindowFragment = ChatWindowFragment().apply {
            arguments = bundleOf(
                ARG_ROOM_ID to item.roomId,
                ARG_MEMBER_IDS to ArrayList(item.members.map { it.userId }),
                ARG_MEMBER_NAMES to ArrayList(item.members.map { it.userName }),
                ARG_MEMBER_FULL_NAMES to ArrayList(item.members.map { it.fullName }),
                ARG_MEMBER_IMAGES to ArrayList(item.members.map { it.profileImageUrl })
            )
        }

        /** The chat with a user (a profile's message button). */
        fun newInstanceForUser(userName: String, userId: String?, fullName: String): ChatWindowFragment =
            ChatWindowFragment().apply {
                arguments = bundleOf(ARG_USER_NAME to userName, ARG_USER_ID to userId, ARG_FULL_NAME to fullName)
            }
    }
}
