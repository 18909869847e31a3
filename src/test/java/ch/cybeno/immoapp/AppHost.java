package ch.cybeno.immoapp;

import java.time.Duration;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** What the host gives the app in tests and in the launcher: the stand-in server and the settings that point at it. */
public final class AppHost {
    private AppHost() {
    }

    /** Starts the stand-in server on a free port and points the app's settings at it (before the app starts). */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("launch.port", 0));
        System.setProperty("cybeno.webservice.origin", server.baseUrl() + "/");
        System.setProperty("cybeno.valuu.base", server.baseUrl() + "/");
        return server;
    }

    /** Runs the main looper while background work (network answers) keeps posting to it, up to about 10 s. */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
