package melvemex.comercial;

import android.app.Activity;

/** The utilsconfiguracao screen: its own code is not part of this project, so it starts and shows an empty window. */
public class utilsconfiguracao extends Activity {
    public static utilsconfiguracao mostCurrent;

    public static Class<?> getObject() {
        return utilsconfiguracao.class;
    }

    public static String _process_globals() {
        return "";
    }
}
