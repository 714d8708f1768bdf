package app.coupon.model

/**
 * One page of a rewards list: page is 1-based, perPage the page size.
 */
data class CouponsListInput(
    val page: Int,
    val perPage: Int
)
