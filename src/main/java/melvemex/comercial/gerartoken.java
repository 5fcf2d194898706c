package melvemex.comercial;

import android.app.Activity;

/** The gerartoken screen: its own code is not part of this project, so it starts and shows an empty window. */
public class gerartoken extends Activity {
    public static gerartoken mostCurrent;

    public static Class<?> getObject() {
        return gerartoken.class;
    }

    public static String _process_globals() {
        return "";
    }
}
