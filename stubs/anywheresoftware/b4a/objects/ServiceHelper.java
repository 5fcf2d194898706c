// Stand-in for the B4A runtime's ServiceHelper: the starter service is created before any other module runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static void startStarter(Context context) {
            try {
                context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the starter already ran; else the activity's creation waits until it has. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean dontRun) {
            if (starterCreated) {
                return true;
            }
            waiting.add(waitForLayout);
            startStarter(activity);
            return false;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean dontRun) {
            if (!starterCreated) {
                startStarter(processBA.context);
            }
            return starterCreated;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated) {
                return false;
            }
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** Called by the starter once created: what waited for it runs now. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : new ArrayList<Runnable>(waiting)) {
                BA.handler.post(r);
            }
            waiting.clear();
            return true;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> ba) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                intent = intent.getParcelableExtra("b4a_internal_intent");
            }
            iw.setObject(intent);
            return iw;
        }
    }
}
