package utils

// The sign-up and profile-edit screens' name check. The other input checks and login switches the
// sign-in screens use stand in app.common.util.AppUtilsKt.

/** A person's name: letters with spaces, dots, apostrophes or hyphens between them. */
fun String.isValidName(): Boolean = matches(Regex("^[\\p{L}][\\p{L} .'-]*$"))
