package melvemex.comercial;

import android.app.Activity;

/** The consultaaprovacaopagadorbkp screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaaprovacaopagadorbkp extends Activity {
    public static consultaaprovacaopagadorbkp mostCurrent;

    public static Class<?> getObject() {
        return consultaaprovacaopagadorbkp.class;
    }

    public static String _process_globals() {
        return "";
    }
}
