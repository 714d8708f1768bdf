/*
 * Extends a_2 over an x0.h_2 tracker, with e() returning 7. a(workSpec) holds only when
 * workSpec.j.f() is exactly NetworkType.CONNECTED. f casts its argument to v0.d_2 and passes it to
 * g.
 */
package w0;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 extends a_2 {
    private final int b;

    public e_2(x0.h_2 constraintTracker) {
        super(constraintTracker);
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
        this.b = 7;
    }

    @Override
    public boolean f(Object obj) {
        return g((v0.d_2) obj);
    }

    @Override
    protected int e() {
        return this.b;
    }

    @Override
    public boolean a(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.j.f() == NetworkType.CONNECTED;
    }

    /**
     * From API 26 the result is true unless both a() and d() are true; below API 26 only a()
     * counts. Example: with a() true and d() false the result is true on API 26 but false on API
     * 25.
     */
    protected boolean g(v0.d_2 networkState) {
        Intrinsics.checkNotNullParameter(networkState, "value");
        if (Build.VERSION.SDK_INT >= 26) {
            if (!networkState.a() || !networkState.d()) {
                return true;
            }
            return false;
        } else if (!networkState.a()) {
            return true;
        } else {
            return false;
        }
    }
}
