/*
 * Adapts any java.util.Random supplier into a RandomBase int source.
 */
package random

import java.util.Random

internal abstract class RandomSource : RandomBase() {
    abstract fun getRandom(): Random

    override fun nextInt2(): Int = getRandom().nextInt()
}
