/*
 * Four string lists: blocked-by, blocked, following and redeemed coupons.
 */
package app.client.model

data class MetaIdsInfo(
    val blockedByUser: List<String>,
    val blockedUser: List<String>,
    val following: List<String>,
    val redeemedCoupons: List<String>
)
