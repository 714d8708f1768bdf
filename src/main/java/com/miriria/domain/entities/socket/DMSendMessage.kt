/*
 * Outgoing direct message; every field is nullable yet has no default, so each must be passed.
 */
package com.miriria.domain.entities.socket

import androidx.annotation.Keep

@Keep
data class DMSendMessage(
    var senderUserId : String?,
    var receiverUserId : String?,
    var senderUsername : String?,
    var receiverUsername : String?,
    var roomId : String?,
    var message : String?
)
