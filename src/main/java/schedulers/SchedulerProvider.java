package schedulers;

import io.reactivex.Scheduler;

/**
 * Where the club app's Rx chains run: io() for network and disk, ui()/mainThread() for views,
 * computation() for CPU work. Tests hand in one that runs everything in place.
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();

    Scheduler mainThread();

    Scheduler computation();
}
