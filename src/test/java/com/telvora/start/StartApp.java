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
        Object server = startBackend();
        sdkserver.SdkServer sdkServer = startSdkBackend();
        Result result = new JUnitCore().run(LauncherRun.class);
        if (sdkServer != null) {
            sdkServer.stop();
        }
        stopBackend(server);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The club backend stand-in (stubs/clubserver) on its default port, when it is in the build. */
    private static Object startBackend() {
        try {
            Class<?> type = Class.forName("clubserver.ClubServer");
            int port = type.getField("DEFAULT_PORT").getInt(null);
            Object server = type.getMethod("start", int.class).invoke(null, port);
            System.out.println("backend stand-in: " + type.getMethod("baseUrl").invoke(server));
            return server;
        } catch (ClassNotFoundException e) {
            System.out.println("backend stand-in: not in the build");
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The video module's backend stand-in (stubs/sdkserver) on the port -Dsdk.server.port names (start.sh: miriria_base_url's). */
    private static sdkserver.SdkServer startSdkBackend() {
        Integer port = Integer.getInteger("sdk.server.port");
        if (port == null) {
            return null;
        }
        try {
            sdkserver.SdkServer server = new sdkserver.SdkServer("sdkserver/sdk_data.json").start(port);
            System.out.println("video module stand-in: " + server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("video module stand-in did not start", e);
        }
    }

    private static void stopBackend(Object server) {
        if (server != null) {
            try {
                server.getClass().getMethod("stop").invoke(server);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
