/*
 * Declares WorkSpec tests a and b, plus c, which maps a q0.d_2 to a K9.e_2.
 */
package w0;

import androidx.work.impl.model.WorkSpec;

public interface d_2 {
    boolean a(WorkSpec workSpec);

    boolean b(WorkSpec workSpec);

    K9.e_2 c(q0.d_2 workRequest);
}
