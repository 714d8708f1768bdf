/*
 * Represents fetching an S3Url as one of four states that a when expression can match
 * exhaustively.
 */
package app.state

import app.upload.model.S3Url

sealed class S3UrlState {
    object Loading : S3UrlState()
    object Empty : S3UrlState()
    data class Success(val s3Url: S3Url) : S3UrlState()
    data class Failure(val throwable: Throwable) : S3UrlState()
}
