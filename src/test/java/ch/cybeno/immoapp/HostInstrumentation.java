package ch.cybeno.immoapp;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's part of starting the app that Robolectric leaves out: the manifest's content providers (Firebase's
 * init provider, Compose resources' context provider) are created before Application.onCreate, highest initOrder
 * first, as the platform does; and the VM reports itself as a device's does, so libraries that look for it (Retrofit)
 * hand their callbacks to the main thread. Each test is a new process: Koin's global context, the app's singletons and
 * WorkManager's from an earlier test (they hold the old app, its databases and server address) are dropped, and the application
 * info names the app's own process, as WorkManager expects of the main process. Registered for every test in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {
    private static final String[] SINGLETONS = {"immoapp.fcm.FcmNotificationHelper", "immoapp.managers.AppIndexingManager",
            "common.hf.helpers.AppLaunchHelper", "common.hf.helpers.FcmTokenHelper", "common.hf.managers.UserManager",
            "common.hf.managers.SearchSubcriptionsManager", "common.hf.managers.VisitedAdsManager", "common.hf.managers.FavoriteManager",
            "common.hf.webservices.TrackingWebService", "common.hf.LegacySupport.DatabasePreviousVersion",
            "framework.helpers.CustomPersistentCookieJar", "framework.helpers.PreferencesHelper", "framework.managers.CybenoUserManager",
            "common.hf.managers.GuidedTourManager", "common.hf.managers.DataSourceManager", "framework.helpers.LocaleHelper",
            "framework.helpers.AppConfigurationHelper", "framework.helpers.JsonHelper", "common.hf.utils.ThreadUtils",
            "androidx.work.impl.WorkManagerImpl"};

    @RealObject
    private Instrumentation realInstrumentation;

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        GlobalContext.INSTANCE.stopKoin();
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name.startsWith("androidx.") ? name : "ch.cybeno." + name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == field.getDeclaringClass()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        app.getApplicationInfo().processName = app.getPackageName();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
        reflector(InstrumentationReflector.class, realInstrumentation).callApplicationOnCreate(app);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
