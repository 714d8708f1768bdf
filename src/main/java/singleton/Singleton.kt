/*
 * Declares an object with no members; Kotlin creates its single instance on first access.
 */
package singleton

object Singleton {

}
