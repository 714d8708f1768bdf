package com.miriria.data.network.dto.creator.uploadVideoOnSingedUrl

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/** The answer of a PUT to a signed URL through CreatorApi: only the status fields. */
@Keep
class UploadVideoOnSignedUrlResDto : BaseResponseDto()
