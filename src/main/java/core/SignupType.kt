package core

/** What a social request asks the sign-in service for (its type): sign in to an account, or create one. */
enum class SignupType(val value: String) {
    LOGIN("signin"),
    SIGNUP("signup")
}
