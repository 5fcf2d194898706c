package melvemex.comercial;

import android.app.Activity;

/** The menuconsultas screen: its own code is not part of this project, so it starts and shows an empty window. */
public class menuconsultas extends Activity {
    public static menuconsultas mostCurrent;

    public static Class<?> getObject() {
        return menuconsultas.class;
    }

    public static String _process_globals() {
        return "";
    }
}
