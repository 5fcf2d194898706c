package melvemex.comercial;

import android.app.Activity;

/** The consultaresumo screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaresumo extends Activity {
    public static consultaresumo mostCurrent;

    public static Class<?> getObject() {
        return consultaresumo.class;
    }

    public static String _process_globals() {
        return "";
    }
}
