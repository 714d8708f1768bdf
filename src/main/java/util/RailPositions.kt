package util

/** The 1-based place of a 0-based position, as the rail analytics report it. */
fun Int.toPosition(): Int = this + 1

/** How many of total items come after the 1-based place (none when it is the last or beyond). */
fun remaining(total: Int, place: Int): Int = if (place >= total) 0 else total - place
