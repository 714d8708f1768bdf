/*
 * Abstract base whose hook a receives Glide and its Registry and does nothing by default.
 */
package d4;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class c_2 {
    public void a(Context context, Glide instance, Registry registry) {
    }
}
