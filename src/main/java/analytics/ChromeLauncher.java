/*
 * Opens a web URL in a Chrome custom tab, but only when the Chrome package is among the activities
 * that can view it. Each call changes the shared CustomTabsIntent, setting its data and VIEW
 * action first. The package is set to Chrome only when a match is found, and it stays set on later
 * calls.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ChromeLauncher {
    @NotNull
    private final CustomTabsIntent intent;

    public ChromeLauncher(@NotNull CustomTabsIntent customTabsIntent) {
        Intrinsics.checkNotNullParameter(customTabsIntent, "customTabsIntent");
        this.intent = customTabsIntent;
    }

    public final boolean openInChrome(@NotNull Context context, @NotNull String webViewUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(webViewUrl, "webViewUrl");
        this.intent.intent.setData(Uri.parse(webViewUrl));
        this.intent.intent.setAction("android.intent.action.VIEW");
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones a plain VIEW launch can reach.
        List<ResolveInfo> results = context.getPackageManager().queryIntentActivities(this.intent.intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intrinsics.checkNotNullExpressionValue(results, "queryIntentActivities(...)");
        boolean canResolveActivity = false;
        for (ResolveInfo resolveInfo : results) {
            String packageName = resolveInfo.activityInfo.packageName;
            // The scan stops at the first Chrome match. If none is found, nothing is launched and
            // false is returned, so the caller must open the link some other way.
            if (TextUtils.equals(packageName, "com.android.chrome")) {
                this.intent.intent.setPackage("com.android.chrome");
                this.intent.launchUrl(context, Uri.parse(webViewUrl));
                canResolveActivity = true;
                break;
            }
        }
        return canResolveActivity;
    }

    // The membership form asks for the same launch as openCustomTab.
    public final boolean openCustomTab(@NotNull Context context, @NotNull String webViewUrl) {
        return openInChrome(context, webViewUrl);
    }
}
