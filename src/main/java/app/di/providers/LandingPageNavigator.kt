/*
 * Opens screens and dialogs through FragmentNavigator helpers, using a fixed tag for each screen.
 * Login and photo details reuse a fragment already found under their tag, so new arguments are
 * ignored there. News, gallery, reply and video pop the back stack to an existing tag and then
 * replace it with a new instance built from the current arguments. Rating and report dialogs are
 * shown directly on the fragment manager.
 */
package app.di.providers

import androidx.fragment.app.FragmentManager
import app.comment.di.VideoDetailFragment
import app.comments.reply.ReplyFragment
import app.comments3.PhotoDetailFragment
import app.comments3.GalleryDetailsFragment
import app.injection.login.GluedMode
import app.login.LoginFragment
import app.report.ReportAlertDialogFragment
import app.assets.ui.AssetDataFragment
import app.comments2.NewsDetailFragment
import com.telvora.repository.models.mapped.Comments
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.PhotoGallery
import navigation.FragmentNavigator
import navigation.LoginNavigator

class LandingPageNavigator(fragmentManager: FragmentManager) : FragmentNavigator(fragmentManager), LoginNavigator {

    override fun openLoginPage(
        clearStack: Boolean,
        containerId: Int,
        fromMoreScreen: Boolean?,
        membershipItem: MembershipItem?,
        isLoungeRedirect: Boolean?,
        phoneNumber: String?,
        isPhone: Boolean?,
        isEmail: Boolean?,
        glueMode: GluedMode?,
        fromOtherApp: Boolean,
        openPage: String
    ) {
        // An existing login fragment is reused as it is, and the new arguments are then ignored.
        var f = findFragmentByTag("login_page")
        f = when (f) {
            null -> {
                LoginFragment.Companion.create(
                    fromMoreScreen,
                    membershipItem,
                    isLoungeRedirect,
                    phoneNumber,
                    isPhone,
                    isEmail,
                    glueMode,
                    fromOtherApp,
                    openPage.toString()
                )
            }

            else -> f
        }
        replaceFragment(f, clearStack, "login_page", true, containerId)
    }

    fun showRatingDialog(position: Boolean, assetId: Int?, assetTypeId: Int?, ratingData: Int?) {
        // Null ids and rating become 0, and the dialog is shown under an empty tag.
        AssetDataFragment.newInstance(position, assetId ?: 0, assetTypeId ?: 0, ratingData ?: 0).show(fragmentManager, "")
    }

    fun openNewsDetail(clearStack: Boolean, containerId: Int, titleAlias: String) {
        val f = findFragmentByTag("newsDetailFragment")
        // When a fragment with this tag exists, popBackStackTo is called first. A new instance is
        // always built, so the new titleAlias always takes effect.
        if (f != null) {
            popBackStackTo("newsDetailFragment")
        }
        replaceFragment(NewsDetailFragment.newInstance(titleAlias), clearStack, "newsDetailFragment", true, containerId)

    }

    fun openPhotoDetails(
        clearStack: Boolean, containerId: Int,
        position: Int,
        titleAlias: String,
        title: String,
        photoDetailsList: ArrayList<PhotoGallery>
    ) {
        // An existing photo details fragment is reused, so position, titles and the list passed
        // here are ignored in that case.
        var f = findFragmentByTag("photos_details_page")
        f = when (f) {
            null -> {
                PhotoDetailFragment.newInstance(
                    position, titleAlias,
                    title, photoDetailsList
                )
            }
            else -> f
        }
        replaceFragment(f, clearStack, "photos_details_page", true, containerId)
    }

    fun openPhotoGallery(
        clearStack: Boolean, containerId: Int,
        titleAlias: String,
        assetTite: String
    ) {
        var f = findFragmentByTag("photos_gallery_page")
        // The null branch does nothing; only a found gallery leads to popBackStackTo before a new
        // instance replaces it.
        when (f) {
            null -> {
            }

            else -> {
                popBackStackTo("photos_gallery_page")
            }
        }

        replaceFragment(
            GalleryDetailsFragment.newInstance(
                titleAlias,
                assetTite
            ), clearStack, "photos_gallery_page", true, containerId
        )
    }

    fun openRegisterUser(
        clearStack: Boolean,
        containerId: Int,
        titleAlias: String,
        comments: Comments
    ) {
        // Same pop-then-replace pattern as the gallery, under the tag "register_user_page".
        if (findFragmentByTag("register_user_page") != null){
            popBackStackTo("register_user_page")
        }
        replaceFragment(
            ReplyFragment.newInstance(
                titleAlias,
                comments
            ), clearStack, "register_user_page", true, containerId
        )
    }

    fun openReportComment(
        assetId: Int,
        assetTypeId: Int,
        classificationId: Int,
        comment_text: String,
        parentCategoryId: Int,
        parentCommentId: Int
    ) {
        val f =
            ReportAlertDialogFragment.newInstance(assetId, assetTypeId, classificationId, comment_text, parentCategoryId, parentCommentId)
        // Not cancelable, so a back press or an outside touch does not dismiss the report dialog.
        f.isCancelable = false
        f.show(fragmentManager, "report comment")
    }

    fun openVideoDetail(
        capturingPage: Boolean, usableHeight: Int,
        videoUrl: String,
        videoTitle: String,
        videoDate: String,
        videoDesc: String,
        imgUrl: String
    ) {

        var f = findFragmentByTag("videoDetail")
        when (f) {
            null -> {
            }

            else -> {
                popBackStackTo("videoDetail")
            }
        }
        // capturingPage fills the clearStack argument and usableHeight fills the containerId
        // argument, so callers must pass a container id as usableHeight.
        replaceFragment(
            VideoDetailFragment.newInstance(
                videoUrl,
                videoTitle,
                videoDate,
                videoDesc,
                imgUrl
            ), capturingPage, "videoDetail", true, usableHeight
        )
    }
}
