package melvemex.comercial;

import android.app.Activity;

/** The consultaacompanhamento screen: its own code is not part of this project, so it starts and shows an empty window. */
public class consultaacompanhamento extends Activity {
    public static consultaacompanhamento mostCurrent;

    public static Class<?> getObject() {
        return consultaacompanhamento.class;
    }

    public static String _process_globals() {
        return "";
    }
}
