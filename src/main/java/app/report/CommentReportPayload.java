/*
 * Mutable holder for one comment report, which the dialog fragment fills from its arguments and
 * hands to the view model for sending.
 */
package app.report;

public final class CommentReportPayload {
    /**
     * Boxed so each id can be null. The fragment passes null when it has no arguments bundle, and
     * -1 when a key is absent.
     */
    private Integer assetId;
    private Integer commentId;
    private Integer assetTypeId;
    private String commentText;
    private String reportReason;

    public final void setAssetId(Integer assetId) {
        this.assetId = assetId;
    }

    public final void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public final void setAssetTypeId(Integer assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public final void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public final void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }


}
