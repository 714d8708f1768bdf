package app.concurrent.dispatchers;

import wv.n_2;

/**
 * Consumers such as the view-model providers take this interface, so any implementation can be
 * bound instead.
 */
public interface Dispatchers {
	n_2 ioDispatcher();

	n_2 computationDispatcher();
}
