package com.miriria.data.network.dto.notification

import androidx.annotation.Keep

/**
 * A post a video answers; nothing of it is read yet.
 */
@Keep
class PostsDto
