/*
 * Extends a_2 over an x0.h_2 tracker, with e() returning 9 and a(workSpec) returning
 * workSpec.j.k(). f casts its argument to Boolean and returns the negation, so f(true) gives
 * false.
 */
package w0;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 extends a_2 {
    private final int b;

    public i_2(x0.h_2 constraintTracker) {
        super(constraintTracker);
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
        this.b = 9;
    }

    @Override
    public boolean f(Object obj) {
        return g(((Boolean) obj).booleanValue());
    }

    @Override
    protected int e() {
        return this.b;
    }

    @Override
    public boolean a(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.j.k();
    }

    protected boolean g(boolean z) {
        return !z;
    }
}
