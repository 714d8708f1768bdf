/*
 * Gives each thread its own lazily created java.util.Random, so threads never share one generator.
 */
package random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {
    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val randomHolder = RandomThreadLocal()

    override fun getRandom(): Random = randomHolder.get()
}
