/*
 * Extends a_2 over an x0.h_2 tracker, with e() returning 7. f casts its argument to v0.d_2, and g
 * returns true when its a() is false or its b() is true. For example, a() true with b() false
 * gives false.
 */
package w0;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 extends a_2 {
    private final int b;

    public h_2(x0.h_2 constraintTracker) {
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
        NetworkType networkType = workSpec.j.f();
        // UNMETERED always counts, but TEMPORARILY_UNMETERED counts only from API 30, so below API
        // 30 such a spec gives false.
        return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    protected boolean g(v0.d_2 networkState) {
        Intrinsics.checkNotNullParameter(networkState, "value");
        if (!networkState.a() || networkState.b()) {
            return true;
        }
        return false;
    }
}
