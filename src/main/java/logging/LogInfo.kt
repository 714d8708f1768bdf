package logging

/** An informational log line with its source's tag. */
fun logInfo(tag: String, message: String) = Logger.log("%s: %s", tag, message)
