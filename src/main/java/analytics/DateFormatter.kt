package analytics

/**
 * The newer mappers' name for the article-date rule of DateUtils: yyyy-MM-dd becomes "d MMM, yyyy".
 */
class DateFormatter {
    companion object {
        fun reformatDate(dateNonFormat: String): String = DateUtils.companion.reformatDate(dateNonFormat)
    }
}
