package melvemex.comercial;

import android.app.Activity;

/** The menuclienteslista screen: its own code is not part of this project, so it starts and shows an empty window. */
public class menuclienteslista extends Activity {
    public static menuclienteslista mostCurrent;

    public static Class<?> getObject() {
        return menuclienteslista.class;
    }

    public static String _process_globals() {
        return "";
    }
}
