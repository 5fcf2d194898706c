package melvemex.comercial;

import android.app.Activity;

/** The consultaresumopedidos screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaresumopedidos extends Activity {
    public static consultaresumopedidos mostCurrent;

    public static Class<?> getObject() {
        return consultaresumopedidos.class;
    }

    public static String _process_globals() {
        return "";
    }
}
