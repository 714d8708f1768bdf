package utils

import androidx.fragment.app.FragmentActivity
import app.session.SessionConfig
import java.util.regex.Pattern

// The sign-in and sign-up screens' input checks and login switches. The same checks stand in
// app.common.util.AppUtilsKt (isValidEmail, isAtLeastMinLength, isWithinMaxLength,
// isAlphanumeric, isFacebookLoginAndShareEnabled2, isGoogleLoginEnabled2), which is not in the build yet (its
// dialogs are not); point the imports there once it is and drop this file.

private val EMAIL_PATTERN: Pattern =
    Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")

fun String.isValidEmail(): Boolean = EMAIL_PATTERN.matcher(this).matches()

fun String.isAtLeastMinLength(minLength: Int): Boolean = this.trim { it <= ' ' }.length >= minLength

fun String.isWithinMaxLength(maxLength: Int): Boolean = this.trim { it <= ' ' }.length <= maxLength

fun FragmentActivity.isFacebookLoginAndShareEnabled(configManager: Lazy<SessionConfig>): Boolean =
    configManager.value.configModel.isFacebookLoginAndShareEnabled()

fun FragmentActivity.isGoogleLoginEnabled(configManager: Lazy<SessionConfig>): Boolean =
    configManager.value.configModel.isGoogleLoginEnabled()

/** Letters, digits and underscores only (user names); as AppUtilsKt's, an empty string passes. */
fun String.isAlphanumeric(): Boolean = Pattern.compile("^[A-Za-z0-9_]*$").matcher(this).matches()

/** A person's name: letters with spaces, dots, apostrophes or hyphens between them. */
fun String.isValidName(): Boolean = matches(Regex("^[\\p{L}][\\p{L} .'-]*$"))
