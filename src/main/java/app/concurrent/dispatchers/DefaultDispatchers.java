package app.concurrent.dispatchers;

import wv.n_2;

/**
 * Concrete Dispatchers. The two methods draw from different sources, rw.a_2.b() and yv.a_2.a().
 */
public class DefaultDispatchers implements Dispatchers {

    @Override
    public n_2 ioDispatcher() {
        return rw.a_2.b();
    }

    @Override
    public n_2 computationDispatcher() {
        return yv.a_2.a();
    }
}
