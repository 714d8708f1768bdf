/*
 * Holds a nullable availability flag, null by default, which toString prints under the name Data.
 */
package app.models

data class UsernameAvailability(
    val available: Boolean? = null,
) {
    override fun toString(): String = "Data(available=$available)"
}
