package melvemex.comercial;

import android.app.Activity;

/** The consultadashboard screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultadashboard extends Activity {
    public static consultadashboard mostCurrent;

    public static Class<?> getObject() {
        return consultadashboard.class;
    }

    public static String _process_globals() {
        return "";
    }
}
