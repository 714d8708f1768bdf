package app.ugc

/**
 * How much of the community a project opens to its users (resolveUgcType): FULL_UGC shows the
 * bottom bar with the creator; PARTAIL_UGC the bottom bar without it; TOP_BAR the feed's own top
 * buttons instead of a bottom bar.
 */
enum class UgcLayoutType {
    FULL_UGC, PARTAIL_UGC, TOP_BAR
}
