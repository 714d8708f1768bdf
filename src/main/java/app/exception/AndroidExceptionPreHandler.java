/*
 * Forwards a coroutine's uncaught exception to the platform's uncaught-exception pre-handler on
 * Android API levels 26 and 27. That handler is reached through a reflective lookup on Thread,
 * which runs the first time an exception is handled. Its result, a Method or null, is cached in a
 * volatile field that uses the instance itself as the "not looked up yet" marker. On other API
 * levels, or when no pre-handler is found, handleException does nothing.
 */
package app.exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds "this" until the lookup has run, then the found method or null.
    private volatile Object preHandler;

    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
        // Null can't mark "not looked up" because null is itself a cached result meaning "not
        // found", so the instance serves as the marker.
        this.preHandler = this;
    }

    // Looks up the public static Thread.getUncaughtExceptionPreHandler() once and caches the result.
    private final Method findPreHandler() {
        Object cached = this.preHandler;
        if (cached != this) {
            return (Method) cached;
        } else {
            Method method;
            try {
                Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                method = declaredMethod;
                // The method is later invoked with a null receiver, so only a public static one is
                // kept.
                if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                    method = null;
                }
            } catch (Throwable e) {
                method = null;
            }

            this.preHandler = method;
            return method;
        }
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdk = Build.VERSION.SDK_INT;
        // The range takes in API 26 and 27 only; for example 28 fails sdk < 28 and the exception
        // is left alone.
        if (26 <= sdk && sdk < 28) {
            Method method = this.findPreHandler();
            Object result;
            if (method != null) {
                try {
                    result = method.invoke((Object) null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Checked reflection failures are rethrown unchecked because handleException
                    // declares no checked exceptions.
                    throw new RuntimeException(e);
                }
            } else {
                result = null;
            }

            Object candidate = result;
            // A result that is not a handler, including null, is dropped, so nothing is called.
            if (!(result instanceof Thread.UncaughtExceptionHandler)) {
                candidate = null;
            }

            Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) candidate;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
                return;
            }
        }

    }
}
