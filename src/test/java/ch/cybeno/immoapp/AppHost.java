package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import ch.cybeno.common.hf.helpers.FcmTokenHelper;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/**
 * What the host gives the app in tests and in the launcher: the stand-in server and the settings that point at it;
 * and what tests read back: the server's stored state and the Compose screen's semantics.
 */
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

    /** Settles until the stand-in server's state holds the text that many times (a worker's request), up to about 30 s. */
    public static void settleUntilServerHolds(String text, int times) throws Exception {
        for (int i = 0; i < 30 && serverState().split(java.util.regex.Pattern.quote(text), -1).length <= times; i++) {
            settle();
        }
        settle();
    }

    /** What the stand-in server has stored (favourites, alerts, tokens, contacts, ...), as JSON. */
    public static String serverState() throws Exception {
        try (InputStream in = new URL(System.getProperty("cybeno.webservice.origin") + "stub/state").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Sends a mobile API PUT to the stand-in server, as another device of the same user would; returns the answer. */
    public static String putApi(String method, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cybeno.webservice.origin") + "immobilien/native/api/" + method).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An alert for rentals in Bern that this device saved earlier (under its push token once it has one). */
    public static String putAlert(String mobileGid, String description) throws Exception {
        String token = FcmTokenHelper.getInstance().getCurrentFcmToken();
        return putApi("synchronizesearchsubscriptionlist", "{\"IsSynchronized\":false,\"ResponseType\":\"Compact\","
                + (token == null ? "" : "\"Token\":\"" + token + "\",") + "\"SearchSubscriptionList\":[{"
                + "\"SearchSubscriptionMobileGID\":\"" + mobileGid + "\",\"Status\":0,\"SearchCriteria\":{\"LocationSearchString\":\"Bern\",\"DealType\":10,"
                + "\"SearchType\":\"LocationStringSearch\"},\"Information\":{\"Description\":\"" + description + "\",\"IsEmailActive\":true,"
                + "\"IsPushNotificationActive\":true}}]}");
    }

    /** The Compose semantics nodes (merged, as a user perceives them) under a view, in drawing order. */
    public static List<SemanticsNode> semanticsNodes(View view) {
        return nodes(view, new ArrayList<>());
    }

    /** The texts of the Compose nodes under a view, each followed by '|'. */
    public static String composeTexts(View view) {
        StringBuilder b = new StringBuilder();
        for (SemanticsNode n : semanticsNodes(view)) {
            b.append(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).append('|');
        }
        return b.toString();
    }

    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            nodes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }
}
