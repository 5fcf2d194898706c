package melvemex.comercial;

import android.app.Activity;

/** The consultaroteriosvendedores screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaroteriosvendedores extends Activity {
    public static consultaroteriosvendedores mostCurrent;

    public static Class<?> getObject() {
        return consultaroteriosvendedores.class;
    }

    public static String _process_globals() {
        return "";
    }
}
