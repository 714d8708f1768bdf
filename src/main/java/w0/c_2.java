/*
 * Extends a_2 over an x0.c_2 tracker. e() returns 5 and a(workSpec) returns workSpec.j.h(). f
 * casts its argument to Boolean and returns the negation, so f(false) gives true.
 */
package w0;

import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 extends a_2 {
    private final int b;

    public c_2(x0.c_2 tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.b = 5;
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
        return workSpec.j.h();
    }

    protected boolean g(boolean z) {
        return !z;
    }
}
