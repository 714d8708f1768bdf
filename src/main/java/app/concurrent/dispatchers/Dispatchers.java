package app.concurrent.dispatchers;

import io.reactivex.Scheduler;

/**
 * Consumers such as the view-model providers take this interface, so any implementation can be
 * bound instead.
 */
public interface Dispatchers {
	Scheduler ioDispatcher();

	Scheduler computationDispatcher();
}
