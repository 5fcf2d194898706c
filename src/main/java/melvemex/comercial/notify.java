package melvemex.comercial;

import android.app.Activity;

/** The notify screen: its own code is not part of this project, so it starts and shows an empty window. */
public class notify extends Activity {
    public static notify mostCurrent;

    public static Class<?> getObject() {
        return notify.class;
    }

    public static String _process_globals() {
        return "";
    }
}
