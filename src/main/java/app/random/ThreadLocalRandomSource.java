package app.random;

import app.randomness.AbstractRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends AbstractRandom {
    /**
     * Generates a uniform random number between [origin, bound)
     *
     * @param origin lower bound (inclusive)
     * @param bound upper bound (exclusive)
     * @return generated random number between [origin, bound)
     */
    @Override
    public int nextInt2(int origin, int bound) {
        // Throws IllegalArgumentException when origin >= bound, e.g. (5, 5).
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public Random getRandom() {
        // The instance belongs to the calling thread and must not be handed to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
