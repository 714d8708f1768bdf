/*
 * Single-method injector interface with a nested factory contract b_2. a_3 implements that factory
 * by first passing the instance to c and then returning the result of b.
 */
package dagger.android;

public interface a_2<T> {
    void a(T instance);

    abstract class a_3<T> implements b_2<T> {
        @Override
        public final a_2<T> a(T instance) {
            // c runs before b, so work done in c has happened by the time b builds the returned
            // object.
            c(instance);
            return b();
        }

        public abstract a_2<T> b();

        public abstract void c(T instance);
    }

    interface b_2<T> {
        a_2<T> a(T instance);
    }
}
