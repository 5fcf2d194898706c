package melvemex.comercial;

import android.app.Activity;

/** The menuclientelista screen: its own code is not part of this project, so it starts and shows an empty window. */
public class menuclientelista extends Activity {
    public static menuclientelista mostCurrent;

    public static Class<?> getObject() {
        return menuclientelista.class;
    }

    public static String _process_globals() {
        return "";
    }
}
