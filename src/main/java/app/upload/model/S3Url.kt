/*
 * A response body carrying an S3UrlInfo, typed as a BaseResponse.
 */
package app.upload.model

import app.network2.BaseResponse

data class S3Url(
    val s3UrlInfo: S3UrlInfo
): BaseResponse()
