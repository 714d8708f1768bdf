package app.comment.di;

import androidx.lifecycle.Observer;

import h9.g_2;

import app.functions.l_2;

import w9.m_2;
import kotlin.jvm.internal.Intrinsics;

/** Wraps a one-argument function as a LiveData observer. */
final class FunctionObserver implements Observer, m_2 {

    private final l_2 function;

    FunctionObserver(final l_2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 a() {
        return function;
    }

    /**
     * Each emitted value is passed to the wrapped function unchanged.
     */
    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around equal functions
     * compare equal and hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof m_2 ?
                Intrinsics.areEqual(a(), ((m_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
