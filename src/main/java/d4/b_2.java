/*
 * Deprecated two-method Glide contract: a takes the GlideBuilder, and b takes the Glide instance
 * and its Registry.
 */
package d4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface b_2 {
    void a(Context context, GlideBuilder config);

    void b(Context context, Glide instance, Registry registry);
}
