package melvemex.comercial;

import android.app.Activity;

/** The consultacomissoes screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultacomissoes extends Activity {
    public static consultacomissoes mostCurrent;

    public static Class<?> getObject() {
        return consultacomissoes.class;
    }

    public static String _process_globals() {
        return "";
    }
}
