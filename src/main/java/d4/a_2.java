/*
 * Extends c_2 with an empty GlideBuilder hook b; c always returns true.
 */
package d4;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class a_2 extends c_2 {
    public void b(Context context, GlideBuilder config) {
    }

    public boolean c() {
        return true;
    }
}
