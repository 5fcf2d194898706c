package melvemex.comercial;

import android.app.Activity;

/** The verdados screen: its own code is not part of this project, so it starts and shows an empty window. */
public class verdados extends Activity {
    public static verdados mostCurrent;

    public static Class<?> getObject() {
        return verdados.class;
    }

    public static String _process_globals() {
        return "";
    }
}
