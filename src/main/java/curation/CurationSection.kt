package curation

/** The placements whose curated rails a screen asks for (the "placement" the curation call sends). */
enum class CurationSection(val value: String) {
    DISCOVER("discover")
}
