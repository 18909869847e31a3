package ch.cybeno.immoapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * Does the host's part of starting the app, as a device would: starts the stand-in server and points the app at
 * it, lets Robolectric build the app from the manifest, starts MainActivity (or the intent named on the command
 * line), runs the main looper until the screen settles and writes target/launch/screen.png and
 * target/launch/views.txt.
 * <pre>
 * mvn -B test -Dtest=Launcher                                   # the launcher activity
 * mvn -B test -Dtest=Launcher -Dlaunch.url=https://host/immobilien/marktplatz/details/show/1001
 * mvn -B test -Dtest=Launcher -Dlaunch.activity=ch.cybeno.immoapp.activities.AboutActivity -Dlaunch.extras=KEY=value,...
 * </pre>
 */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(),
                Class.forName(System.getProperty("launch.activity", "ch.cybeno.immoapp.activities.MainActivity")));
        String url = System.getProperty("launch.url");
        if (url != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
        // a link alone goes where the system sends it: to the app's activity whose filter admits it, if any
        if (url != null && System.getProperty("launch.activity") == null) intent.setComponent(null).setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        for (String kv : System.getProperty("launch.extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(intent)) {
            AppHost.settle();
            scenario.onActivity(activity -> {
                File dir = new File("target/launch");
                dir.mkdirs();
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"));
                     PrintWriter tree = new PrintWriter(new File(dir, "views.txt"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    dump(root, "", tree);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                System.out.println("Launcher: " + activity.getClass().getName() + " -> " + dir.getAbsolutePath());
            });
        }
    }

    private static void dump(View v, String indent, PrintWriter out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() != View.NO_ID && v.getId() > 0 ? safeName(v) : "";
        out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return String.valueOf(v.getId());
        }
    }
}
