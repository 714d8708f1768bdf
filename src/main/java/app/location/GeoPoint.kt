package app.location

import kotlinx.serialization.Serializable

/** A point on the map, by latitude and longitude; serializers.AnySerializer writes a device location as one. */
@Serializable
data class GeoPoint(val latitude: Double, val longitude: Double)
