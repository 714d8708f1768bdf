/*
 * Pairs an event and user type with counts and points, plus prev values; no field has a default.
 */
package app.config

data class RewardDefinition(
    val event:String,
    val userType:String,
    val eventCount:Int,
    val pointsEarned:Int,
    val prevEventCount:Int,
    val prevPointsEarned:Int,
)
