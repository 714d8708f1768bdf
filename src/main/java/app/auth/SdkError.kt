/*
 * Pairs each error code with readable text. Each text names the precondition that failed, such as
 * a missing context, callback, key or authority.
 */
package app.auth

/**
 * Errors that SdkInitializer reports to the host; the name is the error code.
 */
enum class SdkError(val description: String) {
    MIRIRIA_ERR_SDK_CONTEXT_CAN_NOT_BE_NULL("Context can not be null"),
    MIRIRIA_ERR_SDK_CALLBACK_NOT_REGISTERED("Login callback is not registered"),
    /**
     * The text tells the host to call initialize() first. It therefore marks calls made before any
     * configuration exists.
     */
    MIRIRIA_ERR_SDK_CONFIGURATION_NOT_FOUND("SDK configuration not found, call initialize() first"),
    MIRIRIA_ERR_SDK_CLIENT_API_KEY_CAN_NOT_BE_NULL("Client api key can not be null or empty"),
    MIRIRIA_ERR_SDK_CLIENT_SECRET_KEY_CAN_NOT_BE_NULL("Client secret key can not be null or empty"),
    MIRIRIA_ERR_SDK_AUTHORITY_CAN_NOT_BE_NULL("Deeplink authority can not be null or empty"),
    MIRIRIA_ERR_SDK_USER_INFO_IS_NOT_CORRECT("User info for auto sign-in is not correct"),
    MIRIRIA_ERR_SDK_GOOGLE_WEB_CLIENT_ID("Google web client id can not be null or empty")
}
