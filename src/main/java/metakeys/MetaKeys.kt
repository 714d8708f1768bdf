package metakeys

import androidx.annotation.Keep

/**
 * The meta keys a comment carries; nothing of them is read yet.
 */
@Keep
class MetaKeys
