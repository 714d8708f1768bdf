/*
 * Generic class whose static a passes the given class-keyed map to a new
 * DispatchingAndroidInjector and returns it.
 */
package dagger.android;

import fv.c_2;

import java.util.Map;

public final class b_2<T> implements c_2<DispatchingAndroidInjector<T>> {
    public static <T> DispatchingAndroidInjector<T> a(Map<Class<? extends T>, fx.a_2<a_2.b_2<? extends T>>> map) {
        return new DispatchingAndroidInjector<>(map);
    }
}
