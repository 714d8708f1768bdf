package app.analytics2

import android.content.Context
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC-SHA256 of "value||timestamp||key", keyed with [secretKey], as lowercase hex.
 */
fun String.signRequest(requestTimeStamp: String, secretKey: String): String {
    val keySpec = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA256")
    val mac: Mac = Mac.getInstance("HmacSHA256")
    mac.init(keySpec)
    // The secret is also part of the signed text, so both sides must build it in this exact order
    // with the "||" separators.
    val message = "${this}||$requestTimeStamp||$secretKey"
    val hash = mac.doFinal(message.toByteArray(Charsets.UTF_8))
    // Every byte becomes two hex digits, negative ones too, so a 32-byte digest gives 64
    // characters.
    return hash.joinToString("") { "%02x".format(it) }
}

/** Prefixes a value with the app package name. */
fun String.prefixWithPackage(context: Context?): String {
    // A null context returns the value unchanged.
    return if (context != null) "${context.packageName}_$this" else this
}
