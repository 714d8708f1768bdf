package d4;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Deprecated. Same parameter lists as a_2.b and c_2.a, but with the method names swapped.
 */
@Deprecated
public interface b_2 {
    void a(Context context, i3.d_2 config);

    void b(Context context, i3.c_2 instance, Registry registry);
}
