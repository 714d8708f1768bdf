/*
 * Wraps class lookup, method lookup and invocation so that each returns null instead of throwing,
 * and each returns null at once when CrashShield has disabled this object. Expected reflection
 * failures are dropped; any other Throwable first goes to CrashShield.handleThrowable.
 */
package app.reflection

import app.crash.shield.CrashShield
import java.lang.reflect.Method

object ReflectionUtils {

    @JvmStatic
    @Suppress("SwallowedException")
    fun loadClass(className: String): Class<*>? {
        if (CrashShield.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // Class.forName also initializes the class, so a failing static initializer reaches
            // the Throwable branch.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(
                e,
                ReflectionUtils::class.java
            )
            null
        }
    }

    @JvmStatic
    @Suppress("SwallowedException")
    fun findMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>?
    ): Method? {
        if (CrashShield.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // getMethod finds only public methods, including inherited ones.
            clazz.getMethod(
                methodName, *parameterTypes
            )
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(
                e,
                ReflectionUtils::class.java
            )
            null
        }
    }

    @JvmStatic
    @Suppress("SwallowedException")
    fun invokeMethod(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? {
        if (CrashShield.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // A null obj makes a static call. An obj of the wrong type throws ClassCastException,
            // which goes to CrashShield. An exception thrown by the invoked method arrives as
            // InvocationTargetException and is dropped.
            val checked = obj?.let { clazz.cast(obj) }
            method.invoke(checked, *args)
        } catch (e: ReflectiveOperationException) {
            null
        } catch (e: Throwable) {
            CrashShield.handleThrowable(
                e,
                ReflectionUtils::class.java
            )
            null
        }
    }
}
