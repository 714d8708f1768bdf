/*
 * Mutable holder for a user's id, names, token and access type.
 */
package app.client.model

data class UserDetails(
    var userId: String,
    var userName: String,
    var token: String,
    var fullName: String,
    var accessType: String
)
