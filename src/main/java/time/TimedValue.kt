package time

/** A value paired with a [Duration]. */
public data class TimedValue<out T>(
    val value: T,
    val duration: Duration
)
