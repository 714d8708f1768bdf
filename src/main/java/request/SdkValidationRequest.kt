package request

/**
 * What the validation screen sends to check the host's keys: the signature of the project id,
 * time stamp and secret, the device and the project id (the api key).
 */
data class SdkValidationRequest(
    val hash: String,
    val manufacturer: String,
    val model: String,
    val timeStamp: String,
    val deviceToken: String,
    val apiKey: String
)
