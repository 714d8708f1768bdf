package com.telvora.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs {@link LauncherRun} (the app under Robolectric, started from
 * the manifest's launcher intent) outside the test suite. The PNG goes to target/start-screen.png
 * unless a path is given as the first argument.
 */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.png", args[0]);
        }
        Result result = new JUnitCore().run(LauncherRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
