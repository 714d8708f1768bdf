package extensions

/**
 * Whether a stored text holds a value: null, empty and blank texts hold none.
 */
fun hasValue(value: String?): Boolean = !value.isNullOrBlank()
