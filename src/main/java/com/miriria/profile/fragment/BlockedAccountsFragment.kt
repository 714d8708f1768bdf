/*
 * Shows a list of blocked accounts and lets the user unblock one. When the view is created, a
 * coroutine collects the view model's block-detail flow, mapped into view states that toggle a
 * shimmer placeholder, the list container and an empty view. An unblock tap from the adapter opens
 * a confirmation popup. Confirming sends a request whose result flow removes the row locally and
 * emits the reduced id list to the shared HashtagStore. The binding must be inflated in
 * onCreateView before setupViews or any state is applied.
 */
package com.miriria.profile.fragment

import app.profile.ui.BlockedUsersAdapter
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.miriria.domain.entities.feed.UserInfo
import app.session.SessionConfig as ConfigModule
import databinding.FragmentBlockedAccountsBinding
import app.analytics2.prefixWithPackage as applyAppContext
import popup.ConfirmationPopup
import app.common.util.getTextPrimaryColor as themeColorHex
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listener.BlockedUserActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import app.dto.BlockUserReqDto as SearchRequest
import res.StringRes
import store.HashtagStore
import res.StringRes as StringResources
import timber.log.Timber
import unblockstate.UnblockUserResult
import app.base2.ToastHelper
import profile.viewmodel.BlockedAccountViewModel as BlockedUsersViewModel
import viewstate.BlockUserDetailViewState

class BlockedAccountsFragment : BaseFragment(), BlockedUserActionListener {
    private lateinit var binding: FragmentBlockedAccountsBinding
    private val viewModel: BlockedUsersViewModel by viewModel()
    private val adapter = BlockedUsersAdapter()
    /**
     * Holds the blocked user ids, resolved lazily on the first read of value; after a successful
     * unblock it receives a copy without the unblocked id.
     */
    private val blockedUserIdsState: Lazy<HashtagStore> = inject(HashtagStore::class.java)
    /**
     * Resolved under the "config_module" qualifier; only its app context is read here, when
     * building the profile deep link.
     */
    private val configState: Lazy<ConfigModule> =
        inject(ConfigModule::class.java, named("config_module"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentBlockedAccountsBinding.inflate(inflater,container,false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        lifecycleScope.launch {
            getBlockedUsersFlow().collect {
                applyBlockUserDetailState(it)
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            getTitleView()?.visibility = View.VISIBLE
            getTitleView()?.text = resources.getString(StringRes.profile_blocked_accounts)
            // themeColorHex yields a color string that parseColor turns into the title's int
            // color.
            getTitleView()?.setTextColor(Color.parseColor(activity?.themeColorHex()))
            getBackButton()?.setOnClickListener { onBackClick(it) }
            getCloseButton()?.setOnClickListener { onNavigateBackClick(it) }
            blockedUsersList.adapter = adapter
            // The fragment implements BlockedUserActionListener, so adapter callbacks land in
            // onUnblockRequested and openProfileLink.
            adapter.setUnblockListener(this@BlockedAccountsFragment)
        }
    }

    override fun onUnblockRequested(
        position: Int,
        userInfo: UserInfo,
    ) {
        // The position is not used; the row is later found and removed by equality on UserInfo.
        showUnblockConfirmation(userInfo)
    }

    private fun applyBlockUserDetailState(state: BlockUserDetailViewState) {
        with(binding) {
            // Loading shows the shimmer and hides the content. Success and Error stop the shimmer,
            // and any other state leaves the views as they are.
            val isLoading = state is BlockUserDetailViewState.Loading
            if (isLoading) {
                shimmerLayout.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                dataContainer.visibility = View.GONE
            }
            when (state) {
                is BlockUserDetailViewState.Success -> {
                    shimmerLayout.apply {
                        visibility = View.GONE
                        stopShimmer()
                    }
                    dataContainer.apply {
                        visibility = View.VISIBLE
                    }
                    // An empty result hides the container it just showed and shows the empty view;
                    // the adapter keeps whatever list it held before.
                    if (state.data.data.blockedUser.isNotEmpty()) {
                        adapter.submitList(state.data.data.blockedUser)
                        obvaToProfileNoBlockedUser.visibility = View.GONE
                    } else {
                        dataContainer.visibility = View.GONE
                        obvaToProfileNoBlockedUser.visibility = View.VISIBLE
                    }
                }

                is BlockUserDetailViewState.Error -> {
                    shimmerLayout.apply {
                        visibility = View.GONE
                        stopShimmer()
                    }
                    // On error the empty view is shown, while the data container keeps its
                    // previous visibility.
                    obvaToProfileNoBlockedUser.apply {
                        visibility = View.VISIBLE
                    }
                    Timber.e(state.error)
                    ToastHelper.showShortToast(
                        context,
                        getString(StringRes.error_something_went_wrong)
                    )
                }

                else -> {}
            }
        }
    }

    private fun unblockUser(userInfo: UserInfo) {
        lifecycleScope.launch {
            getUnblockUserFlow(userInfo).collect {
                handleUnblockResult(it, userInfo)
            }
        }
    }

    private fun handleUnblockResult(result: UnblockUserResult, info: UserInfo) {
        when (result) {
            is UnblockUserResult.Loading -> {}
            is UnblockUserResult.Success -> {
                // The ids are copied before removal, so the store's own list is not changed in
                // place; remove drops only the first match, e.g. ["a","b"] minus "a" gives ["b"].
                val blockedUsers = blockedUserIdsState.value.blockedUserIds().toMutableList()
                blockedUsers.remove(info.userId)
                //Update UI
                ToastHelper.showShortToast(context, getString(StringRes.profile_user_unblocked))
                val list = adapter.currentList.toMutableList()
                // Removal uses UserInfo equality, so an element not equal to info leaves the list
                // unchanged.
                list.remove(info)
                // With one row left, the list is empty after removal, so the empty view is shown
                // instead of submitting an empty list.
                if (list.size > 0) {
                    adapter.submitList(list)
                } else {
                    binding.dataContainer.visibility = View.GONE
                    binding.obvaToProfileNoBlockedUser.visibility = View.VISIBLE
                }
                // emit is a suspend call, so it runs in its own coroutine on the fragment's scope.
                lifecycleScope.launch {
                    notifyBlockedListChanged(blockedUsers)
                }
            }

            is UnblockUserResult.Error -> {
                Timber.e(result.error)
                ToastHelper.showShortToast(context, getString(StringRes.error_something_went_wrong))
            }
        }
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onNavigateBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun showUnblockConfirmation(userInfo: UserInfo) {
        // The title is built from a start string, the user name and an end string.
        val popup = ConfirmationPopup(
            resources.getString(StringResources.unblock_title_start) + userInfo.userName + resources.getString(StringResources.unblock_title_end),
            resources.getString(StringRes.profile_unblock_confirmation),
            true,
            true,
            "Profile",
            "NA",
            "confirmation popup"
        )
        popup.setPositiveButtonText(resources.getString(StringRes.profile_unblock_user))
        popup.setNegativeButtonText(resources.getString(StringRes.common_cancel))
        popup.isCancelable = true
        popup.setOnConfirmListener(object : ConfirmationPopup.OnConfirmListener{
            override fun onConfirm() {
                // The unblock starts before dismissal; its result collection runs on the
                // fragment's lifecycleScope, not the popup's.
                unblockUser(userInfo)
                popup.dismiss()
            }
        })
        popup.setOnCancelListener(object : ConfirmationPopup.OnCancelListener{
            override fun onCancel() {
                popup.dismiss()
            }
        })
        popup.show(parentFragmentManager, "Tag")
    }

    private fun getBlockedUsersFlow(): Flow<BlockUserDetailViewState> {
        // mapNotNull drops emissions for which from returns null, so only mapped states reach
        // applyBlockUserDetailState.
        return viewModel.getBlockUserDetail().mapNotNull { BlockUserDetailViewState.from(it) }
    }

    private fun getUnblockUserFlow(userInfo: UserInfo): Flow<UnblockUserResult> {
        // An unblock goes through blockUser with a false flag and the target user's id.
        return viewModel.blockUser(SearchRequest(userInfo.userId, false)).mapNotNull { UnblockUserResult.from(it) }
    }

    private suspend fun notifyBlockedListChanged(blockedList: List<String>) {
        blockedUserIdsState.value.emit(blockedList)
    }

    override fun openProfileLink(userId: String) {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the context is null, the url is null, and startActivity below is skipped as well.
        val url = context?.getString(StringRes.profile_deeplink)?.applyAppContext(configState.value.configModel.appContext)
        intent.data = Uri.parse(url)
        // The target user is passed as the USER_ID extra, and the NEW_TASK flag lets startActivity
        // run from a non-activity context.
        intent.putExtra("USER_ID", userId)
        context?.startActivity(intent)
    }
}
