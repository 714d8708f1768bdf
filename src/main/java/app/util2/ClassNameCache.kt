/*
 * Caches each KClass's JVM name in a shared concurrent map, so repeated lookups skip reflection.
 */
package app.util2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String =
    cache[this] ?: saveCache()

fun KClass<*>.saveCache(): String {
    val name = this.java.name
    cache[this] = name
    return name
}
