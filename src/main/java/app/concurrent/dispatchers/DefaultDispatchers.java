package app.concurrent.dispatchers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Concrete Dispatchers. The two methods draw from different sources, Schedulers.io() and AndroidSchedulers.mainThread().
 */
public class DefaultDispatchers implements Dispatchers {

    @Override
    public Scheduler ioDispatcher() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computationDispatcher() {
        return AndroidSchedulers.mainThread();
    }
}
