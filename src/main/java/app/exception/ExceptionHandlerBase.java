/*
 * Abstract base for a main-thread coroutine dispatcher that also supports Delay; its public
 * constructor only delegates to the private one.
 */
package app.exception;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ExceptionHandlerBase extends MainCoroutineDispatcher implements Delay {
    private ExceptionHandlerBase() {
    }

    public ExceptionHandlerBase(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
