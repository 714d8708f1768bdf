/*
 * Defines an int source whose companion Default forwards to a platform-created implementation and
 * serializes as a singleton, so deserializing returns the same Default.
 */
package random

import platform.platformSupport
import java.io.Serializable

public abstract class RandomBase {
    public abstract fun nextInt2(): Int

    public companion object Default : RandomBase(), Serializable {
        private val defaultImpl: RandomBase = platformSupport.createDefaultRandom()

        override fun nextInt2(): Int = defaultImpl.nextInt2()

        private object DefaultSerialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = DefaultSerialized
    }
}
