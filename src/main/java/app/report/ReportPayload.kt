/*
 * Mutable holder for a comment report. ReportDialogFragment fills each nullable field through its
 * setter, and any field not set stays null. The whole object is then handed to
 * ReportAlertDialogViewModel for submission.
 */
package app.report

class ReportPayload {
    private var assetId: Int? = null
    private var assetTypeId: Int? = null
    private var commentId: Int? = null
    private var userName: String? = null
    private var commentText: String? = null

    fun setAssetId(assetId: Int?) {
        this.assetId = assetId
    }

    fun setAssetTypeId(assetTypeId: Int?) {
        this.assetTypeId = assetTypeId
    }

    fun setCommentId(commentId: Int?) {
        this.commentId = commentId
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setCommentText(commentText: String?) {
        this.commentText = commentText
    }
}
