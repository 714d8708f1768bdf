/*
 * Extends BaseResponse and carries the nested hashtag details under data.
 */
package app.hashtag

import app.network2.BaseResponse

data class HashtagDetailInfo(val data: HashtagDetailDataInfo) : BaseResponse()
