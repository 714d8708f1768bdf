package util

/** The number of pages [total] items fill at [pageSize] a page (a part-filled page counts). */
fun divideRoundingUp(total: Int, pageSize: Int): Int = (total + pageSize - 1) / pageSize
