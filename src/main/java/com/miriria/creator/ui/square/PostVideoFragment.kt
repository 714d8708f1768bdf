package com.miriria.creator.ui.square

import af.ConfirmationPopup
import android.content.ComponentCallbacks
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.io.File
import oa.UserSession
import q9.CreatorService
import wb.DraftRequest
import xy.a_2
import z9.CreatorViewModel
import zy.b_2

class PostVideoFragment : Fragment() {

    /**
     * Waits one second, then reads the image again from the file path of uri, not from the uri
     * itself.
     */
    private suspend fun gatImageFromUri(uri: Uri) {
        coroutineScope {
            delay(1000)
            applyBitmap(processBitmap(MediaStore
                .Images
                .Media
                .getBitmap(context?.contentResolver, uri.path?.let { File(it) }?.let { Uri.fromFile(it) })
            ))
        }
    }

    private suspend fun saveDraft(
        contentList: String,
        title: String,
        description: String,
    ) {
        // If dialogBinding is null, caption and details become the text "null".
        creatorViewModel.saveDraft(
            DraftRequest(
                0,
                contentList,
                dialogBinding?.captionEditText?.text.toString(),
                dialogBinding?.detailsEditText?.text.toString(),
                "hashtag",
                selectedCategoryId.toString(),
                title, description, selectedSubCategoryName, selectedCategoryName
            )
        )
        // Runs only after saveDraft returns, so a thrown error skips it.
        onDraftSaved()
    }

    class UserSessionResolver(
        private val callbacks: ComponentCallbacks,
        private val qualifier: mz.a_2?,
        private val parameters: (() -> Any)?,
    ) {
        /**
         * Each call looks up UserSession again, passing qualifier and parameters through
         * unchanged.
         */
        operator fun invoke(): UserSession = vy.a_2.a(callbacks).e()
            .i().g(
                UserSession::class,
                qualifier,
                parameters,
            )
    }

    class CreatorServiceResolver(
        private val callbacks: ComponentCallbacks,
        private val qualifier: mz.a_2?,
        private val parameters: (() -> Any)?,
    ) {
        /**
         * Each call looks up CreatorService again, the same way as UserSessionResolver.
         */
        operator fun invoke(): CreatorService = vy.a_2.a(callbacks).e()
            .i().g(
                CreatorService::class,
                qualifier,
                parameters,
            )
    }

    class FragmentOwnerProvider(private val fragment: Fragment) {
        /**
         * The same fragment is passed in both roles.
         */
        operator fun invoke(): a_2 = a_2.c.a(
            fragment,
            fragment,
        )
    }

    class ViewModelResolver(
        private val fragment: Fragment,
        private val qualifier: mz.a_2?,
        private val parameters: (() -> Any)?,
        private val ownerProvider: () -> a_2,
        private val parameters2: (() -> Any)?,
    ) {
        /**
         * Each call passes the fragment and ownerProvider to b_2.a to obtain a CreatorViewModel.
         */
        operator fun invoke(): ViewModel = b_2.a(
            fragment,
            qualifier,
            parameters,
            ownerProvider,
            CreatorViewModel::class,
            parameters2,
        )
    }

    /**
     * Confirming only dismisses the popup.
     */
    class OnConfirmCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.Listener {
        override fun onConfirm() {
            popup.dismiss()
        }
    }
    /**
     * Behaves the same as OnConfirmCallback: it only dismisses.
     */
    class OnDismissCallback(private val popup: ConfirmationPopup) : ConfirmationPopup.Listener {
        override fun onConfirm() {
            popup.dismiss()
        }
    }
}
