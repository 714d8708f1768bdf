/*
 * Starts the app under Robolectric from the manifest's launcher entry and follows the activities
 * each screen starts. It then prints the visible views of the last screen and saves a PNG of it.
 * launch() resolves the launcher activity after running the manifest providers, and start() builds
 * each activity through setup(). settle() runs the main looper until the screen starts another one
 * or the rounds run out. describe() prints the view tree through print() and draws the decor view
 * into a bitmap.
 */
package com.telvora.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Launches the app the way the home screen does (the manifest's MAIN/LAUNCHER activity), lets each
 * screen route on to the next one it starts, then prints what the last screen shows and saves a
 * PNG of it. Not a test: run it through {@link StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    public void launch() throws Exception {
        testsupport.DeviceStartup.runManifestProviders();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first resolved launcher activity is started.
        List<ResolveInfo> found = pm.queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity screen = start(launch);
        // At most five hops, so screens that keep starting one another cannot loop forever; a null
        // intent, or one with no component such as an implicit intent, ends the walk.
        for (int hop = 0; hop < 5; hop++) {
            settle(screen);
            // getNextStartedActivity removes the recorded intent, unlike the peek in settle(), so
            // each started screen is followed once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = start(next);
        }
        settle(screen);
        describe(screen);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start: " + type.getName() + " " + intent.getExtras());
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its layout exists when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets timers (splash delays) and background work (the config fetch answers on an io thread)
     * finish: up to 10 s of real time, less once the screen has started the next one.
     */
    private static void settle(Activity screen) throws InterruptedException {
        // Each round advances the looper clock 500 ms and sleeps 100 ms so other threads can post
        // back; 100 rounds give 50 s of looper time.
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void describe(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getName());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = screen.getWindow().getDecorView();
        print(root, "  ");
        // A decor view never laid out reports 0, and createBitmap rejects a zero size, so 1080 x
        // 1920 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // StartApp sets the start.png property from its first argument; without it the file goes
        // to the default path.
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        if (png.getParentFile() != null) {
            png.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // id is either empty or a space followed by the resource entry name, ready to go inside
        // the brackets.
        String id = view.getId() != View.NO_ID && view.getResources() != null ? name(view) : "";
        // Button extends TextView, so it is tested first; a plain TextView is printed only when it
        // has text, and any other view only when it is clickable and has a name.
        if (view instanceof Button) {
            System.out.println(indent + "[button" + id + "] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[text" + id + "] " + ((TextView) view).getText());
        } else if (view.isClickable() && !id.isEmpty()) {
            System.out.println(indent + "[control" + id + "] " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list.
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String name(View view) {
        try {
            return " " + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
