/*
 * Lets an activity draw behind the system bars and reports the bar insets once to a function the
 * caller supplies. applyEdgeToEdge sets the window layout for the platform version, then installs
 * an insets listener on the decor view. That listener keeps its own flag, so the callback receives
 * the system-bar Insets only on the first dispatch. Every dispatch, including the first, passes
 * the insets on unchanged.
 */
package analytics;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.annotations.NotNull;

public abstract class EdgeToEdgeKt {
    public static final void applyEdgeToEdge(@NotNull Activity activity, @NotNull Function1 onApplyWindowInsets) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onApplyWindowInsets, "onApplyWindowInsets");
        // On API 30 and above the window stops fitting system windows. Older versions instead get
        // layout flags that place content under the status and navigation bars without hiding
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API level 30) and above
            activity.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
            // Bars the app hides come back for a moment on a swipe. When no controller is
            // returned, this step is skipped.
            if (controller != null) controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            // For Android 10 (API level 29) and below
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Runs on both branches, because content now sits under the bars and needs the insets to
        // pad itself.
        applyWindowInsetsListener(activity, onApplyWindowInsets);
    }


    private static final WindowInsetsCompat onWindowInsetsApplied(final Ref.BooleanRef applied, final Function1 onApplyWindowInsets, final View unusedView, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(unusedView, "<unused var>");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
        // Only the first insets pass is reported
        if (!applied.element) {
            onApplyWindowInsets.invoke(barInsets);
            applied.element = true;
        }
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }

    public static final void applyWindowInsetsListener(Activity activity, Function1 onApplyWindowInsets) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onApplyWindowInsets, "onApplyWindowInsets");
        // A new flag on each call. Calling this again on the same activity replaces the listener
        // and reports the next insets once more.
        final Ref.BooleanRef applied = new Ref.BooleanRef();
        ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), (view, insets) -> EdgeToEdgeKt.onWindowInsetsApplied(applied, onApplyWindowInsets, view, insets));
    }
}
