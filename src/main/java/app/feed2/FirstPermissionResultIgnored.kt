package app.feed2

import permission2.Permission

/**
 * A function that ignores the result.
 */
internal object FirstPermissionResultIgnored : (Permission) -> Unit {
    /**
     * Ignores the permission result; calling this has no effect.
     */
    override fun invoke(p1: Permission) {
        // do nothing
    }
}
