package melvemex.comercial;

import android.app.Activity;

/** The consultaverba screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaverba extends Activity {
    public static consultaverba mostCurrent;

    public static Class<?> getObject() {
        return consultaverba.class;
    }

    public static String _process_globals() {
        return "";
    }
}
