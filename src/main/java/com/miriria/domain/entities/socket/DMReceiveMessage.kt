/*
 * Holds one received direct message; all fields default to empty strings or 0L, allowing a
 * no-argument constructor.
 */
package com.miriria.domain.entities.socket

import androidx.annotation.Keep

@Keep
data class DMReceiveMessage(
    var message: String = "",
    var receiverUserId: String = "",
    var receiverUsername: String = "",
    var senderUserId: String = "",
    var senderUsername: String = "",
    var streamId: String = "",
    var roomId: String = "",
    var createdAt: Long = 0L
)
