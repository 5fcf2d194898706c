package melvemex.comercial;

import android.app.Activity;

/** The consultaaprovacao screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaaprovacao extends Activity {
    public static consultaaprovacao mostCurrent;

    public static Class<?> getObject() {
        return consultaaprovacao.class;
    }

    public static String _process_globals() {
        return "";
    }
}
