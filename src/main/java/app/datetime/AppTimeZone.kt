/*
 * Wraps a java.time ZoneId as a time-zone value, with companion factories that parse an id, take
 * the system default or start from a ZoneId. create picks the runtime type: fixed offsets become
 * FixedOffsetZone, and region zones stay plain AppTimeZone. Equality, hashing and text all
 * delegate to the wrapped ZoneId.
 */
package app.datetime

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.datetime.IllegalTimeZoneException
import serialization.Serializer
import serializers.AppTimeZoneSerializer

open class AppTimeZone(val zoneId: ZoneId) {

    companion object {
        fun ofSystemDefault(): AppTimeZone = create(zoneId = ZoneId.systemDefault())

        fun ofId(zoneId: String): AppTimeZone {
            return try {
                create(zoneId = ZoneId.of(zoneId))
            } catch (e: Exception) {
                // Only parse failures from ZoneId.of are rewrapped, so callers can catch
                // IllegalTimeZoneException; any other exception passes through unchanged.
                if (e is DateTimeException) throw IllegalTimeZoneException(e) else throw e
            }
        }

        val UTC: FixedOffsetZone = ZoneOffsetValue(ZoneOffset.UTC).toFixedOffsetZone()

        // Offsets and ids that resolve to a fixed offset become FixedOffsetZone; other zones are wrapped as they are.
        fun create(zoneId: ZoneId): AppTimeZone {
            return if (zoneId is ZoneOffset) {
                FixedOffsetZone(ZoneOffsetValue(zoneId))
            } else if (zoneId.isFixedOffset()) {
                // ZoneId.of("UTC") is not a ZoneOffset but has a fixed offset, so it normalizes to
                // Z while the original id is passed along as the second argument.
                FixedOffsetZone(ZoneOffsetValue(zoneId.normalized() as ZoneOffset), zoneId)
            } else {
                AppTimeZone(zoneId)
            }
        }

        fun serializer(): Serializer<AppTimeZone> = AppTimeZoneSerializer
    }

    val id: String get() = zoneId.id
    override fun equals(other: Any?): Boolean = this === other || (other is AppTimeZone && zoneId == other.zoneId)

    override fun hashCode(): Int = zoneId.hashCode()
    override fun toString(): String = zoneId.toString()
}
