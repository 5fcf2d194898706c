package melvemex.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import backend.Servidor;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Does the host's part for the app under Robolectric: the back end, the starter, main, and what the app starts. */
public final class Host {
    public static Servidor server;

    private Host() {
    }

    /** Starts the back-end replacement and points the app's addresses at it through the JVM's proxy settings. */
    public static Servidor startServer(String dataFile) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = Servidor.start(dataFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "localhost");
        return server;
    }

    /** A new process: the modules' statics as Android would find them in a fresh one. */
    public static void newProcess() throws Exception {
        for (String name : new File("target/classes/melvemex/comercial").list()) {
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName("melvemex.comercial." + name.replace(".class", ""));
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                switch (f.getName()) {
                    case "processBA": case "mostCurrent": case "previousOne": case "htSubs":
                        f.set(null, null);
                        break;
                    case "isFirst":
                        f.set(null, true);
                        break;
                    case "afterFirstLayout": case "processGlobalsRun":
                        f.set(null, false);
                        break;
                    default:
                }
            }
        }
        Field created = Class.forName("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper")
                .getDeclaredField("starterCreated");
        created.setAccessible(true);
        created.set(null, false);
        BA.applicationContext = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates the starter as Android does before any activity, on a phone with Wi-Fi on and external storage
     * mounted, then runs the given SQL on the app's database.
     */
    public static void startStarter(String sql, String... permissions) throws Exception {
        shadowOf(app()).grantPermissions(permissions);
        Settings.Global.putInt(app().getContentResolver(), "wifi_on", 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        if (sql != null) {
            for (String statement : sql.split(";\\s*\n")) {
                if (statement.trim().length() > 0) {
                    starter._vsql.ExecNonQuery(statement);
                }
            }
        }
        idle();
    }

    public static String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the app: the starter, then main, until main's menu shows (its splash timer runs 2 s). */
    public static main startMain(String sql, String... permissions) throws Exception {
        newProcess();
        startStarter(sql, permissions);
        Robolectric.buildActivity(main.class).setup();
        idle(3000);
        return main.mostCurrent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** The next activity the app started, created by the host; null when none. */
    public static Activity nextActivity() {
        Intent i = shadowOf(app()).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        try {
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
                    .setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates and starts each service the app asked for, as Android would. */
    public static List<Service> startServices() throws Exception {
        List<Service> started = new ArrayList<Service>();
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            if (c == starter.class && starter.processBA != null) {
                continue;
            }
            started.add(Robolectric.buildService(c, i).create().startCommand(0, 1).get());
        }
        idle();
        return started;
    }

    /** The items of main's menu, as the screen shows them. */
    public static List<String> menu(main m) {
        ListView menu = m._listmenu.getObject();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            items.add(texts(menu.getAdapter().getView(i, null, menu)).get(0));
        }
        return items;
    }

    /** The texts of the visible text views under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
