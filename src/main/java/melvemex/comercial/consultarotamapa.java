package melvemex.comercial;

import android.app.Activity;

/** The consultarotamapa screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultarotamapa extends Activity {
    public static consultarotamapa mostCurrent;

    public static Class<?> getObject() {
        return consultarotamapa.class;
    }

    public static String _process_globals() {
        return "";
    }
}
