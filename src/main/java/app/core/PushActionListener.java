/*
 * Subclass of the push library's PushMessageListener whose overrides first check that their
 * arguments are non-null. Most of them then defer to the superclass, and three of them (f, i and
 * k) also print a line to standard output. Only j changes behaviour: when the bundle carries a
 * non-empty asset type, it opens SplashActivity with the asset fields copied into the intent and
 * returns true instead of calling the superclass.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;
import com.telvora.ui.splash.SplashActivity;

import app.content.AssetKeys;

import kotlin.jvm.internal.Intrinsics;

public final class PushActionListener extends PushMessageListener {

    @Override
    public void f(Context context, String payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");
        super.f(context, payload);
        System.out.println("handleCustomAction() Callback for custom action.");
    }

    @Override
    public boolean g(Context context, Bundle payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");
        return super.g(context, payload);
    }

    @Override
    public void i(Context context, Bundle payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");
        super.i(context, payload);
        System.out.println("onNotificationCleared() Notification Cleared " + payload);
    }

    @Override
    public boolean j(Activity activity, Bundle payload) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(payload, "payload");
        // getString yields null when the key is missing, so a missing asset type and an empty one
        // both take the superclass path below.
        CharSequence assetType = payload.getString(AssetKeys.assetTypeKey);
        if (assetType == null || assetType.length() <= 0) {
            return super.j(activity, payload);
        }

        // Route the click through the splash screen as a deep link.
        Intent intent = new Intent(activity, SplashActivity.class);

        // With CLEAR_TOP plus SINGLE_TOP, an existing SplashActivity in the task has the
        // activities above it removed and receives this intent itself instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each asset extra is copied as a string; keys absent from the bundle are stored as null
        // extras.
        intent.putExtra(AssetKeys.assetTypeKey, payload.getString(AssetKeys.assetTypeKey));
        intent.putExtra(AssetKeys.assetUrlKey, payload.getString(AssetKeys.assetUrlKey));
        intent.putExtra("deep_link", true);
        intent.putExtra(AssetKeys.assetTitleKey, payload.getString(AssetKeys.assetTitleKey));
        intent.putExtra(AssetKeys.assetIdKey, payload.getString(AssetKeys.assetIdKey));
        // Using a millisecond timestamp as the action makes intents built at different moments
        // unequal under Intent.filterEquals.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.addCategory("com.telvora");
        activity.startActivity(intent);

        // True is returned without calling super.j, so the superclass handling is skipped whenever
        // this intent is launched.
        return true;
    }

    @Override
    public void k(Context context, Bundle payload) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payload, "payload");
        super.k(context, payload);
        System.out.println(" onNotificationReceived() Notification received " + payload);
    }
}
