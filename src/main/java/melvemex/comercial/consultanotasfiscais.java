package melvemex.comercial;

import android.app.Activity;

/** The consultanotasfiscais screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultanotasfiscais extends Activity {
    public static consultanotasfiscais mostCurrent;

    public static Class<?> getObject() {
        return consultanotasfiscais.class;
    }

    public static String _process_globals() {
        return "";
    }
}
